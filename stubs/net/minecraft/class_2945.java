// Stand-in for the game's data tracker and its builder.
package net.minecraft;

public class class_2945 {
    public static class class_9222 {
    }
}
