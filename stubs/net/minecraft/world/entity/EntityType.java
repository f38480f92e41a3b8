// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> f_20510_ = new EntityType<>("pig");
    public static final EntityType<Entity> f_20557_ = new EntityType<>("cow");
    public static final EntityType<Entity> f_20492_ = new EntityType<>("villager");
    public static final EntityType<Sheep> f_20520_ = new EntityType<>("sheep");
    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T m_20615_(Level level) { return (T) (this == f_20520_ ? new Sheep(this) : new Entity(this)); }

    public String toString() { return id; }
}
