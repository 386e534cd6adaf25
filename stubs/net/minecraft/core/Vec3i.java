// Stand-in for Minecraft's Vec3i: a block position or offset.
package net.minecraft.core;

public record Vec3i(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
