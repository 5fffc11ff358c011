/*
 * Shows online time read from plugins/SpyPlus/onlinetime.yml, either the sender's own with no
 * arguments or a named player's with one argument, each under its own permission. A top-level
 * "format" key chooses the layout: 1 shows days, hours and minutes, and 2 shows hours and minutes.
 * Any other value prints nothing. The values are only read here; nothing in this command counts or
 * writes them.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDonlinetime implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("onlinetime")) {
			// p is null for the console, but it is only used inside the player branch below.
			Player p = sender instanceof Player ? (Player) sender : null;
			if (sender instanceof Player) {
				File file = new File("plugins/SpyPlus/onlinetime.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

				// The two permission blocks are checked one after another whatever the arguments
				// are, so lacking either permission sends the no-permission text even when the
				// other form was used.
				if (p.hasPermission("sp.onlinetime")) {
					if (args.length == 0) {

						int format = cfg.getInt("format");
						int hours = cfg.getInt(p.getName() + ".hours");
						int minutes = cfg.getInt(p.getName() + ".minutes");
						// Missing keys read as 0, so a player with no record sees zeros instead of
						// an error.
						int days = cfg.getInt(p.getName() + ".days");
						if (format == 2) {
							p.sendMessage("§7You have an online time of: §e" + hours + " §7hours §e" + minutes
									+ " §7minutes");
						}
						if (format == 1) {
							p.sendMessage("§7You have an online time of: §e" + days + " §7days §e" + hours
									+ " §7hours §e" + minutes + " §7minutes");
						}
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
				}

				if (p.hasPermission("sp.onlinetimeplayer")) {
					if (args.length == 1) {
						String t = args[0];
						// contains checks for a section named exactly as typed, so offline players
						// can be looked up but a different name case will not match.
						if (cfg.contains(t)) {
							int format = cfg.getInt("format");
							int hours = cfg.getInt(t + ".hours");
							int minutes = cfg.getInt(t + ".minutes");
							int days = cfg.getInt(t + ".days");

							if (format == 2) {
								p.sendMessage("§8[§eSpyPlus§8] §9" + t + " §7has an online time of: §e" + hours
										+ " §7hours §e" + minutes + " §7minutes");
							}

							if (format == 1) {
								p.sendMessage("§8[§eSpyPlus§8] §9" + t + " §7has an online time of: §e" + days
										+ " §7days §e" + hours + " §7hours §e" + minutes + " §7minutes");
							}
						} else {
							p.sendMessage("§8[§eSpyPlus§8] §9" + t + " §7has no online time! (help? §e/hsp ot§7)");
						}

					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
				}

			} else {
				sender.sendMessage("§8[§eSpyPlus§8] §cYou must be a player! §7(help? §e/hsp ot§7)");
			}
		}
		return true;
	}

}
