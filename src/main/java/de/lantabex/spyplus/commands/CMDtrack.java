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

	/**
	 * True means the tracker is on. It is static, so every player shares one state.
	 */
	public static boolean isStopping2;
	/**
	 * Read once when the executor is created, so later config changes don't reach it.
	 */
	boolean compass = Main.cfg.getBoolean("give_compass");

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("tracker") && sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("sp.track")) {

				// With no arguments, only the current state is reported.
				if (args.length == 0) {
					if (isStopping2) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.cfg.getString("AdminInfo_tracker_on")));
					} else if (!isStopping2) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								Main.cfg.getString("AdminInfo_tracker_off")));
					}
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("on")) {
						if (isStopping2) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.cfg.getString("iftracker_on")));
						} else {
							isStopping2 = true;
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("tracker_on")));
							// The item is only given when the tracker switches from off to on, so
							// repeating "on" never adds another.
							if (compass == true) {
								// This local hides the boolean field of the same name for the rest
								// of the block.
								ItemStack compass = new ItemStack(Material.BEDROCK);
								compass.setAmount(1);
								ItemMeta meta = compass.getItemMeta();
								meta.setDisplayName("§9Tracker");
								compass.setItemMeta(meta);
								p.getInventory().addItem(compass);
							}
						}
					} else if (args[0].equalsIgnoreCase("off")) {
						if (!isStopping2) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									Main.cfg.getString("iftracker_off")));
						} else {
							isStopping2 = false;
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
