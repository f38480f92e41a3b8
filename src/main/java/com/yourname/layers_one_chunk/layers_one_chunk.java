/*
 * Turns the 16x16 column at the origin into a world that grows downward. The constructor puts this
 * instance on the Forge event bus, the server-start handler resets the shared fields, and the
 * level tick handler does the rest. On the first qualifying tick it clears an 11x11-chunk area,
 * lays a grass floor at y 64, and adds trees, entities and sheep. After that, each new day fills
 * layers down to three per day below 64, with one random block per layer, until y -64 gets a
 * portal-frame bottom. Players who stray too far are moved back on every tick.
 */
package com.yourname.layers_one_chunk;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("layers_one_chunk")
public class layers_one_chunk {
    /**
     * Last day that got layers; -1 lets the first day above 0 run.
     */
    private long lastDay = -1;
    private final int START_Y = 64;
    private final int END_Y = -64;
    /**
     * Set after the first build and cleared at server start, so the area is rebuilt once per
     * server run.
     */
    private boolean firstLayerGenerated = false;

    public layers_one_chunk() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        firstLayerGenerated = false;
        lastDay = -1;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.LevelTickEvent event) {
        // Work runs once per tick, in the END phase only, and only when m_5776_ is false.
        if (event.level.m_5776_() || event.phase != TickEvent.Phase.END) return;
        ServerLevel world = (ServerLevel) event.level;

        // Other levels return here, so setup waits for the first tick of the Level.f_46428_ level.
        if (world.m_46472_() != Level.f_46428_) return;

        // 1. First Layer Generation (Happens once when server starts)
        if (!firstLayerGenerated) {
            generateInitialLayer(world);
            firstLayerGenerated = true;
        }

        // 2. Daily Progression Logic
        long day = world.m_46468_() / 24000;
        // Day 0 adds nothing, and lastDay stops repeats within a day; after a restart the current
        // day runs again, but layers already filled are skipped.
        if (day != lastDay && day > 0) {
            lastDay = day;
            // Start at 64, fill 3 layers downward per day
            int targetDepthY = START_Y - (int)(day * 3);

            // Day 43 gives 64 - 129 = -65, which is clamped to -64, so the bottom-layer flag is
            // true from then on.
            if (targetDepthY < END_Y) targetDepthY = END_Y; // Reached the end

            addLayersToWorld(world, targetDepthY, targetDepthY <= END_Y);
        }

        // 3. Movement Restriction (Stay in Chunk 0,0 area)
        restrictPlayerToChunk(world);
    }

    /**
     * Clears 176x176 columns from y -64 to 149, with cx and cz from -5 to 5, then builds the start
     * area on the origin chunk.
     */
    private void generateInitialLayer(ServerLevel world) {
        int chunkRadius = 5;

        for (int cx = -chunkRadius; cx <= chunkRadius; cx++) {
            for (int cz = -chunkRadius; cz <= chunkRadius; cz++) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        int worldX = cx * 16 + x;
                        int worldZ = cz * 16 + z;

                        if (cx == 0 && cz == 0) {
                            // CENTER: clear everything except the layer at 64
                            for (int y = END_Y; y < 150; y++) {
                                // Only y 64 in the center chunk is left as it is, because the
                                // grass loop below overwrites it.
                                if (y == START_Y) continue;
                                BlockPos pos = new BlockPos(worldX, y, worldZ);
                                if (!world.m_46859_(pos))
                                    world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                            }
                        } else {
                            // SURROUNDING: Void everywhere
                            for (int y = END_Y; y < 150; y++) {
                                BlockPos pos = new BlockPos(worldX, y, worldZ);
                                if (!world.m_46859_(pos))
                                    world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                            }
                        }
                    }
                }
            }
        }

        // Add Floor Blocks (Grass) to Center 16x16
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // World x and z 0 to 15 match the center chunk, since cx 0 gives worldX equal to
                // x.
                world.m_7731_(new BlockPos(x, START_Y, z), Blocks.f_50440_.m_49966_(), 3);
            }
        }

        // Add Trees
        spawnTree(world, 3, 3);
        spawnTree(world, 12, 5);
        spawnTree(world, 7, 12);

        // Add Entities (Spawn in a cluster)
        spawnSimpleEntity(world, EntityType.f_20510_, 2, 8, 8);
        spawnSimpleEntity(world, EntityType.f_20557_, 2, 5, 5);
        spawnSimpleEntity(world, EntityType.f_20492_, 2, 10, 10);

        // Spawn 3 sheep: 2 WHITE and 1 BLACK
        for (int i = 0; i < 2; i++) {
            spawnSheep(world, DyeColor.WHITE, 4, 8);
        }
        spawnSheep(world, DyeColor.BLACK, 4, 9);

        // Move players to safety
        world.m_6907_().forEach(p -> p.m_6021_(8, 65.1, 8));
    }

    /**
     * The trunk runs from y 65 to 69, but the 3x3 leaves at offsets 3 and 4 then replace the trunk
     * at 68 and 69.
     */
    private void spawnTree(ServerLevel world, int x, int z) {
        BlockPos base = new BlockPos(x, 65, z);
        // Trunk
        for (int i = 0; i < 5; i++) {
            world.m_7731_(base.m_6630_(i), Blocks.f_49999_.m_49966_(), 3);
        }
        // Leaves
        for (int ox = -1; ox <= 1; ox++) {
            for (int oz = -1; oz <= 1; oz++) {
                world.m_7731_(base.m_7918_(ox, 3, oz), Blocks.f_50050_.m_49966_(), 3);
                world.m_7731_(base.m_7918_(ox, 4, oz), Blocks.f_50050_.m_49966_(), 3);
            }
        }
    }

    /**
     * A null from m_20615_ is skipped silently, so fewer than count entities may appear; the 0.5
     * offsets centre each one on the block.
     */
    private void spawnSimpleEntity(ServerLevel world, EntityType<?> type, int count, int x, int z) {
        for (int i = 0; i < count; i++) {
            Entity entity = type.m_20615_(world);
            if (entity != null) {
                entity.m_7678_(x + 0.5, 65, z + 0.5, 0, 0);
                world.m_7967_(entity);
            }
        }
    }

    private void spawnSheep(ServerLevel world, DyeColor color, int x, int z) {
        Sheep sheep = EntityType.f_20520_.m_20615_(world);
        if (sheep != null) {
            sheep.m_29855_(color);
            sheep.m_7678_(x + 0.5, 65, z + 0.5, 0, 0);
            world.m_7967_(sheep);
        }
    }

    /**
     * The candidate list is built fresh on every call; it leaves out three blocks and any block
     * whose m_7705_ text contains "command".
     */
    private void addLayersToWorld(ServerLevel world, int targetY, boolean isLastDay) {
        Random random = new Random();
        List<Block> allBlocks = BuiltInRegistries.f_256975_.m_123024_()
                .filter(b -> b != Blocks.f_50016_ && b != Blocks.f_50752_ && b != Blocks.f_50375_
                        && !b.m_7705_().contains("command"))
                .collect(Collectors.toList());

        // The loop walks down from y 63 on every call, so layers from earlier days are passed over
        // by the center check below.
        for (int y = START_Y - 1; y >= targetY; y--) {
            // Only fill layers that are still empty at the center
            if (!world.m_46859_(new BlockPos(8, y, 8))) continue;

            // The whole 256-cell layer gets one state, picked from a new unseeded Random.
            Block randomBlock = allBlocks.get(random.nextInt(allBlocks.size()));
            BlockState randomState = randomBlock.m_49966_();

            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (isLastDay && y == END_Y) {
                        // Bottom Layer: 5x5 square in the middle with a ring of filled portal frames around the portal
                        if (x >= 6 && x <= 10 && z >= 6 && z <= 10) {
                            if (x == 6 || x == 10 || z == 6 || z == 10) {
                                world.m_7731_(pos, Blocks.f_50258_.m_49966_().m_61124_(EndPortalFrameBlock.f_53043_, true), 3);
                            } else {
                                world.m_7731_(pos, Blocks.f_50257_.m_49966_(), 3);
                            }
                        } else {
                            // The rest of the bottom layer uses f_50752_, which the random list
                            // leaves out.
                            world.m_7731_(pos, Blocks.f_50752_.m_49966_(), 3);
                        }
                    } else {
                        world.m_7731_(pos, randomState, 3);
                    }
                }
            }
        }
    }

    private void restrictPlayerToChunk(ServerLevel world) {
        world.m_6907_().forEach(player -> {
            double x = player.m_20185_();
            double z = player.m_20189_();
            // The box runs from -30 to 46, which is 8 ± 38, so it is centred on the spawn column;
            // only x and z reset to 8, and the m_20186_ height is kept.
            if (x < -30 || x > 46 || z < -30 || z > 46) {
                player.m_6021_(8, player.m_20186_(), 8);
            }
        });
    }
}
