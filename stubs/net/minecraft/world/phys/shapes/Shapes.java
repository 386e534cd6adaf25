// Stand-in for Minecraft's Shapes: the one empty shape.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);

    public static VoxelShape empty() { return EMPTY; }
}
