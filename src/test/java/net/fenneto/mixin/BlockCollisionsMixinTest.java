/*
 * Calls the handler fenneto$earlyAABBCheck of a directly built BlockCollisionsMixin through
 * reflection. It checks that the handler moves a shape that may overlap the query box and returns
 * Shapes.empty() otherwise. It also checks that the handler reports its running skip count on
 * standard error at growing thresholds.
 */
package net.fenneto.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.core.Direction.Axis;
import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class BlockCollisionsMixinTest {
    private static final VoxelShape CUBE = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));

    // The query box is x 4..6, y and z 0..1.
    private static VoxelShape handle(VoxelShape shape, int offsetX) throws Exception {
        var mixin = new BlockCollisionsMixin();
        // Built with new, the mixin is not applied to any BlockCollisions, so its box field is
        // filled here by hand.
        var box = BlockCollisionsMixin.class.getDeclaredField("box");
        box.setAccessible(true);
        box.set(mixin, new AABB(4, 0, 0, 6, 1, 1));
        var handler = BlockCollisionsMixin.class.getDeclaredMethod("fenneto$earlyAABBCheck", VoxelShape.class, Vec3i.class);
        handler.setAccessible(true);
        return (VoxelShape) handler.invoke(mixin, shape, new Vec3i(offsetX, 0, 0));
    }

    @Test
    void shapeThatMayTouchTheBoxIsMovedAndOthersComeBackEmpty() throws Exception {
        // Offset 5 puts the cube at x 5..6, which overlaps 4..6, so it comes back moved.
        assertEquals(5, handle(CUBE, 5).min(Axis.X));
        // At offset 2 the cube spans x 2..3, clear of 4..6.
        assertSame(Shapes.empty(), handle(CUBE, 2));
        assertSame(Shapes.empty(), handle(Shapes.empty(), 5));
    }

    @Test
    void skipsAreReportedAt1000And4000() throws Exception {
        var log = new ByteArrayOutputStream();
        var stderr = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            // The other test skips at most once, so 4000 more skips pass 1000 and 4000.
            for (int i = 0; i < 4000; i++) {
                // At offset 0 the cube spans x 0..1, so each call is a skip.
                handle(CUBE, 0);
            }
        } finally {
            System.setErr(stderr);
        }
        assertTrue(log.toString().contains("Collision fast-path skipped 1000 VoxelShape.move() allocations (saved ~4000 objects). Next log at 4000."), log::toString);
        // The next threshold is four times 4000, which shows the report fired a second time.
        assertTrue(log.toString().contains("Next log at 16000."), log::toString);
    }
}
