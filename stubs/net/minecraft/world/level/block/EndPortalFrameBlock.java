// Stand-in for Minecraft's EndPortalFrameBlock.
package net.minecraft.world.level.block;

public class EndPortalFrameBlock extends Block {
    /**
     * Unset here, read as null; the game's default is false.
     */
    public static final String f_53043_ = "eye";

    public EndPortalFrameBlock(String name) {
        super(name);
    }
}
