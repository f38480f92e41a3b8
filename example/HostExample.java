// Does the host's part (see stubs/): constructs the mod, posts its events, ticks levels, prints the result.
import java.util.*;

import com.yourname.layers_one_chunk.layers_one_chunk;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.server.ServerStartingEvent;

public class HostExample {
    public static void main(String[] args) {
        // The instance is dropped, so only handlers its constructor registers on the global bus
        // can react later.
        new layers_one_chunk();
        // Comes after construction because the bus delivers only to handlers already registered.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        ServerLevel overworld = new ServerLevel(Level.f_46428_, false);
        // Twelve grass blocks at y 60, z 4, for x from -40 to 48 in steps of 8; the stub Level
        // ignores the flag 3.
        for (int x = -40; x < 56; x += 8) overworld.m_7731_(new BlockPos(x, 60, 4), Blocks.f_50440_.m_49966_(), 3);
        ServerPlayer player = new ServerPlayer();
        player.m_6021_(30, 80, -10);
        overworld.m_6907_().add(player);
        // Day times 0, 24000, 48000 and 1032000, for which LayersOneChunkTest expects 0, 3, 6 and
        // then 127 layers (3 × 43 capped).
        for (long day : new long[] {0, 1, 2, 43}) {
            overworld.setDayTime(day * 24000);
            tick(overworld, player, "day " + day);
        }
        // Past the x 46 that LayersOneChunkTest leaves in place, so the player should come back to
        // x 8, z 8 at the same height.
        player.m_6021_(60, 80, 8);
        tick(overworld, player, "player moved to x 60");
        // A client-side overworld and a nether level, each getting only an END tick, which the
        // test expects to change nothing.
        for (ServerLevel ignored : List.of(new ServerLevel(Level.f_46428_, true), new ServerLevel("the_nether", false))) {
            MinecraftForge.EVENT_BUS.post(new LevelTickEvent(ignored, Phase.END));
            System.out.println("ignored " + ignored.m_46472_() + ", client side " + ignored.m_5776_() + ": y 64 " + counts(ignored, 64) + ", entities " + ignored.entities);
        }
    }

    static void tick(ServerLevel level, ServerPlayer player, String step) {
        // Phase.values() gives START then END.
        for (Phase phase : Phase.values()) MinecraftForge.EVENT_BUS.post(new LevelTickEvent(level, phase));
        // Sheep show their colour, and the lists are sorted so the output does not depend on spawn
        // order.
        System.out.print("== " + step + ": player at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_()
                + "\n  entities " + level.entities.stream().map(e -> e.m_6095_() + (e instanceof Sheep s ? " " + s.m_29874_() : "")).sorted().toList()
                + "\n  y 64 to 69: " + counts(level, 64, 65, 66, 67, 68, 69) + "\n  y -64: " + counts(level, -64) + "\n  layers:");
        // Walks down the column at x 8, z 8 from y 63 and stops at the first air, so only the
        // layers filled so far are printed.
        for (int y = 63; !level.m_46859_(new BlockPos(8, y, 8)); y--) System.out.print(" " + y + " " + name(level.m_8055_(new BlockPos(8, y, 8))));
        System.out.println();
    }

    /**
     * Counts non-air blocks by name over x 0 to 15, z 0 to 15 at each given y; the TreeMap keeps
     * the names sorted.
     */
    static Map<String, Integer> counts(Level level, int... ys) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int y : ys)
            for (int i = 0; i < 256; i++) {
                BlockState state = level.m_8055_(new BlockPos(i / 16, y, i % 16));
                if (state.m_60734_() != Blocks.f_50016_) counts.merge(name(state), 1, Integer::sum);
            }
        return counts;
    }

    static String name(BlockState state) {
        // Boolean.TRUE.equals also accepts the null that the stub BlockState returns when a block
        // has no eye property.
        return state.m_60734_().m_7705_().replace("block.minecraft.", "")
                + (Boolean.TRUE.equals(state.m_61143_(EndPortalFrameBlock.f_53043_)) ? " with eye" : "");
    }
}
