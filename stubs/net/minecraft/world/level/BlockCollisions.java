// Stand-in for Minecraft's BlockCollisions: the mixin's target, holding the query box it shadows.
package net.minecraft.world.level;

import net.minecraft.world.phys.AABB;

public class BlockCollisions {
    private final AABB box;

    public BlockCollisions(AABB box) {
        this.box = box;
    }
}
