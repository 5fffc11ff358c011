// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit;

public enum Material {
	AIR, BARRIER, BEDROCK, COMPASS, DIAMOND, EMERALD_BLOCK, ENDER_PEARL, GOLDEN_APPLE, IRON_SWORD, NETHER_STAR,
	REDSTONE_BLOCK, STAINED_GLASS_PANE, WOOD_SWORD
}
