// Stand-in for the game's box.
package net.minecraft;

public record class_238(class_243 min, class_243 max) {
    public boolean method_1006(class_243 point) {
        return point.field_1352 >= min.field_1352 && point.field_1352 < max.field_1352
            && point.field_1351 >= min.field_1351 && point.field_1351 < max.field_1351
            && point.field_1350 >= min.field_1350 && point.field_1350 < max.field_1350;
    }
}
