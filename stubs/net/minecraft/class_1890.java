// Stand-in for the game's enchantment helper.
package net.minecraft;

import java.util.*;

/**
 * Copies a map field on the stack in and out, where the game keeps enchantments in the item's NBT.
 */
public class class_1890 {
	public static Map<class_1887, Integer> method_8222(class_1799 stack) {
		return new LinkedHashMap<>(stack.enchantments);
	}

	public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
		stack.enchantments = new LinkedHashMap<>(enchantments);
	}
}
