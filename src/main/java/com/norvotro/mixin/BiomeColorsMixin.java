/*
 * Hooks the start of class_1163's getFoliageColor, and where the biome value at the position
 * equals field_9383, returns WHITE_FOLIAGE_COLOR in its place. Any other position runs the
 * original method unchanged.
 */
package com.norvotro.mixin;

import com.norvotro.NorvoTro;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_1920;
import net.minecraft.class_1959;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1163.class)
public abstract class BiomeColorsMixin {
	@Inject(method = "getFoliageColor", at = @At("HEAD"), cancellable = true)
	private static void norvotro$whiteFoliage(class_1920 world, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
		if (world.getBiomeFabric(pos).comp_349().method_48162(pos) == class_1959.class_1963.field_9383) {
			// Setting a return value on a cancellable HEAD inject skips the rest of
			// getFoliageColor.
			cir.setReturnValue(NorvoTro.WHITE_FOLIAGE_COLOR);
		}
	}
}
