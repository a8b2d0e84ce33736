/*
 * Patches the anvil's method_24928, which computes the result and its repair cost. It lifts the
 * vanilla cost limit of 40 and makes both max-level lookups return 255. A tail hook then clamps
 * the cost to 10, zeroes the result's repair penalty and caps each enchantment level at 255.
 * Result slot 2 is rewritten and method_7623 called only when one of these edits changed
 * something.
 */
package com.drarodex.mixin;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilMenuMixin {
	/**
	 * Applied only at the tail, so a vanilla cost of 37 ends up as 10.
	 */
	@Unique
	private static final int drarodex$MAX_ANVIL_COST = 10;
	@Unique
	private static final int drarodex$MAX_ENCHANTMENT_LEVEL = 255;

	// The anvil's repair cost.
	@Shadow
	@Final
	private class_3915 field_7770;

	// Vanilla disables anvils once the cost reaches 40. Remove that hard cap;
	// the cost is clamped separately below.
	@ModifyConstant(method = "method_24928", constant = @Constant(intValue = 40))
	private int drarodex$disableVanillaTooExpensiveLimit(int original) {
		// A cost can never exceed Integer.MAX_VALUE, so the too-expensive check no longer blocks
		// results.
		return Integer.MAX_VALUE;
	}

	// First max-level lookup: the level comparison.
	@Redirect(
			method = "method_24928",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I", ordinal = 0)
	)
	private int drarodex$ignoreVanillaMaxLevelForComparison(class_1887 enchantment) {
		// Every enchantment reports 255 here, so combined levels can rise past their usual
		// maximum.
		return drarodex$MAX_ENCHANTMENT_LEVEL;
	}

	// Second max-level lookup: the level assignment.
	@Redirect(
			method = "method_24928",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I", ordinal = 1)
	)
	private int drarodex$ignoreVanillaMaxLevelForAssignment(class_1887 enchantment) {
		// Both ordinals must be redirected, or the assigned level would still use the
		// enchantment's own maximum.
		return drarodex$MAX_ENCHANTMENT_LEVEL;
	}

	@Inject(method = "method_24928", at = @At("TAIL"))
	private void drarodex$clampFinalCostResetRepairPenaltyAndCapEnchantments(CallbackInfo ci) {
		// Records whether any edit happened, so the slot is refreshed only when needed.
		boolean changed = false;

		// Clamp the final repair cost.
		int currentCost = this.field_7770.method_17407();
		// A cost of 37 becomes 10 and is written back, while a cost of 6 stays unchanged with no
		// write.
		int clampedCost = Math.min(currentCost, drarodex$MAX_ANVIL_COST);
		if (clampedCost != currentCost) {
			this.field_7770.method_17404(clampedCost);
			changed = true;
		}

		// The cast through Object is needed because the mixin class does not extend class_1703 at
		// compile time.
		class_1703 menu = (class_1703) (Object) this;
		class_1799 result = menu.method_7611(2).method_7677();
		// With no result item, only a cost change needs propagating, and the item edits below are
		// skipped.
		if (result.method_7960()) {
			if (changed) {
				menu.method_7623();
			}

			return;
		}

		// Reset the repair penalty on the result.
		if (result.method_7928() != 0) {
			result.method_7927(0);
			changed = true;
		}

		Map<class_1887, Integer> enchantments = class_1890.method_8222(result);
		Map<class_1887, Integer> clampedEnchantments = new LinkedHashMap<>(enchantments.size());
		boolean clampedLevels = false;

		for (Map.Entry<class_1887, Integer> entry : enchantments.entrySet()) {
			// A level of 300 becomes 255, and a level of 5 stays 5.
			int clampedLevel = Math.min(entry.getValue(), drarodex$MAX_ENCHANTMENT_LEVEL);
			clampedEnchantments.put(entry.getKey(), clampedLevel);
			// The |= keeps the flag true once any level was lowered.
			clampedLevels |= clampedLevel != entry.getValue();
		}

		if (clampedLevels) {
			// The whole map is written back, and only when at least one level changed.
			class_1890.method_8214(clampedEnchantments, result);
			changed = true;
		}

		if (changed) {
			// The edited stack is put back into slot 2 before method_7623 runs.
			menu.method_7611(2).method_7673(result);
			menu.method_7623();
		}
	}
}
