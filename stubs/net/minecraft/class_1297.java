// Stand-in for the game's entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 position = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return position;
    }

    public double method_23317() {
        return position.field_1352;
    }

    public double method_23318() {
        return position.field_1351;
    }

    public double method_23321() {
        return position.field_1350;
    }

    public float method_17682() {
        return type.dimensions().height();
    }

    public void method_5814(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocity = velocity.method_1031(deltaX, deltaY, deltaZ);
    }

    /**
     * Ignores the flag; the game's entity turns its gravity off.
     */
    public void method_5875(boolean noGravity) {
    }

    public void method_5773() {
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    /**
     * Writes only the custom data; the game's version also writes common fields such as position
     * and motion.
     */
    public class_2487 method_5647(class_2487 nbt) {
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5749(nbt);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public boolean method_5863() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_49108() {
        return false;
    }

    protected boolean method_5860(class_1297 entity) {
        return false;
    }
}
