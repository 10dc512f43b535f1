/*
 * An entity that, on the side where the world's field_9236 flag is false, counts its ticks and
 * removes itself after 300. Before that, each tick it draws every class_1588 that is not a
 * class_1657 within 16 blocks toward its position and damages those within a 2-block box. Every
 * tenth tick it spawns a particle spiral and plays a sound. Only the tick counter is written to
 * and read from NBT, so the owner passed to the second constructor is not restored on load.
 */
package sollevik.entity;

import sollevik.AbyssalSingularity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AbyssalSingularityEntity extends class_1297 {
    private static final int MAX_LIFETIME = 300;
    private static final double PULL_RADIUS = 16.0;
    private static final double PULL_STRENGTH = 0.3;
    private static final double DAMAGE_RADIUS = 2.0;
    private static final float DAMAGE_AMOUNT = 4.0f;

    /**
     * Ticks elapsed, advanced once per update on the non-client side and persisted under the
     * "Lifetime" key.
     */
    private int lifetime = 0;
    private class_1309 owner;

    public AbyssalSingularityEntity(class_1299<? extends AbyssalSingularityEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public AbyssalSingularityEntity(class_1937 world, class_1309 owner) {
        // Delegates to the first constructor with the entity type held in AbyssalSingularity, then
        // records the owner.
        this(AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE, world);
        this.owner = owner;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // All counting, pulling, damage and effects run only when field_9236 is false.
        if (!method_37908().field_9236) {
            lifetime++;

            // The expiry check comes before pull and damage, so on tick 300 the entity only emits
            // its final particle and is removed.
            if (lifetime >= MAX_LIFETIME) {
                if (method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11221,
                            method_23317(), method_23318(), method_23321(), 1, 0, 0, 0, 0);
                }
                method_31472();
                return;
            }

            pullHostileMobs();
            damageNearbyMobs();

            // The effects fire at lifetime 10, 20 and so on, up to 290.
            if (lifetime % 10 == 0) {
                spawnEffects();
            }
        }
    }

    private void pullHostileMobs() {
        // The search box is a 32-block cube, and its corners are up to about 27.7 blocks away, so
        // the distance check below trims the pull to a 16-block sphere.
        class_238 searchBox = new class_238(method_19538().method_1023(PULL_RADIUS, PULL_RADIUS, PULL_RADIUS),
                method_19538().method_1031(PULL_RADIUS, PULL_RADIUS, PULL_RADIUS));

        List<class_1297> entities = method_37908().method_8335(this, searchBox);

        for (class_1297 entity : entities) {
            if (entity instanceof class_1588 && !(entity instanceof class_1657)) {
                class_243 direction = method_19538().method_1020(entity.method_19538()).method_1029();
                double distance = entity.method_19538().method_1022(method_19538());
                if (distance > PULL_RADIUS) continue;
                // Pull is strongest near the centre and fades towards the edge of the radius
                double pullForce = PULL_STRENGTH * (PULL_RADIUS - distance) / PULL_RADIUS;

                class_243 pullVelocity = direction.method_1021(pullForce);
                // The vertical component is halved, so mobs are pulled mostly sideways.
                entity.method_5762(pullVelocity.field_1352, pullVelocity.field_1351 * 0.5, pullVelocity.field_1350);
                entity.field_6037 = true;
            }
        }
    }

    private void damageNearbyMobs() {
        // There is no distance check here, so anything in the 4-block cube is hit, including at
        // its corners about 3.46 blocks out.
        class_238 damageBox = new class_238(method_19538().method_1023(DAMAGE_RADIUS, DAMAGE_RADIUS, DAMAGE_RADIUS),
                method_19538().method_1031(DAMAGE_RADIUS, DAMAGE_RADIUS, DAMAGE_RADIUS));

        List<class_1297> entities = method_37908().method_8335(this, damageBox);

        for (class_1297 entity : entities) {
            if (entity instanceof class_1588 && !(entity instanceof class_1657)) {
                class_1309 livingEntity = (class_1309) entity;
                class_1282 damageSource = method_37908().method_48963().method_48831();

                if (method_37908() instanceof class_3218 serverWorld) {
                    // Mobs take 4.0 damage on every tick they remain in the box.
                    livingEntity.method_64397(serverWorld, damageSource, DAMAGE_AMOUNT);

                    serverWorld.method_65096(class_2398.field_11251,
                            entity.method_23317(), entity.method_23318() + entity.method_17682() / 2, entity.method_23321(),
                            5, 0.2, 0.2, 0.2, 0.1);
                }
            }
        }
    }

    private void spawnEffects() {
        if (method_37908() instanceof class_3218 serverWorld) {
            for (int i = 0; i < 20; i++) {
                // Point i sits at angle (lifetime + i) * 0.3 with a radius that shrinks from 8.0
                // to 0.4 at i = 19. Because lifetime grows, the spiral turns between bursts.
                double angle = (lifetime + i) * 0.3;
                double radius = 8.0 - i * 0.4;

                double x = method_23317() + Math.cos(angle) * radius;
                double z = method_23321() + Math.sin(angle) * radius;
                // The height is jittered by up to 2 blocks above or below the centre.
                double y = method_23318() + (Math.random() - 0.5) * 4;

                serverWorld.method_65096(class_2398.field_11251, x, y, z, 1, 0, 0, 0, 0);
                serverWorld.method_65096(class_2398.field_11237, x, y, z, 1, 0, 0, 0, 0);
            }
            serverWorld.method_65096(class_2398.field_11214,
                    method_23317(), method_23318(), method_23321(), 10, 0.5, 0.5, 0.5, 0.1);
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_14696,
                    class_3419.field_15251, 0.3f, 0.1f);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Lifetime", lifetime);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A missing key yields 0, so the entity gets a full 300-tick lifetime.
        lifetime = nbt.method_10550("Lifetime").orElse(0);
    }

    @Override
    public boolean method_5863() {
        return false;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    @Override
    public boolean method_49108() {
        return false;
    }
}
