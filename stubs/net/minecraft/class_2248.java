// Stand-in for the game's block.
package net.minecraft;

public abstract class class_2248 extends class_4970 {
    /**
     * Only one state; the game's block has one per property combination.
     */
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
