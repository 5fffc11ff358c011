/*
 * Builds a status report for the sender, or with one argument for a named online player. It covers
 * online state, online time from onlinetime.yml, world, game mode, flight, mute state from
 * mutes.yml, health, food and level. The two branches repeat the same steps and differ only in
 * whose data they read. With two arguments and the word uuid it shows the target's UUID and
 * records it in UUIDs.yml. Senders need sp.info, and non-players get no reply.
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

public class CMDspinfo implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Both YAML files are reloaded from fixed paths relative to the server's working directory
		// on every call, even for senders this method then ignores. A missing file or key reads as
		// 0 or null.
		File mutesFile = new File("plugins/SpyPlus/mutes.yml");
		YamlConfiguration mutesCfg = YamlConfiguration.loadConfiguration(mutesFile);

		File onlineTimeFile = new File("plugins/SpyPlus/onlinetime.yml");
		YamlConfiguration onlineTimeCfg = YamlConfiguration.loadConfiguration(onlineTimeFile);

		if (command.getName().equalsIgnoreCase("spinfo") && sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("sp.info")) {
				if (args.length == 0) {

					p.sendMessage("§8[§eSpyPlus§8] §9Your §7informations are loading...");
					p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");

					if (p.isOnline()) {
						p.sendMessage("§8[§eSpyPlus§8] §9" + p.getName() + " §bis §fOnline");
					} else if (p.isOnline() == false) {
						p.sendMessage("§8[§eSpyPlus§8] §9" + p.getName() + " §bis §fOffline");
					}

					// format picks the layout: 1 prints days, hours and minutes, and 2 prints
					// hours and minutes. Any other value, including 0 from an absent key, prints
					// no online-time line. Example: format 1 with 1, 3 and 20 stored gives "1 days
					// 3 hours 20 minutes".
					final int format = onlineTimeCfg.getInt("format");
					final int hours = onlineTimeCfg.getInt(p.getName() + ".hours");
					final int minutes = onlineTimeCfg.getInt(p.getName() + ".minutes");
					final int days = onlineTimeCfg.getInt(p.getName() + ".days");

					if (format == 2) {
						p.sendMessage(
								"§8[§eSpyPlus§8] §bOnline time: §e" + hours + " §fhours §e" + minutes + " §fminutes");
					}

					if (format == 1) {
						p.sendMessage("§8[§eSpyPlus§8] §bOnline time: §e" + days + " §fdays §e" + hours + " §fhours §e"
								+ minutes + " §fminutes");
					}

					p.sendMessage("§8[§eSpyPlus§8] §bWorld: §f" + p.getWorld().getName());

					p.sendMessage("§8[§eSpyPlus§8] §bGameMode: §f" + p.getGameMode());

					p.sendMessage("§8[§eSpyPlus§8] §bFlying: §f" + p.isFlying());

					// Mute state is an int. 1 shows Yes with the stored reason, and 0 (also what a
					// player with no entry reads as) shows No plus any unmute reason. Any other
					// number shows no mute line.
					final int muted = mutesCfg.getInt("muted players." + p.getName());
					final String reason = mutesCfg.getString("reasons for mute." + p.getName());
					final String reasonun = mutesCfg.getString("reasons for unmute." + p.getName());

					if (muted == 1) {
						p.sendMessage("§8[§eSpyPlus§8] §bMuted: §fYes \n              §eReason: §f" + reason);
					} else if (muted == 0) {
						p.sendMessage("§8[§eSpyPlus§8] §bMuted: §fNo");
						if (reasonun != null) {
							p.sendMessage("§8[§eSpyPlus§8] §eReason for unmute: §f" + reasonun);
						}
					}

					// Health is cut to an int before halving into hearts, so 19.5 health becomes
					// 19 and prints 9.5; food 20 likewise prints 10.0.
					int hp = (int) p.getHealth();
					p.sendMessage("§8[§eSpyPlus§8] §bHealth: §f" + hp * 0.5);

					p.sendMessage("§8[§eSpyPlus§8] §bFood: §f" + p.getFoodLevel() * 0.5);

					p.sendMessage("§8[§eSpyPlus§8] §bLevel: §f" + p.getLevel());

					p.sendMessage("§6<>§4------------------§9" + p.getName() + "§4------------------§6<>");

				} else if (args.length == 1) {
					// Only online players are found; null leads to the not-online reply.
					final Player target = Bukkit.getPlayer(args[0]);

					if (target != null) {

						p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §7informations are loading...");
						p.sendMessage(
								"§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");

						if (target.isOnline()) {
							p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §bis §fOnline");
						} else if (target.isOnline() == false) {
							p.sendMessage("§8[§eSpyPlus§8] §9" + target.getName() + " §bis §fOffline");
						}

						final int format = onlineTimeCfg.getInt("format");
						final int hours = onlineTimeCfg.getInt(target.getName() + ".hours");
						final int minutes = onlineTimeCfg.getInt(target.getName() + ".minutes");
						final int days = onlineTimeCfg.getInt(target.getName() + ".days");

						if (format == 2) {
							p.sendMessage(
									"§8[§eSpyPlus§8] §bOnline time: §e" + hours + " §fhours §e" + minutes + " §fminutes");
						}

						if (format == 1) {
							p.sendMessage("§8[§eSpyPlus§8] §bOnline time: §e" + days + " §fdays §e" + hours
									+ " §fhours §e" + minutes + " §fminutes");
						}

						p.sendMessage("§8[§eSpyPlus§8] §bWorld: §f" + target.getWorld().getName());

						p.sendMessage("§8[§eSpyPlus§8] §bGameMode: §f" + target.getGameMode());

						p.sendMessage("§8[§eSpyPlus§8] §bFlying: §f" + target.isFlying());

						final int muted = mutesCfg.getInt("muted players." + target.getName());
						final String reason = mutesCfg.getString("reasons for mute." + target.getName());
						final String reasonun = mutesCfg.getString("reasons for unmute." + target.getName());

						if (muted == 1) {
							p.sendMessage(
									"§8[§eSpyPlus§8] §bMuted: §fYes \n              §eReason: §f" + reason);
						} else if (muted == 0) {
							p.sendMessage("§8[§eSpyPlus§8] §bMuted: §fNo");
							if (reasonun != null) {
								p.sendMessage("§8[§eSpyPlus§8] §eReason for unmute: §f" + reasonun);
							}
						}

						int hp = (int) target.getHealth();
						p.sendMessage("§8[§eSpyPlus§8] §bHealth: §f" + hp * 0.5);

						p.sendMessage("§8[§eSpyPlus§8] §bFood: §f" + target.getFoodLevel() * 0.5);

						p.sendMessage("§8[§eSpyPlus§8] §bLevel: §f" + target.getLevel());
						
						p.sendMessage(
								"§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");

					} else {
						p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
					}

				}

				// This check stands apart from the branches above, which never match two
				// arguments; three or more arguments get no reply at all.
				if (args.length == 2) {
					final File uuidFile = new File("plugins/SpyPlus/UUIDs.yml");
					final YamlConfiguration uuidCfg = YamlConfiguration.loadConfiguration(uuidFile);
					final Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// Any second word other than uuid shows nothing, though the file is still
						// saved below.
						if (args[1].equalsIgnoreCase("uuid")) {

							p.sendMessage(
									"§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");

							final String uuid = target.getUniqueId().toString();
							p.sendMessage("§8[§eSpyPlus§8] §bUUID: §f" + uuid);

							// Stores the UUID under UUIDs.<name>, replacing any earlier entry for
							// that name.
							uuidCfg.set("UUIDs." + target.getName(), uuid);

							p.sendMessage(
									"§6<>§4------------------§9" + target.getName() + "§4------------------§6<>");

						}
					} else {
						p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
					}
					try {
						// Runs whenever two arguments are given, even if the target was offline or
						// nothing was set, writing the file back as it was loaded.
						uuidCfg.save(uuidFile);
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}

		return true;
	}

}
