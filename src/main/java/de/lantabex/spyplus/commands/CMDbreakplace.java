/*
 * Handles /spstop, which reads or changes the in-memory flag isStopping. With no arguments it
 * reports the current state; with "on" or "off" it sets the flag. All replies except the usage
 * hint come from keys in Main.cfg.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDbreakplace implements CommandExecutor {

	/**
	 * The flag is static, so every sender shares one value and one player's change applies to all.
	 * This code does not save it, and it starts as false.
	 */
	public static boolean isStopping = false;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("spstop") && (sender instanceof Player)) {
			Player p = (Player)sender;
			if (p.hasPermission("sp.stop")) {
				if (args.length == 0) {
					if (isStopping) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("AdminInfo_spstop_on")));
					} else if (isStopping == false) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("AdminInfo_spstop_off")));
					}
				} else if (args.length == 1) {
					// The match ignores case, so "ON" and "On" both switch the flag on.
					if (args[0].equalsIgnoreCase("on")) {
						isStopping = true;
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("spstop_on")));
					} else if (args[0].equalsIgnoreCase("off")) {
						isStopping = false;
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("spstop_off")));
					} else {
						p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/spstop ON/OFF");
					}
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/spstop ON/OFF");
				}
			} else {
				// The no-permission text comes from the "nopermission" key.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}

}
