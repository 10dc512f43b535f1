/*
 * Checks the mod through GameExample: startMod runs once before all tests, and each test then
 * builds its own world, so ticks, sounds, particles and entities never carry over. place and use
 * work on ORIGIN, with use making a new player each time. assertPullsAndHurtsHostileMobsOnly holds
 * the expectations shared by the block and the summoned entity; it ticks once, so the tick counts
 * after it start from one.
 */
package sollevik;

import static org.junit.jupiter.api.Assertions.*;

import sollevik.block.entity.AbyssalSingularityBlockEntity;
import sollevik.entity.AbyssalSingularityEntity;
import sollevik.example.GameExample;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AbyssalSingularityTest {
    private static final class_2338 ORIGIN = new class_2338(0, 0, 0);

    /**
     * Once for the whole class, as the registries and events it fills are static and shared by
     * every test.
     */
    @BeforeAll
    static void startMod() throws Exception {
        GameExample.startMod();
    }

    @Test
    void loadingRegistersEverythingAndFillsTheItemGroup() {
        class_2960 id = class_2960.method_60655(AbyssalSingularity.MOD_ID, "sollevik");
        assertSame(AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK, class_7923.field_41175.method_10223(id));
        assertInstanceOf(class_1747.class, class_7923.field_41178.method_10223(id));
        assertSame(AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK_ENTITY_TYPE, class_7923.field_41181.method_10223(id));
        assertSame(AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE, class_7923.field_41177.method_10223(id));
        assertEquals(List.of(AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK_ITEM), GameExample.fillItemGroup(class_7706.field_40197));
    }

    @Test
    void clientRegistersTheEntityRenderer() {
        assertInstanceOf(class_6344.class, EntityRendererRegistry.get(AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE)
            .create(new class_5617.class_5618()));
    }

    @Test
    void usingTheBlockActivatesItOnceAndOnlyOnTheServer() {
        class_3218 world = new class_3218();
        AbyssalSingularityBlockEntity singularity = place(world);
        // The first use on a server world activates the block and records exactly one sound.
        assertEquals(class_1269.field_5812, use(world));
        assertTrue(singularity.isActive());
        assertEquals(List.of(class_3417.field_14879), world.sounds);
        GameExample.tick(world, 5);
        // After 5 ticks a second use gives field_21466 and Lifetime stays 5, so using an active
        // block neither restarts nor extends it.
        assertEquals(class_1269.field_21466, use(world));
        assertEquals(Optional.of(5), singularity.method_38244(GameExample.REGISTRIES).method_10550("Lifetime"));

        // A client-side world: use still reports field_5812, but the block entity stays inactive.
        class_1937 client = new class_1937(true);
        AbyssalSingularityBlockEntity clientSingularity = place(client);
        assertEquals(class_1269.field_5812, use(client));
        assertFalse(clientSingularity.isActive());
    }

    @Test
    void activeBlockPullsAndHurtsHostileMobsThenBursts() {
        class_3218 world = new class_3218();
        AbyssalSingularityBlockEntity singularity = place(world);
        use(world);
        assertPullsAndHurtsHostileMobsOnly(world, class_243.method_24953(ORIGIN));
        // The helper has ticked once, so 1 + 298 = 299 ticks leave the block active, and the 300th
        // turns it off with exactly one field_11221 particle.
        GameExample.tick(world, 298);
        assertTrue(singularity.isActive());
        GameExample.tick(world, 1);
        assertFalse(singularity.isActive());
        assertEquals(1, Collections.frequency(world.particles, class_2398.field_11221));
    }

    @Test
    void breakingTheBlockDeactivatesIt() {
        class_3218 world = new class_3218();
        AbyssalSingularityBlockEntity singularity = place(world);
        use(world);
        // method_8650 on a server world calls the block's method_66388 before removal, and the
        // block entity ends up inactive.
        world.method_8650(ORIGIN, false);
        assertFalse(singularity.isActive());
    }

    @Test
    void blockEntityNbtKeepsLifetimeAndActive() {
        class_3218 world = new class_3218();
        AbyssalSingularityBlockEntity singularity = place(world);
        use(world);
        GameExample.tick(world, 7);
        AbyssalSingularityBlockEntity loaded = place(new class_3218());
        loaded.method_58690(singularity.method_38244(GameExample.REGISTRIES), GameExample.REGISTRIES);
        assertTrue(loaded.isActive());
        assertEquals(Optional.of(7), loaded.method_38244(GameExample.REGISTRIES).method_10550("Lifetime"));

        // An empty compound resets both values: inactive and Lifetime 0.
        loaded.method_58690(new class_2487(), GameExample.REGISTRIES);
        assertFalse(loaded.isActive());
        assertEquals(Optional.of(0), loaded.method_38244(GameExample.REGISTRIES).method_10550("Lifetime"));
    }

    @Test
    void summonedEntityPullsAndHurtsHostileMobsIsNotHurtAndLeavesTheWorld() {
        class_3218 world = new class_3218();
        // At 0.5 on each axis the entity sits where a block centre would, so the helper's offsets
        // match the block test.
        AbyssalSingularityEntity singularity = GameExample.spawn(world, AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE, 0.5, 0.5, 0.5);
        assertPullsAndHurtsHostileMobsOnly(world, singularity.method_19538());
        // Unlike class_1309, whose method_64397 always returns true, the singularity entity
        // refuses damage.
        assertFalse(singularity.method_64397(world, world.method_48963().method_48831(), 4.0f));
        GameExample.tick(world, 298);
        assertFalse(singularity.method_31481());
        GameExample.tick(world, 1);
        assertTrue(singularity.method_31481());
    }

    @Test
    void entityNbtKeepsLifetime() {
        class_3218 world = new class_3218();
        AbyssalSingularityEntity singularity = GameExample.spawn(world, AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE, 0, 0, 0);
        GameExample.tick(world, 7);
        // Built without joining the world, only to receive the saved compound.
        AbyssalSingularityEntity loaded = AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE.method_5883(world);
        loaded.method_5651(singularity.method_5647(new class_2487()));
        assertEquals(Optional.of(7), loaded.method_5647(new class_2487()).method_10550("Lifetime"));
    }

    /**
     * After one tick, a hostile mob 8 blocks off is pulled at 0.15 and one in a corner of the damage cube
     * (beyond 2 blocks) is hurt; a player and a non-hostile entity in the cube, and a hostile mob inside
     * the search box but beyond 16 blocks, are left alone.
     */
    private static void assertPullsAndHurtsHostileMobsOnly(class_3218 world, class_243 centre) {
        // 8 blocks along x: after one tick its velocity is -0.15 on x, a pull of 0.15 straight
        // toward the centre.
        class_1588 pulled = spawn(world, GameExample.HOSTILE, centre, 8, 0, 0);
        // Offset 1.5 on each axis, a distance of about 2.6; its health drops from 20 to 16, a hit
        // of 4.
        class_1588 hurt = spawn(world, GameExample.HOSTILE, centre, 1.5, 1.5, 1.5);
        List<class_1309> untouched = List.of(spawn(world, GameExample.PLAYER, centre, 1, 0, 0),
            spawn(world, GameExample.LIVING, centre, 0, 0, 1), spawn(world, GameExample.HOSTILE, centre, 12, 0, 12));
        world.method_18765();
        // The tolerance allows for rounding in the double arithmetic.
        assertArrayEquals(new double[] {-0.15, 0, 0}, xyz(pulled.method_18798()), 1e-9);
        assertEquals(16.0f, hurt.method_6032());
        for (class_1309 entity : untouched) {
            // No tolerance: velocity must be exactly zero, and health must still be class_1309's
            // starting 20.
            assertArrayEquals(new double[] {0, 0, 0}, xyz(entity.method_18798()));
            assertEquals(20.0f, entity.method_6032());
        }
    }

    private static <T extends class_1309> T spawn(class_3218 world, class_1299<T> type, class_243 centre, double dx, double dy, double dz) {
        class_243 position = centre.method_1031(dx, dy, dz);
        return GameExample.spawn(world, type, position.field_1352, position.field_1351, position.field_1350);
    }

    private static double[] xyz(class_243 vector) {
        return new double[] {vector.field_1352, vector.field_1351, vector.field_1350};
    }

    private static AbyssalSingularityBlockEntity place(class_1937 world) {
        world.method_8501(ORIGIN, AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK.method_9564());
        return (AbyssalSingularityBlockEntity) world.method_8321(ORIGIN);
    }

    private static class_1269 use(class_1937 world) {
        class_2248 block = AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK;
        // A fresh player each call, left at 0,0,0 and never added to the world, with null as the
        // last argument.
        return block.method_55766(block.method_9564(), world, ORIGIN, GameExample.PLAYER.method_5883(world), null);
    }
}
