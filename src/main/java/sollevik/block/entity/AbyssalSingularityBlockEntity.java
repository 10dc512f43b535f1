/*
 * Holds the running state of one singularity: an active flag, a tick counter and the entity that
 * activated it. After activate, the static tick, driven by the block's ticker, advances lifetime
 * each tick and does four things. It pulls class_1588 entities (players excluded) within 16 blocks
 * toward the centre and damages those within a 2-block cube. Every 10 ticks it adds particles and
 * a sound. When lifetime reaches MAX_LIFETIME it emits one particle and deactivates. lifetime and
 * active are saved to and restored from NBT.
 */
package sollevik.block.entity;

import sollevik.AbyssalSingularity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class AbyssalSingularityBlockEntity extends class_2586 {
    /**
     * tick increments before comparing, so calls 1 through 299 do the work and the 300th ends the
     * run.
     */
    private static final int MAX_LIFETIME = 300; // 15 seconds (20 ticks per second * 15 seconds)
    /**
     * Half the side of the cube that is queried, trimmed to a sphere by the distance check in
     * pullHostileMobs.
     */
    private static final double PULL_RADIUS = 16.0; // 16 block radius for hostile mob pulling
    /**
     * Pull at the centre, falling linearly to 0 at PULL_RADIUS; for example 0.15 at 8 blocks.
     */
    private static final double PULL_STRENGTH = 0.3; // Strength of pull force
    /**
     * No distance check trims this one, so damage reaches the whole cube, corners included.
     */
    private static final double DAMAGE_RADIUS = 2.0; // Damage radius around center
    /**
     * Dealt on every active tick that a mob stays in the box, not once.
     */
    private static final float DAMAGE_AMOUNT = 4.0f; // 1 heart = 2 damage points

    /**
     * Both lifetime and active are saved, so a running singularity resumes with its remaining
     * ticks after loading.
     */
    private int lifetime = 0;
    private boolean active = false;
    private class_1309 activator;

    public AbyssalSingularityBlockEntity(class_2338 pos, class_2680 state) {
        super(AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK_ENTITY_TYPE, pos, state);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Resets lifetime, so calling this while active restarts the full run; AbyssalSingularityBlock
     * calls it only while inactive.
     */
    public void activate(class_1309 activator) {
        this.active = true;
        this.activator = activator;
        this.lifetime = 0;
        method_5431();
    }

    /**
     * Called on expiry from tick and from AbyssalSingularityBlock.method_66388; lifetime returns
     * to 0, so a later activate starts afresh.
     */
    public void deactivate() {
        this.active = false;
        this.lifetime = 0;
        method_5431();
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AbyssalSingularityBlockEntity blockEntity) {
        // Static and handed the instance by the block's ticker lambda; nothing below runs on a
        // field_9236 world or while inactive.
        if (world.field_9236 || !blockEntity.active) return;

        // Incremented before the expiry check, so the final tick only deactivates and skips the
        // pull and damage.
        blockEntity.lifetime++;

        // Check if lifetime expired
        if (blockEntity.lifetime >= MAX_LIFETIME) {
            // The particle needs a class_3218 world; on any other world only deactivation happens.
            if (world instanceof class_3218 serverWorld) {
                // Spawn a small explosion effect
                serverWorld.method_65096(class_2398.field_11221,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    1, 0, 0, 0, 0);
            }
            blockEntity.deactivate();
            return;
        }

        // Pull hostile mobs toward the block
        blockEntity.pullHostileMobs(world, pos);

        // Damage entities near the center
        blockEntity.damageNearbyMobs(world, pos);

        // Spawn particles for visual effect
        if (blockEntity.lifetime % 10 == 0) { // Every 0.5 seconds
            // lifetime % 10 == 0 matches ticks 10, 20, … 290, so 29 bursts per run; the tick-300
            // expiry returns before reaching this.
            blockEntity.spawnEffects(world, pos);
        }

        blockEntity.method_5431();
    }

    private void pullHostileMobs(class_1937 world, class_2338 blockPos) {
        // Both direction and distance are measured from this point.
        class_243 center = class_243.method_24953(blockPos);
        class_238 pullBox = new class_238(
            center.method_1031(-PULL_RADIUS, -PULL_RADIUS, -PULL_RADIUS),
            center.method_1031(PULL_RADIUS, PULL_RADIUS, PULL_RADIUS)
        );

        // Gathers the entities inside the 32-wide cube; the loop does the filtering.
        List<class_1297> entities = world.method_8335(null, pullBox);

        for (class_1297 entity : entities) {
            // Players are skipped even if they are also class_1588.
            if (entity instanceof class_1588 && !(entity instanceof class_1657)) {
                // Calculate direction to center
                class_243 direction = center.method_1020(entity.method_19538()).method_1029();

                // Calculate distance for gradual pull (stronger when closer)
                double distance = entity.method_19538().method_1022(center);
                // The box corners lie outside the pull radius
                if (distance > PULL_RADIUS) continue;
                // Linear falloff: at distance 4, 0.3 × (16 − 4) / 16 = 0.225; at 16 it is 0.
                double pullForce = PULL_STRENGTH * (PULL_RADIUS - distance) / PULL_RADIUS;

                // Apply pull velocity
                class_243 pullVelocity = direction.method_1021(pullForce);
                // The vertical component is halved, so mobs move sideways faster than they rise or
                // fall.
                entity.method_5762(pullVelocity.field_1352, pullVelocity.field_1351 * 0.5, pullVelocity.field_1350);
                entity.field_6037 = true;
            }
        }
    }

    private void damageNearbyMobs(class_1937 world, class_2338 blockPos) {
        class_243 center = class_243.method_24953(blockPos);
        class_238 damageBox = new class_238(
            center.method_1031(-DAMAGE_RADIUS, -DAMAGE_RADIUS, -DAMAGE_RADIUS),
            center.method_1031(DAMAGE_RADIUS, DAMAGE_RADIUS, DAMAGE_RADIUS)
        );

        // Entities in the 4-wide cube; unlike pullHostileMobs, there is no distance check
        // afterwards.
        List<class_1297> entities = world.method_8335(null, damageBox);

        for (class_1297 entity : entities) {
            if (entity instanceof class_1588 && !(entity instanceof class_1657)) {
                class_1309 livingEntity = (class_1309) entity;
                // method_48831 takes no arguments, so the damage carries no link to activator.
                class_1282 damageSource = world.method_48963().method_48831();
                if (world instanceof class_3218 serverWorld) {
                    // Damage and its particles apply only on a class_3218 world; elsewhere the mob
                    // is left alone.
                    livingEntity.method_64397(serverWorld, damageSource, DAMAGE_AMOUNT);

                    // Add visual effect when damaging
                    serverWorld.method_65096(class_2398.field_11251,
                        entity.method_23317(), entity.method_23318() + entity.method_17682() / 2, entity.method_23321(),
                        5, 0.2, 0.2, 0.2, 0.1);
                }
            }
        }
    }

    private void spawnEffects(class_1937 world, class_2338 blockPos) {
        if (!(world instanceof class_3218 serverWorld)) return;

        class_243 center = class_243.method_24953(blockPos);

        // Spawn swirling particles
        for (int i = 0; i < 20; i++) {
            // Each of the 20 points sits 0.3 rad further round, and the pattern turns 3 rad
            // between calls because lifetime grows by 10.
            double angle = (lifetime + i) * 0.3;
            // Shrinks from 8.0 at i = 0 to 0.4 at i = 19, which draws a spiral toward the centre.
            double radius = 8.0 - i * 0.4;

            double x = center.field_1352 + Math.cos(angle) * radius;
            double z = center.field_1350 + Math.sin(angle) * radius;
            // Height varies at random within 2 blocks above or below the centre.
            double y = center.field_1351 + (Math.random() - 0.5) * 4.0;

            serverWorld.method_65096(class_2398.field_11251, x, y, z, 1, 0, 0, 0, 0);
            serverWorld.method_65096(class_2398.field_11237, x, y, z, 1, 0, 0, 0, 0);
        }

        // Spawn center particles
        serverWorld.method_65096(class_2398.field_11214,
            center.field_1352, center.field_1351, center.field_1350,
            10, 0.5, 0.5, 0.5, 0.1);

        // Play ambient sound periodically
        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
            class_3417.field_14696, class_3419.field_15251, 0.3f, 0.1f);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // The keys "Lifetime" and "Active" must match those read in method_11014.
        nbt.method_10569("Lifetime", lifetime);
        nbt.method_10556("Active", active);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Data without these keys loads as an idle singularity with lifetime 0.
        lifetime = nbt.method_10550("Lifetime").orElse(0);
        active = nbt.method_10577("Active").orElse(false);
    }
}
