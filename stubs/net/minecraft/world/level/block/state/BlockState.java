// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Object> values) {
    public Block m_60734_() { return block; }

    /**
     * Accepts any property; the game throws.
     */
    public BlockState m_61124_(String property, Object value) {
        Map<String, Object> set = new HashMap<>(values);
        set.put(property, value);
        return new BlockState(block, set);
    }

    public Object m_61143_(String property) { return values.get(property); }
}
