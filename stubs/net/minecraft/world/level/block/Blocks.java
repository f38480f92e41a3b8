// Stand-in for Minecraft's Blocks: those the mod names, and one its filter drops.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50752_ = new Block("bedrock");
    public static final Block f_50375_ = new Block("barrier");
    public static final Block f_50440_ = new Block("grass_block");
    public static final Block f_49999_ = new Block("oak_log");
    public static final Block f_50050_ = new Block("oak_leaves");
    public static final Block f_50258_ = new EndPortalFrameBlock("end_portal_frame");
    public static final Block f_50257_ = new Block("end_portal");
    /**
     * Private here, unlike Minecraft's public field, yet it still enters the registry.
     */
    private static final Block COMMAND_BLOCK = new Block("command_block");
}
