/*
 * Drives the mod as the game would, printing each result instead of asserting it. main calls
 * startMod first, which runs the entrypoints named in fabric.mod.json, so the registry lookups,
 * the item-group fill and the renderer lookup after it see what those entrypoints did. runBlock
 * and runEntity each build a fresh server world and surround a singularity with a player, a
 * non-hostile living entity and the hostile mobs from the arguments. Each ticks it in steps of 1,
 * 149 and 150, with an NBT save and reload at tick 150. The JUnit test reuses the public types,
 * REGISTRIES and helpers.
 */
package sollevik.example;

import sollevik.AbyssalSingularity;
import sollevik.block.entity.AbyssalSingularityBlockEntity;
import sollevik.entity.AbyssalSingularityEntity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7225;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Does the game's part on the stand-ins in stubs/: loads the mod through its entrypoints, then uses, ticks
 * and breaks its block, and summons its entity. Arguments: the x,y,z of each hostile mob to spawn.
 */
public class GameExample {
    /**
     * Bystander types for populate and the test; each factory is a constructor reference, and only
     * HOSTILE builds a class_1588, since class_1657 and class_1309 do not extend it.
     */
    public static final class_1299<class_1588> HOSTILE = new class_1299<>(class_1588::new, class_1311.field_17715, class_4048.method_18385(0.6f, 1.95f));
    public static final class_1299<class_1657> PLAYER = new class_1299<>(class_1657::new, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f));
    public static final class_1299<class_1309> LIVING = new class_1299<>(class_1309::new, class_1311.field_17715, class_4048.method_18385(0.9f, 1.4f));
    /**
     * One empty lookup, shared with the test, passed to every block-entity NBT write and read.
     */
    public static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};

    public static void main(String[] args) throws Exception {
        startMod();
        // The block, its item, the block-entity type and the entity type all sit under this one
        // id, so each lookup below reuses it.
        class_2960 id = class_2960.method_60655(AbyssalSingularity.MOD_ID, "sollevik");
        System.out.println("block: " + name(class_7923.field_41175.method_10223(id)));
        System.out.println("block item: " + name(class_7923.field_41178.method_10223(id)));
        System.out.println("block-entity type: " + name(class_7923.field_41181.method_10223(id)));
        System.out.println("entity type: " + name(class_7923.field_41177.method_10223(id)));
        System.out.println("item group entries: " + fillItemGroup(class_7706.field_40197).stream().map(GameExample::name).toList());
        // get returns null when no factory was registered for the type, and this line then throws
        // instead of printing none.
        System.out.println("entity renderer: " + name(EntityRendererRegistry.get(AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE)
            .create(new class_5617.class_5618())));
        // Each run makes its own world, so the mobs from args are spawned twice, once beside the
        // block and once beside the entity.
        runBlock(args);
        runEntity(args);
    }

    /** Reads fabric.mod.json as Fabric Loader does and calls each main, then each client entrypoint. */
    public static void startMod() throws Exception {
        JsonObject entrypoints;
        // getResourceAsStream gives null when fabric.mod.json is not on the classpath, and the
        // reader constructor then throws.
        try (Reader reader = new InputStreamReader(GameExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Main entrypoints run before client ones, each in file order; a missing main or client
        // array comes back null from Gson and the loop throws.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Entries must be plain class names with a no-argument constructor; an object entry makes
        // getAsString throw, and an unknown name throws ClassNotFoundException.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Fires the group's entries event, as the game does when it fills that creative tab. */
    public static List<class_1792> fillItemGroup(class_5321<class_1761> group) {
        // A fresh entries object per call, so the list holds only what the listeners added this
        // time, in registration order.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).listeners().forEach(listener -> listener.modifyEntries(entries));
        return entries.items();
    }

    public static <T extends class_1297> T spawn(class_1937 world, class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        // The position is set before the entity is added, so it is already in place when the world
        // lists it.
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    public static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765();
        }
    }

    private static void runBlock(String[] args) {
        System.out.println("-- the block at 0,0,0");
        class_3218 world = new class_3218();
        class_2338 origin = new class_2338(0, 0, 0);
        class_2248 block = AbyssalSingularity.ABYSSAL_SINGULARITY_BLOCK;
        class_2680 state = block.method_9564();
        // Placing the state also creates and stores the block entity, because the block is a
        // class_2343 provider, as the cast further down relies on.
        world.method_8501(origin, state);
        AbyssalSingularityBlockEntity singularity = (AbyssalSingularityBlockEntity) world.method_8321(origin);
        List<class_1297> entities = populate(world, args);
        // The player is always first, as populate puts it at index 0.
        class_1657 player = (class_1657) entities.get(0);
        System.out.println("use: " + block.method_55766(state, world, origin, player, null));
        // The test gets field_5812 from the first use and field_21466 from a second use on a block
        // that is already active.
        System.out.println("use again: " + block.method_55766(state, world, origin, player, null));
        tick(world, 1);
        printEntities("after tick 1", entities);
        // 1 + 149 brings the block to tick 150, where its state is saved.
        tick(world, 149);
        class_2487 nbt = singularity.method_38244(REGISTRIES);
        // A second block entity made straight by the provider and placed in no world, so what it
        // loads can be compared with the saved original.
        AbyssalSingularityBlockEntity loaded = (AbyssalSingularityBlockEntity) ((class_2343) block).method_10123(origin, state);
        loaded.method_58690(nbt, REGISTRIES);
        System.out.println("tick 150, saved: " + nbt + ", loaded: " + loaded.method_38244(REGISTRIES));
        // 150 more ticks reach 300; the test shows the block turning inactive on its 300th tick
        // after use.
        tick(world, 150);
        System.out.println("tick 300, active: " + singularity.isActive() + ", particles: "
            + world.particles.stream().collect(Collectors.groupingBy(type -> type, TreeMap::new, Collectors.counting()))
            + ", sounds: " + world.sounds.size());
        System.out.println("use once more: " + block.method_55766(state, world, origin, player, null));
        // On a server world method_8650 calls the block's method_66388 before dropping the block
        // and its block entity; singularity is still held here, so it can be asked if it is
        // active.
        world.method_8650(origin, false);
        System.out.println("broken, active: " + singularity.isActive());
    }

    private static void runEntity(String[] args) {
        System.out.println("-- the entity at 0,0,0");
        class_3218 world = new class_3218();
        class_1299<AbyssalSingularityEntity> type = AbyssalSingularity.ABYSSAL_SINGULARITY_ENTITY_TYPE;
        AbyssalSingularityEntity singularity = spawn(world, type, 0, 0, 0);
        List<class_1297> entities = populate(world, args);
        tick(world, 1);
        printEntities("after tick 1", entities);
        // The test expects false: the entity refuses the damage.
        System.out.println("damaged: " + singularity.method_64397(world, world.method_48963().method_48831(), 4.0f));
        tick(world, 149);
        class_2487 nbt = singularity.method_5647(new class_2487());
        // Built but never added to the world, so ticks never reach it; it only receives the saved
        // compound.
        AbyssalSingularityEntity loaded = type.method_5883(world);
        loaded.method_5651(nbt);
        System.out.println("tick 150, saved: " + nbt + ", loaded: " + loaded.method_5647(new class_2487()));
        tick(world, 150);
        // method_31481 reports the removed flag, which the test expects set by the 300th tick.
        System.out.println("tick 300, left the world: " + singularity.method_31481());
    }

    /** Spawns a player at 3,0,0, a living entity that is not hostile at 0,0,3 and a hostile mob at each x,y,z. */
    private static List<class_1297> populate(class_3218 world, String[] positions) {
        // Player first and living entity second, then one hostile per argument in order.
        List<class_1297> entities = new ArrayList<>(List.of(spawn(world, PLAYER, 3, 0, 0), spawn(world, LIVING, 0, 0, 3)));
        for (String position : positions) {
            // Each argument is split on commas and parsed: "5,0,-2" gives 5.0, 0.0, -2.0; fewer
            // than three numbers throws ArrayIndexOutOfBoundsException, extras are ignored, and
            // non-numeric text throws NumberFormatException.
            double[] xyz = Arrays.stream(position.split(",")).mapToDouble(Double::parseDouble).toArray();
            entities.add(spawn(world, HOSTILE, xyz[0], xyz[1], xyz[2]));
        }
        return entities;
    }

    private static void printEntities(String heading, List<class_1297> entities) {
        System.out.println(heading + ":");
        for (class_1297 entity : entities) {
            // Every kind populate spawns is a class_1309, so each line shows health.
            System.out.println("  " + name(entity) + " at " + entity.method_19538() + ", velocity " + entity.method_18798()
                + (entity instanceof class_1309 living ? ", health " + living.method_6032() : ""));
        }
    }

    private static String name(Object object) {
        // none covers a null, as when a registry holds nothing under the id.
        return object == null ? "none" : object.getClass().getSimpleName();
    }
}
