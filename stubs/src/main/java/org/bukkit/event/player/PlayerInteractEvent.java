// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {

	private final Material material;

	public PlayerInteractEvent(Player player, Material material) {
		super(player);
		this.material = material;
	}

	/** The type of the item in the player's hand. */
	public Material getMaterial() {
		return material;
	}
}
