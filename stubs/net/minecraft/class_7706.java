// Stand-in for the game's item groups.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 =
        new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "field_40197"));
}
