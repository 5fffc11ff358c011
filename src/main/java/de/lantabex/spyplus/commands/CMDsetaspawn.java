/*
 * /setaspawn records the sender's current world, coordinates, yaw, pitch and name under the single
 * "aspawn" key in plugins/SpyPlus/aspawn.yml. It then sends the "adminspawn" message from the main
 * config. Any arguments get a usage hint instead.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDsetaspawn implements CommandExecutor {

	public HashMap<String, String> aspawns = new HashMap<String, String>();

	ArrayList<String> aspawn = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("setaspawn") && sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("sp.setaspawn")) {

				if (args.length == 0) {

					File file = new File("plugins/SpyPlus/aspawn.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

					// Every call writes the same keys, so only the most recent spawn is kept.
					cfg.set("aspawn" + ".World", p.getLocation().getWorld().getName());
					cfg.set("aspawn" + ".Player", p.getName());
					cfg.set("aspawn" + ".X", p.getLocation().getX());
					cfg.set("aspawn" + ".Y", p.getLocation().getY());
					cfg.set("aspawn" + ".Z", p.getLocation().getZ());
					cfg.set("aspawn" + ".Yaw", p.getLocation().getYaw());
					cfg.set("aspawn" + ".Pitch", p.getLocation().getPitch());
					try {
						// An IOException is only printed, and the confirmation below is still
						// sent.
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.cfg.getString("adminspawn")));
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cOnly use §e/setaspawn");
				}

			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
