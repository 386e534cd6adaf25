package net.fenneto.mixin;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.BlockCollisions;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Mixin for BlockCollisions to skip moving voxel shapes whose bounds cannot touch the query box.
 * 
 * PRE AABB CHECK:
 * - Quick AABB intersection test against the query box
 * - Skip move() and return an empty shape if no intersection is possible
 * 
 * This avoids VoxelShape.move() allocations for shapes that clearly won't collide.
 */
@Mixin(BlockCollisions.class)
public class BlockCollisionsMixin {
    
    /**
     * Static counters are shared by every instance and thread, hence atomics.
     */
    @Unique
    private static final AtomicLong skippedAllocations = new AtomicLong(0);
    @Unique
    private static final AtomicLong nextLogThreshold = new AtomicLong(1000);
    @Unique
    private static final Logger logger = LoggerFactory.getLogger("Fenneto");
    
    @Shadow @Final private AABB box;
    
    /**
     * Only the second move() call in computeNext is replaced; the first still runs unmodified.
     */
    @Redirect(
        method = "computeNext",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/phys/shapes/VoxelShape;move(Lnet/minecraft/core/Vec3i;)Lnet/minecraft/world/phys/shapes/VoxelShape;",
            ordinal = 1  // The second .move() call
        )
    )
    private VoxelShape fenneto$earlyAABBCheck(VoxelShape shape, Vec3i offset) {
        // Early exit for empty shapes
        if (shape.isEmpty()) {
            // Empty shapes skip the bounds lookup and move() entirely.
            return Shapes.empty();
        }
        
        // Shape bounds plus the offset equal the bounds move() would produce, so the test needs no
        // new shape.
        int ox = offset.getX();
        int oy = offset.getY();
        int oz = offset.getZ();
        
        // Get the shape's bounding box
        double minX = shape.min(Direction.Axis.X);
        double minY = shape.min(Direction.Axis.Y);
        double minZ = shape.min(Direction.Axis.Z);
        double maxX = shape.max(Direction.Axis.X);
        double maxY = shape.max(Direction.Axis.Y);
        double maxZ = shape.max(Direction.Axis.Z);
        
        // Quick check: does the shape's AABB (at offset) intersect our query box?
        if (!box.intersects(
                minX + ox, minY + oy, minZ + oz, 
                maxX + ox, maxY + oy, maxZ + oz)) {
            long count = skippedAllocations.incrementAndGet();
            long threshold = nextLogThreshold.get();
            // threshold > 0 stops logging once repeated multiplication wraps the long to zero or
            // below.
            if (count >= threshold && threshold > 0 && logger.isInfoEnabled()) {
                long currentThreshold = nextLogThreshold.get();
                // Only the thread that advances the threshold logs
                if (count >= currentThreshold && nextLogThreshold.compareAndSet(currentThreshold, currentThreshold * 4)) {
                    // Estimate is four per skip, e.g. 1000 skips report 4000.
                    long estimatedSavedAllocations = count * 4;
                    logger.info("[Fenneto] Collision fast-path skipped {} VoxelShape.move() allocations (saved ~{} objects). Next log at {}.",
                        count, estimatedSavedAllocations, currentThreshold * 4);
                }
            }
            // No possible collision - return empty shape (skip move)
            return Shapes.empty();
        }
        
        // Shape's AABB might intersect - do the actual move
        return shape.move(offset);
    }
}
