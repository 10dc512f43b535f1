/*
 * Client-side setup that gives the singularity entity type a renderer built by class_6344, then
 * logs.
 */
package sollevik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_6344;

@Environment(EnvType.CLIENT)
public class AbyssalSingularityClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reading this field makes AbyssalSingularity's static initialization run first if it has
        // not already.
        EntityRendererRegistry.register(AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE,
            (context) -> new class_6344<>(context));
        AbyssalSingularity.LOGGER.info("Abyssal Singularity Mod Client Initializer loaded.");
    }
}
