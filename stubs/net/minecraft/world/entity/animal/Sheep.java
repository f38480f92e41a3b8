// Stand-in for Minecraft's Sheep.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.DyeColor;

public class Sheep extends Entity {
    private DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<?> type) {
        super(type);
    }

    public void m_29855_(DyeColor color) { this.color = color; }

    public DyeColor m_29874_() { return color; }
}
