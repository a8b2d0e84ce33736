// Stand-in for the game's enchantment: translation key, max level and curse.
package net.minecraft;

public record class_1887(String method_8184, int method_8183, boolean method_8195) {
	public class_2561 method_8179(int level) {
		class_5250 name = class_2561.method_43471(method_8184);
		class_2564.method_10889(name, class_2583.field_24360.method_10977(method_8195 ? class_124.field_1061 : class_124.field_1080));
		return name.method_10852(class_5244.field_41874).method_10852(class_2561.method_43471("enchantment.level." + level));
	}
}
