/*
 * Drives the mod through the global stub event bus the way the host does, then checks the blocks
 * and entities left in a level. The static MOD registers its handlers once, and they serve every
 * test. start() posts ServerStartingEvent and returns a fresh server-side overworld. tick() sets
 * the day time and then posts the chosen phases. Each test makes its own level, but all of them
 * share the bus and MOD.
 */
package com.yourname.layers_one_chunk;

import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.Test;

class LayersOneChunkTest {
    // Built once, as the host does: the bus is global and every registered mod hears every post.
    static final layers_one_chunk MOD = new layers_one_chunk();

    static ServerLevel start() {
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return new ServerLevel(Level.f_46428_, false);
    }

    /**
     * A day is 24000 ticks, so day 2 sets time 48000; the phases are posted in the order given.
     */
    static void tick(ServerLevel level, long day, Phase... phases) {
        level.setDayTime(day * 24000);
        for (Phase phase : phases) MinecraftForge.EVENT_BUS.post(new LevelTickEvent(level, phase));
    }

    /**
     * Positions never set read as air.
     */
    static Block block(Level level, int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * The player goes into the level's player list, not its entity list, so the entity counts
     * below include only spawned mobs.
     */
    static Entity player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer();
        player.m_6021_(x, 70, z);
        level.m_6907_().add(player);
        return player;
    }

    /**
     * Gives doubles joined by spaces, such as "8.0 65.1 8.0".
     */
    static String position(Entity e) { return e.m_20185_() + " " + e.m_20186_() + " " + e.m_20189_(); }

    @Test
    void firstOverworldTickClearsTheAreaAndLaysTheFloorOncePerStart() {
        ServerLevel level = start();
        BlockPos around = new BlockPos(40, 10, -20), centre = new BlockPos(5, 100, 5);
        level.m_7731_(around, Blocks.f_50752_.m_49966_(), 3);
        level.m_7731_(centre, Blocks.f_50752_.m_49966_(), 3);
        Entity player = player(level, 0, 0);
        tick(level, 0, START, END);
        // The first tick clears the distant bedrock and the bedrock above the chunk.
        assertTrue(level.m_46859_(around) && level.m_46859_(centre));
        // i / 16 and i % 16 cover x 0 to 15 and z 0 to 15: i 37 gives x 2, z 5.
        for (int i = 0; i < 256; i++) assertEquals(Blocks.f_50440_, block(level, i / 16, 64, i % 16));
        assertTrue(block(level, 3, 65, 3) == Blocks.f_49999_ && block(level, 3, 68, 3) == Blocks.f_50050_);
        // Nine mobs. Sheep map to their colour and the others to their type id, and uppercase
        // strings sort ahead of lowercase ones.
        assertEquals("[BLACK, WHITE, WHITE, cow, cow, pig, pig, villager, villager]", level.entities.stream()
                .map(e -> e instanceof Sheep s ? s.m_29874_() + "" : e.m_6095_() + "").sorted().toList().toString());
        // The player placed at 0, 0 ends up at the chunk centre, at height 65.1.
        assertEquals("8.0 65.1 8.0", position(player));

        // A second END tick after the same start neither clears nor spawns again, so the bedrock
        // stays and nine mobs remain.
        level.m_7731_(centre, Blocks.f_50752_.m_49966_(), 3);
        tick(level, 0, END);
        assertTrue(level.entities.size() == 9 && !level.m_46859_(centre));
        // A new starting event makes the next tick clear again and add nine more mobs, eighteen in
        // all.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        tick(level, 0, END);
        assertTrue(level.entities.size() == 18 && level.m_46859_(centre));
    }

    @Test
    void eachDayFillsThreeLayersDownwardAndTheLastBuildsThePortal() {
        ServerLevel level = start();
        List<Block> before = List.of();
        for (int day : new int[] {0, 1, 2, 43}) {
            tick(level, day, END);
            // Layers down from 63: each is one block, none excluded, on all 256 positions.
            List<Block> layers = new ArrayList<>();
            // Stops at the first air at x 8, z 8, and always before the portal layer at -64.
            for (int y = 63; y > -64 && !level.m_46859_(new BlockPos(8, y, 8)); y--) {
                Block block = block(level, 0, y, 0);
                // No layer may be bedrock, barrier or any block whose id contains "command".
                assertFalse(List.of(Blocks.f_50752_, Blocks.f_50375_).contains(block) || block.m_7705_().contains("command"));
                for (int i = 0; i < 256; i++) assertEquals(block, block(level, i / 16, y, i % 16));
                layers.add(block);
            }
            // Day 43 would give 129 layers, but the count caps at 127, which is y 63 down to -63.
            assertEquals(Math.min(3 * day, 127), layers.size());
            // Earlier layers must stay a prefix, so later days only add layers below them.
            assertEquals(before, layers.subList(0, before.size()));
            before = layers;
        }
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                // The square spans x and z 6 to 10. Its 16 edge positions form the ring, and the 3
                // by 3 inside is the rest.
                boolean square = x >= 6 && x <= 10 && z >= 6 && z <= 10, ring = square && (x == 6 || x == 10 || z == 6 || z == 10);
                assertEquals(ring ? Blocks.f_50258_ : square ? Blocks.f_50257_ : Blocks.f_50752_, block(level, x, -64, z));
                // Frames must carry eye true; other blocks lack the property, which the stub reads
                // as null.
                assertEquals(ring ? true : null, level.m_8055_(new BlockPos(x, -64, z)).m_61143_(EndPortalFrameBlock.f_53043_));
            }
    }

    @Test
    void playersPastTheBoundsAreBroughtBackAtTheSameHeight() {
        ServerLevel level = start();
        // The players join only after this first tick, so the next tick is the first to see them.
        tick(level, 0, END);
        Entity east = player(level, 47, 0), north = player(level, 0, -31), edge = player(level, 46, -30);
        tick(level, 0, END);
        // The players at x 47 and z -31 return to 8, 8 and keep y 70; the one at 46, -30 stays
        // where it is.
        assertEquals("8.0 70.0 8.0, 8.0 70.0 8.0, 46.0 70.0 -30.0", position(east) + ", " + position(north) + ", " + position(edge));
    }

    @Test
    void clientSideStartPhaseAndOtherDimensionTicksChangeNothing() {
        // A client-side overworld, a nether level, and a server overworld that only ever gets
        // START.
        ServerLevel overworld = start(), client = new ServerLevel(Level.f_46428_, true), nether = new ServerLevel("the_nether", false);
        tick(client, 0, END);
        tick(nether, 0, END);
        tick(overworld, 0, START);
        // Each level must still have air at 0, 64, 0 and no entities.
        for (ServerLevel level : List.of(overworld, client, nether))
            assertTrue(level.m_46859_(new BlockPos(0, 64, 0)) && level.entities.isEmpty());
    }
}
