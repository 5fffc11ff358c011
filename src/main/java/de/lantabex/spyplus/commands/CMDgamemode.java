/*
 * Handles /gm, which sets a game mode from the numbers 0 to 3: 0 is SURVIVAL, 1 CREATIVE, 2
 * ADVENTURE and 3 SPECTATOR. With one argument it changes the sender's mode; with two, the mode
 * comes first, then the name of an online player. A non-number or an out-of-range number stops
 * early with a message.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDgamemode implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (command.getName().equalsIgnoreCase("gm") && (sender instanceof Player)) {
			Player p = (Player)sender;
			if (p.hasPermission("sp.gm")) {
				if (args.length == 1) {
					int gm;
					try {
						// Input such as "creative" throws here and is echoed back in the error.
						gm = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						p.sendMessage("§8[§eSpyPlus§8] §cYou can't use §e" + args[0] + "§c!");
						return true;
					}
					// After this check only 0 to 3 remain, so one of the branches below always
					// matches. For example, 4 or -1 is rejected here.
					if (gm < 0 || gm > 3) {
						p.sendMessage("§8[§eSpyPlus§8] §cOnly 0, 1, 2 or 3!");
						return true;
					}
					if (gm == 0) {
						p.setGameMode(GameMode.SURVIVAL);
					} else if (gm == 1) {
						p.setGameMode(GameMode.CREATIVE);
					} else if (gm == 2) {
						p.setGameMode(GameMode.ADVENTURE);
					} else if (gm == 3) {
						p.setGameMode(GameMode.SPECTATOR);
					}
					// The confirmation shows the number, not the name of the mode.
					p.sendMessage("§7You are now in GameMode §a" + gm + "§7!");
				} else if (args.length == 2) {
					// The target is looked up before the mode is parsed, so an offline name is
					// reported even when the mode is also invalid.
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						int gm;
						try {
							gm = Integer.parseInt(args[0]);
						} catch (NumberFormatException e) {
							p.sendMessage("§8[§eSpyPlus§8] §cYou can't use §e" + args[0] + "§c!");
							return true;
						}
						if (gm < 0 || gm > 3) {
							p.sendMessage("§8[§eSpyPlus§8] §cOnly 0, 1, 2 or 3 PLAYER§c!");
							return true;
						}
						if (gm == 0) {
							target.setGameMode(GameMode.SURVIVAL);
						} else if (gm == 1) {
							target.setGameMode(GameMode.CREATIVE);
						} else if (gm == 2) {
							target.setGameMode(GameMode.ADVENTURE);
						} else if (gm == 3) {
							target.setGameMode(GameMode.SPECTATOR);
						}
						// The name is shown as typed, not as the player's actual name. The target
						// gets no message.
						p.sendMessage("§8[§eSpyPlus§8] §9" + args[1] + " §7is now in GameMode §a" + gm + "§7!");
					} else {
						p.sendMessage("§8[§eSpyPlus§8] §cPlayer §9" + args[1] + " §cis not online!");
					}
				} else {
					// Zero arguments, or three or more, fall here.
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/gm 0, 1, 2 or 3 PLAYER§c!");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		// True is returned on every path, including non-player senders, who get no reply.
		return true;
	}

}
