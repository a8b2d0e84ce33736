/*
 * Mod entry point; its initializer is empty, so nothing runs at startup here.
 */
package com.drarodex;

import net.fabricmc.api.ModInitializer;

public final class DraroDex implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
