// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(String dimension, boolean clientSide) {
        super(dimension, clientSide);
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<ServerPlayer> m_6907_() { return players; }
}
