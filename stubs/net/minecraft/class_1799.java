// Stand-in for the game's item stack.
package net.minecraft;

import java.util.Map;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799();
	Map<class_1887, Integer> enchantments = Map.of();
	private int repairCost;

	/**
	 * Empty only as the shared constant; the game also treats air or a count of zero as empty.
	 */
	public boolean method_7960() {
		return this == field_8037;
	}

	public int method_7928() {
		return repairCost;
	}

	public void method_7927(int repairCost) {
		this.repairCost = repairCost;
	}
}
