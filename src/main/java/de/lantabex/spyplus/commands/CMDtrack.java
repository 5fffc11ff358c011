/*
 * Reports, turns on or turns off a single server-wide tracking switch for holders of sp.track,
 * with each reply text taken from config. Turning it on can also hand the sender a marker item.
 * isTracking is public and static, so any code reads the one shared value.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMDtrack implements CommandExecutor {

	public static boolean isTracking;
	/**
	 * Read once when the executor is built, so later config changes don't affect it, and Main.cfg
	 * must already be loaded by then.
	 */
	boolean compass = Main.cfg.getBoolean("give_compass");

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("tracker") && sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("sp.track")) {

				if (args.length == 0) {
					if (isTracking) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.cfg.getString("AdminInfo_tracker_on")));
					} else if (!isTracking) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.cfg.getString("AdminInfo_tracker_off")));
					}
				} else if (args.length == 1) {
					// on and off match in any letter case. Sending on while already on, or off
					// while already off, only sends a notice.
					if (args[0].equalsIgnoreCase("on")) {
						if (isTracking) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.cfg.getString("iftracker_on")));
						} else {
							isTracking = true;
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("tracker_on")));
							if (compass == true) {
								// The item is one bedrock block named Tracker, given only on a
								// real off-to-on switch. If the inventory is full, addItem's
								// leftover is ignored and nothing is given.
								ItemStack tracker = new ItemStack(Material.BEDROCK);
								tracker.setAmount(1);
								ItemMeta meta = tracker.getItemMeta();
								meta.setDisplayName("§9Tracker");
								tracker.setItemMeta(meta);
								p.getInventory().addItem(tracker);
							}
						}
					} else if (args[0].equalsIgnoreCase("off")) {
						if (!isTracking) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.cfg.getString("iftracker_off")));
						} else {
							isTracking = false;
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("tracker_off")));
						}
					} else {
						p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/tracker ON/OFF");
					}
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/tracker ON/OFF");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}

		}

		return true;
	}
}
