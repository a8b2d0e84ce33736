/*
 * Replaces the text method_8179 builds for an enchantment level above 10, while 10 and below fall
 * through to the normal behavior. The name is a translatable component from method_8184, styled
 * red when method_8195 is true and gray otherwise. It is followed by class_5244.field_41874 and
 * the level in decimal digits, capped at 255.
 */
package com.drarodex.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2583;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public abstract class EnchantmentMixin {
	@Unique
	private static final int drarodex$MAX_ROMAN_LEVEL = 10;
	@Unique
	private static final int drarodex$MAX_ENCHANTMENT_LEVEL = 255;

	/**
	 * Runs at HEAD and cancels by setting the return value, so the original body is skipped for
	 * levels above 10.
	 */
	@Inject(method = "method_8179", at = @At("HEAD"), cancellable = true)
	private void drarodex$useArabicNumbersAboveTen(int level, CallbackInfoReturnable<class_2561> cir) {
		if (level <= drarodex$MAX_ROMAN_LEVEL) {
			return;
		}

		class_1887 enchantment = (class_1887) (Object) this;
		class_5250 name = class_2561.method_43471(enchantment.method_8184());
		// Curses are red, other enchantments gray.
		class_2583 style = class_2583.field_24360.method_10977(enchantment.method_8195() ? class_124.field_1061 : class_124.field_1080);
		class_2564.method_10889(name, style);
		// Level 12 is shown as 12, while 400 is shown as 255.
		int displayedLevel = Math.min(level, drarodex$MAX_ENCHANTMENT_LEVEL);
		// The separator and the number are appended as literal text after the styled name.
		name.method_10852(class_5244.field_41874).method_10852(class_2561.method_43470(Integer.toString(displayedLevel)));
		cir.setReturnValue(name);
	}
}
