// Stand-in for Minecraft's Direction: only its Axis, along which shape bounds are read.
package net.minecraft.core;

public class Direction {
    public enum Axis { X, Y, Z }
}
