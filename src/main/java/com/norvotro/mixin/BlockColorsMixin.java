/*
 * Hooks the start of class_324's getColor, and for a class_2397 block or one of five listed blocks
 * standing where the biome value equals field_9383, returns WHITE_FOLIAGE_COLOR. Every other call,
 * for any tintIndex, falls through to the original colour logic.
 */
package com.norvotro.mixin;

import com.norvotro.NorvoTro;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_324.class)
public abstract class BlockColorsMixin {
	@Inject(method = "getColor", at = @At("HEAD"), cancellable = true)
	private void norvotro$whiteLeaves(class_2680 state, class_1920 world, class_2338 pos, int tintIndex, CallbackInfoReturnable<Integer> cir) {
		// A null world or position returns before the biome lookup, so those calls keep their
		// original colour.
		if (world == null || pos == null || !isWinterPlant(state.method_26204())) {
			return;
		}

		if (world.getBiomeFabric(pos).comp_349().method_48162(pos) == class_1959.class_1963.field_9383) {
			cir.setReturnValue(NorvoTro.WHITE_FOLIAGE_COLOR);
		}
	}

	/**
	 * The instanceof test also matches subclasses of class_2397, while the other five blocks are
	 * matched by identity.
	 */
	private static boolean isWinterPlant(class_2248 block) {
		return block instanceof class_2397
				|| block == class_2246.field_10219
				|| block == class_2246.field_10479
				|| block == class_2246.field_10214
				|| block == class_2246.field_10112
				|| block == class_2246.field_10313;
	}
}
