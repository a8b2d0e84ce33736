// Stand-in for the game's mutable text: toString gives colour, then string.
package net.minecraft;

public class class_5250 implements class_2561 {
	private String string;
	class_2583 style = class_2583.field_24360;

	class_5250(String string) {
		this.string = string;
	}

	public class_5250 method_10852(class_2561 sibling) {
		string += sibling;
		return this;
	}

	public String toString() {
		return style + string;
	}
}
