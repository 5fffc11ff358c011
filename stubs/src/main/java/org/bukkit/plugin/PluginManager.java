// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/** Registers every @EventHandler method of the listener for the event type it takes. */
	void registerEvents(Listener listener, Plugin plugin);
}
