// Stand-in for the game's text; a translatable text shows its key.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}
}
