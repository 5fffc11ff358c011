/*
 * Lets a sending player with sp.sp either reload the whole server with no arguments or store
 * format 1 or 2 in onlinetime.yml, which StartTest shows switching /onlinetime between
 * days-hours-minutes and hours-minutes.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /sp reloads the server; /sp format 1 or 2 sets the online time format that Main's timer,
 * CMDonlinetime and CMDspinfo read from onlinetime.yml.
 */
public class CMDsp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("sp") && sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sp.sp")) {
				if (args.length == 0) {
					p.sendMessage("§8[§eSpyPlus§8] §7Reloading the server...");
					Bukkit.reload();
				} else if (args.length == 2 && args[0].equalsIgnoreCase("format") && args[1].matches("[12]")) {
					File file = new File("plugins/SpyPlus/onlinetime.yml");
					// Loading and saving the whole file keeps every player entry next to the
					// format key.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					// Only 1 or 2 reach this line, because matches needs the whole argument to
					// fit, so parseInt cannot fail; 3 or 12 get the usage message instead.
					cfg.set("format", Integer.parseInt(args[1]));
					try {
						// A failed save is only printed, and the confirmation below is still sent.
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage("§8[§eSpyPlus§8] §7The online time format is now §e" + args[1] + "§7!");
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/sp §cor §e/sp format 1/2");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
