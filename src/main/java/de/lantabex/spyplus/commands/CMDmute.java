/*
 * Handles three forms of /mute: "info" shows the sender's own state, "info <name>" shows another
 * player's state, and "<name> <reason...>" mutes an online player. The state lives in
 * plugins/SpyPlus/mutes.yml, which is reloaded on every call. Its "muted players" section holds 0
 * or 1 per name, and the "reasons for mute" and "reasons for unmute" sections hold the reason
 * texts. The three permission blocks run one after another. Each failed check sends the
 * no-permission text and moves on, so one call can send that text more than once.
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

public class CMDmute implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Reading the file on every call means changes saved by earlier calls are picked up; a
		// missing file yields an empty configuration.
		File file = new File("plugins/SpyPlus/mutes.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (command.getName().equalsIgnoreCase("mute") && sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("sp.muteinfo")) {
				if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
					String reason = cfg.getString("reasons for mute." + p.getName());
					// getInt gives 0 for an absent key, so a player with no record reads as not
					// muted; any value other than 0 or 1 prints nothing.
					int mutes = cfg.getInt("muted players." + p.getName());
					if (mutes == 0) {
						p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");
						p.sendMessage("§8[§eSpyPlus§8] §7You are not muted!");
						p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");
					}

					if (mutes == 1) {
						p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");
						p.sendMessage("§8[§eSpyPlus§8] §7You are muted!");
						p.sendMessage("§8[§eSpyPlus§8] §bReason: §f" + reason);
						p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");
					}
					return true;
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}

			if (p.hasPermission("sp.muteinfoplayer")) {
				if (args.length == 2 && args[0].equalsIgnoreCase("info")) {
					String t = args[1];
					// A stored record stays under "reasons for mute", also after an unmute.
					if (cfg.contains("reasons for mute." + t)) {
						String reason = cfg.getString("reasons for mute." + t);
						String reasonun = cfg.getString("reasons for unmute." + t);
						// Here the mute flag and both reasons come from the exact name that was
						// typed.
						int mutes = cfg.getInt("muted players." + t);
						if (mutes == 0) {
							p.sendMessage("§6<>§4------------------§9" + t + "§4------------------§6<>");
							p.sendMessage("§8[§eSpyPlus§8] §9" + t + " §7is not muted!");
							if (reasonun != null) {
								p.sendMessage("§8[§eSpyPlus§8] §bReason for unmute: §f" + reasonun);
							}
							p.sendMessage("§6<>§4------------------§9" + t + "§4------------------§6<>");
						}

						if (mutes == 1) {
							p.sendMessage("§6<>§4------------------§9" + t + "§4------------------§6<>");
							p.sendMessage("§8[§eSpyPlus§8] §9" + t + " §7is muted!");
							p.sendMessage("§8[§eSpyPlus§8] §bReason: §f" + reason);
							p.sendMessage("§6<>§4------------------§9" + t + "§4------------------§6<>");
						}

					} else if (Bukkit.getPlayer(t) != null) {
						@SuppressWarnings("deprecation")
						Player target = Bukkit.getPlayer(args[1]);
						String reason = cfg.getString("reasons for mute." + target.getName());
						String reasonun = cfg.getString("reasons for unmute." + target.getName());
						int mutes = cfg.getInt("muted players." + target.getName());
						if (mutes == 0) {
							p.sendMessage("§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");
							p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §7is not muted!");
							if (reasonun != null) {
								p.sendMessage("§8[§eSpyPlus§8] §bReason for unmute: §f" + reasonun);
							}
							p.sendMessage("§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");
						}
						if (mutes == 1) {
							p.sendMessage("§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");
							p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §7is muted!");
							p.sendMessage("§8[§eSpyPlus§8] §bReason: §f" + reason);
							p.sendMessage("§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");
						}

					} else {
						p.sendMessage("§cPlayer §9" + t + "§c is not online!");
					}

					return true;
				}

			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}

			if (p.hasPermission("sp.mute")) {
				// Fewer than two arguments skips this block, and the method returns false.
				if (args.length >= 2) {

					String msg = "";
					@SuppressWarnings("deprecation")
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// Every argument after the name gets a trailing space, so "/mute Bob spam
						// links" stores the reason "spam links ".
						for (int i = 1; i < args.length; i++) {
							msg = msg + args[i] + " ";
						}
						// A player is muted only when the stored flag is 0 or absent; a flag of 1
						// just produces the "already muted" reply.
						int mutes = cfg.getInt("muted players." + target.getName());
						if (mutes == 0) {

							cfg.set("muted players." + target.getName(), 1);
							cfg.set("reasons for mute." + target.getName(), msg);
							cfg.saveToString();
							p.sendMessage("§8[§eSpyPlus§8] §7You muted §9" + target.getName() + " §7!");
							target.sendMessage("§8[§eSpyPlus§8] §cYou are now muted! §eReason: " + msg);

						} else if (mutes == 1) {

							p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §7is already muted!");

						}
						try {
							// The file is written even when nothing changed; an IOException is
							// only printed, and the sender still sees success.
							cfg.save(file);

						} catch (IOException e) {
							e.printStackTrace();
						}
						return true;
					}
					// Reached when the named player is offline; execution then falls through to
					// return false.
					p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
				}
			} else {

				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		// Returning false makes Bukkit send the command's usage text to the sender.
		return false;
	}
}
