// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
