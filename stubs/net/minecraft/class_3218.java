// Stand-in for the game's server world: runs the game's tick and keeps the particles spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    public final List<class_2398> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    /**
     * Records only the particle type and ignores position, count, spread and speed.
     */
    public void method_65096(class_2398 particle, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18765() {
        for (Map.Entry<class_2338, class_2586> entry : List.copyOf(blockEntities.entrySet())) {
            class_2680 state = blocks.get(entry.getKey());
            class_5558 ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591) entry.getValue().method_11017());
            if (ticker != null) {
                ticker.tick(this, entry.getKey(), state, entry.getValue());
            }
        }
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
