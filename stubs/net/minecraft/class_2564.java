// Stand-in for the game's text helpers.
package net.minecraft;

public class class_2564 {
	public static void method_10889(class_5250 text, class_2583 style) {
		if (text.style == class_2583.field_24360) {
			text.style = style;
		}
	}
}
