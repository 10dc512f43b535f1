/*
 * A block that starts the singularity held in its block entity when method_55766 runs on a world
 * with field_9236 false, and stops it in method_66388 before the superclass handling. method_10123
 * gives each placed block an AbyssalSingularityBlockEntity, and method_31645 hands out a ticker
 * that forwards to AbyssalSingularityBlockEntity.tick, where the pulling, damage and expiry
 * happen.
 */
package sollevik.block;

import sollevik.AbyssalSingularity;
import sollevik.block.entity.AbyssalSingularityBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AbyssalSingularityBlock extends class_2248 implements class_2343 {
    // Constants for block hardness and blast resistance
    public static final float HARDNESS = 5.0f;
    public static final float RESISTANCE = 6.0f;

    public AbyssalSingularityBlock(class_4970.class_2251 settings) {
        // Both constants are applied to the passed settings before the superclass sees them, so a
        // caller's own values for these two are replaced.
        super(settings.method_9629(HARDNESS, RESISTANCE));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                class_1657 player, class_3965 hit) {
        // The same field_9236 guard as in tick, so activation state changes only where tick acts
        // on it.
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof AbyssalSingularityBlockEntity singularityBlockEntity) {
                // Without this check, activate would reset lifetime to 0 and stretch the 300-tick
                // run on every use.
                if (!singularityBlockEntity.isActive()) { // Ensure it's inactive before activating
                    singularityBlockEntity.activate(player);
                    // Played only on a fresh activation, at volume 1.0 and pitch 0.5.
                    world.method_8396(null, pos, class_3417.field_14879,
                                  class_3419.field_15245, 1.0F, 0.5F);
                    return class_1269.field_5812;
                }
                return class_1269.field_21466; // Block already activated
            }
        }
        // Also reached when no block entity of this type is at pos, which still returns
        // field_5812.
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AbyssalSingularityBlockEntity(pos, state);
    }

    @Override
    public void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // The block entity is deactivated first and the superclass handling runs afterwards; with
        // no block entity of this type at pos, only the superclass runs.
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof AbyssalSingularityBlockEntity singularityBlockEntity) {
            singularityBlockEntity.deactivate();
        }
        super.method_66388(state, world, pos, moved);
    }

    /**
     * The ticker is handed out whatever the world or the active state; tick itself returns at once
     * when field_9236 is set or the block entity is inactive.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only for this mod's block-entity type; any other type gets null and
        // is not ticked.
        return type == AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK_ENTITY_TYPE ?
                (worldTick, pos, stateTick, blockEntity) -> AbyssalSingularityBlockEntity.tick(worldTick, pos, stateTick, (AbyssalSingularityBlockEntity) blockEntity) :
                null;
    }
}
