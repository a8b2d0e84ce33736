// Stand-in for the game's anvil menu.
package net.minecraft;

import java.util.*;

public class class_1706 extends class_1703 {
	private final class_3915 field_7770 = new class_3915();

	public int method_17369() {
		return field_7770.method_17407();
	}

	public void method_24928() {
		class_1799 left = method_7611(0).method_7677();
		class_1799 right = method_7611(1).method_7677();
		if (left.method_7960() || right.method_7960()) {
			method_7611(2).method_7673(class_1799.field_8037);
			return;
		}
		class_1799 result = new class_1799();
		Map<class_1887, Integer> enchantments = class_1890.method_8222(left);
		int repairCost = left.method_7928() + right.method_7928();
		int cost = repairCost;
		for (Map.Entry<class_1887, Integer> entry : class_1890.method_8222(right).entrySet()) {
			class_1887 enchantment = entry.getKey();
			int current = enchantments.getOrDefault(enchantment, 0);
			int level = entry.getValue() == current ? current + 1 : Math.max(current, entry.getValue());
			if (level > enchantment.method_8183()) {
				level = enchantment.method_8183();
			}
			enchantments.put(enchantment, level);
			cost += level;
		}
		class_1890.method_8214(enchantments, result);
		field_7770.method_17404(cost);
		// Prior-work cost becomes the inputs' sum plus one, where the game takes twice the larger
		// plus one.
		result.method_7927(repairCost + 1);
		if (cost >= 40) {
			result = class_1799.field_8037;
		}
		method_7611(2).method_7673(result);
	}
}
