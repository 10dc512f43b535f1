// Stand-in for the game's block hit.
package net.minecraft;

public class class_3965 {
}
