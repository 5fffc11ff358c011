/*
 * Restores full health and food for the sending player or, with one name argument, for that online
 * player, and tells both of them; a console sender or another command name does nothing and still
 * returns true.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Gives full health and food to the sender, or to an online player named in the argument.
 */
public class CMDheal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("heal") && sender instanceof Player) {
			Player p = (Player) sender;
			// Permission is checked before the arguments, so a sender without sp.heal gets the
			// configured nopermission text, with its & codes translated, whatever arguments were
			// given.
			if (p.hasPermission("sp.heal")) {
				if (args.length == 0) {
					p.setHealth(20);
					p.setFoodLevel(20);
					p.sendMessage("§8[§eSpyPlus§8] §aYou have been healed!");
				} else if (args.length == 1) {
					// An unknown or offline name gives null here and ends in the not-online
					// message.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						target.setHealth(20);
						target.setFoodLevel(20);
						target.sendMessage("§8[§eSpyPlus§8] §aYou have been healed!");
						p.sendMessage("§8[§eSpyPlus§8] §7You healed §9" + target.getName() + "§7!");
					} else {
						p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
					}
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/heal §cor §e/heal PLAYER");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
