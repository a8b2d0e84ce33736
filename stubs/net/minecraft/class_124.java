// Stand-in for the game's colours: red and grey.
package net.minecraft;

public enum class_124 {
	field_1061, field_1080
}
