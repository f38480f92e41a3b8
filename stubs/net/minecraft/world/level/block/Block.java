// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String descriptionId;
    private final BlockState defaultState = new BlockState(this, java.util.Map.of());

    public Block(String name) {
        this.descriptionId = "block.minecraft." + name;
        // Registers itself on construction in this stub, unlike Minecraft, whose Block constructor
        // registers nothing.
        BuiltInRegistries.f_256975_.register(this);
    }

    public BlockState m_49966_() { return defaultState; }

    public String m_7705_() { return descriptionId; }
}
