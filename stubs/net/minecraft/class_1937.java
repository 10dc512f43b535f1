// Stand-in for the game's world: its blocks, block entities and entities, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_3417> sounds = new ArrayList<>();
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean client) {
        field_9236 = client;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Tests only each entity's position; the game's version tests bounding-box overlap and
        // skips spectators.
        return entities.stream().filter(entity -> entity != except && box.method_1006(entity.method_19538())).toList();
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(sound);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            blockEntities.put(pos, provider.method_10123(pos, state));
        }
    }

    public void method_8650(class_2338 pos, boolean moved) {
        class_2680 state = blocks.get(pos);
        if (this instanceof class_3218 serverWorld) {
            state.method_26204().method_66388(state, serverWorld, pos, moved);
        }
        blocks.remove(pos);
        blockEntities.remove(pos);
    }

    public void method_8649(class_1297 entity) {
        entities.add(entity);
    }
}
