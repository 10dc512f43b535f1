// Stand-in for the game's living entity: damage takes its health off it.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0f;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Always subtracts the full amount and returns true; the game's version applies armor
        // first.
        health = Math.max(0.0f, health - amount);
        return true;
    }
}
