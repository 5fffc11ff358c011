/*
 * Teleports a permitted player to the spot saved in plugins/SpyPlus/aspawn.yml under the keys
 * aspawn.World, X, Y, Z, Yaw and Pitch. The file is read again on every use, so no copy is kept
 * between calls. If the world cannot be resolved, the player is told to set it first. After
 * teleporting, a message from Main.cfg is sent only if it is enabled and present.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDaspawn implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("aspawn") && (sender instanceof Player)) {
			Player p = (Player)sender;
			if (p.hasPermission("sp.aspawn")) {
				if (args.length == 0) {
					// The path is relative to the server's working directory.
					File file = new File("plugins/SpyPlus/aspawn.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					String worldName = cfg.getString("aspawn.World");
					// A missing key and an unknown or unloaded world both end up as null, and both
					// are reported as "not set".
					World w = worldName == null ? null : Bukkit.getWorld(worldName);
					if (w == null) {
						p.sendMessage("§8[§eSpyPlus§8] §cYou must set the AdminSpawn first! §e/setaspawn");
					} else {
						// A missing coordinate reads as 0.0 rather than failing.
						double x = cfg.getDouble("aspawn.X");
						double y = cfg.getDouble("aspawn.Y");
						double z = cfg.getDouble("aspawn.Z");
						// Yaw and pitch are read as doubles and narrowed to float, because
						// Location takes floats for these.
						float yaw = (float) cfg.getDouble("aspawn.Yaw");
						float pitch = (float) cfg.getDouble("aspawn.Pitch");
						Location loc = new Location(w, x, y, z, yaw, pitch);
						
						String tpm = Main.cfg.getString("tpmessage");
						boolean etm = Main.cfg.getBoolean("enabletpmessage");
						// These two conditions are exact complements, so exactly one branch
						// teleports the player. The second branch also sends the message, with '&'
						// colour codes translated.
						if (!etm || tpm == null) {
							p.teleport(loc);
						}
						if (etm && tpm != null) {
							p.teleport(loc);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("tpmessage")));
						}
					}
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cOnly use §e/aspawn");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		// True is returned in every case, so Bukkit never shows the usage text. Senders that are
		// not players get no reply.
		return true;
	}

}
