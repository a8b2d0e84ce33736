/*
 * Tests, after one launch that weaves the configured mixins into the game classes, that an anvil
 * can raise a level past its maximum and that enchantment names write levels above ten as
 * numerals.
 */
package com.drarodex;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;

import org.junit.BeforeClass;
import org.junit.Test;

public class DraroDexTest {
	@BeforeClass
	public static void launch() throws Exception {
		Knot.launch();
	}

	@Test
	public void anvilCombinesPastMaximumAtCappedCost() {
		class_1887 sharpness = new class_1887("sharpness", 5, false);
		class_1887 unbreaking = new class_1887("unbreaking", 3, false);
		class_1799 left = new class_1799();
		class_1890.method_8214(Map.of(sharpness, 5, unbreaking, 300), left);
		left.method_7927(39);
		class_1799 right = new class_1799();
		class_1890.method_8214(Map.of(sharpness, 5), right);
		class_1706 anvil = new class_1706();
		anvil.method_7611(0).method_7673(left);
		anvil.method_7611(1).method_7673(right);
		anvil.method_24928();
		class_1799 result = anvil.method_7611(2).method_7677();
		// The anvil code as written would cap sharpness at 5 and reach cost 39 + 5 = 44, emptying
		// the output; these values hold only after weaving.
		assertEquals(Map.of(sharpness, 6, unbreaking, 255), class_1890.method_8222(result));
		assertEquals(10, anvil.method_17369());
		assertEquals(0, result.method_7928());
	}

	@Test
	public void enchantmentNamesShowNumbersAboveTen() {
		class_1887 sharpness = new class_1887("sharpness", 5, false);
		assertEquals("field_1080sharpness 12", sharpness.method_8179(12).toString());
		// Curse text is red; level 300 shows as 255, while 10 keeps its key.
		assertEquals("field_1061curse 255", new class_1887("curse", 1, true).method_8179(300).toString());
		assertEquals("field_1080sharpness enchantment.level.10", sharpness.method_8179(10).toString());
	}
}
