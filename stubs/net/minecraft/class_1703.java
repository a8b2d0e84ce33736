// Stand-in for the game's menu, with the three slots of an anvil.
package net.minecraft;

public abstract class class_1703 {
	private final class_1735[] slots = {new class_1735(), new class_1735(), new class_1735()};

	public class_1735 method_7611(int index) {
		return slots[index];
	}

	public void method_7623() {
	}
}
