// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

public class Registry<T> {
    private final List<T> entries = new ArrayList<>();

    public void register(T entry) { entries.add(entry); }

    public Stream<T> m_123024_() { return entries.stream(); }
}
