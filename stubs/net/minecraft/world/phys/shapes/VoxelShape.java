// Stand-in for Minecraft's VoxelShape: one box, or none when empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) { this.box = box; }

    public boolean isEmpty() { return box == null; }

    public double min(Direction.Axis axis) {
        return switch (axis) { case X -> box.minX(); case Y -> box.minY(); case Z -> box.minZ(); };
    }

    public double max(Direction.Axis axis) {
        return switch (axis) { case X -> box.maxX(); case Y -> box.maxY(); case Z -> box.maxZ(); };
    }

    /**
     * On an empty shape this throws, unlike Minecraft, which returns Shapes.empty().
     */
    public VoxelShape move(Vec3i offset) {
        return new VoxelShape(new AABB(
            box.minX() + offset.getX(), box.minY() + offset.getY(), box.minZ() + offset.getZ(),
            box.maxX() + offset.getX(), box.maxY() + offset.getY(), box.maxZ() + offset.getZ()));
    }
}
