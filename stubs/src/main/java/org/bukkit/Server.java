// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only a few of the methods that Bukkit's Server interface offers, so nothing else can be
 * called.
 */
public interface Server {

	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	World getWorld(String name);

	int broadcastMessage(String message);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	void reload();
}
