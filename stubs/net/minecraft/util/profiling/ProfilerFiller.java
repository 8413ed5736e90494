// Stand-in for the host's API (Minecraft): the profiler handed to reload listeners (does nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {};
}
