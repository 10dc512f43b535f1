// Stand-in for the game's results of a use.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466
}
