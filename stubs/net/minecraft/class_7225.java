// Stand-in for the game's registry look-up.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
