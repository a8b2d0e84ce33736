// Stand-in for the game's text style: toString gives its colour's name.
package net.minecraft;

public record class_2583(class_124 color) {
	public static final class_2583 field_24360 = new class_2583(null);

	public class_2583 method_10977(class_124 color) {
		return new class_2583(color);
	}

	public String toString() {
		return color == null ? "" : color.name();
	}
}
