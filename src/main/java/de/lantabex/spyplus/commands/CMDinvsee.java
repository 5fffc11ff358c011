/*
 * Opens the inventory of the online player named in the single argument for a sending player who
 * holds sp.invsee; a missing name or extra arguments get a message, and a console sender gets
 * nothing.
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
 * Opens an online player's inventory to the sender.
 */
public class CMDinvsee implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("spinvsee") && sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sp.invsee")) {
				if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						p.openInventory(target.getInventory());
					} else {
						p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
					}
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/spinvsee PLAYER");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		// Always true, so the server never prints the command's usage line; wrong input is
		// answered by the messages above.
		return true;
	}
}
