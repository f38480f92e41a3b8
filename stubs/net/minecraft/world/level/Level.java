// Stand-in for Minecraft's Level: a position holds air until a block is set there.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public static final String f_46428_ = "minecraft:overworld";
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final String dimension;
    private final boolean clientSide;
    private long dayTime;

    protected Level(String dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public boolean m_5776_() { return clientSide; }

    public String m_46472_() { return dimension; }

    public long m_46468_() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_46859_(BlockPos pos) { return !blocks.containsKey(pos); }

    /**
     * Ignores flags and height limits and always returns true, unlike the game.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60734_() == Blocks.f_50016_) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }
}
