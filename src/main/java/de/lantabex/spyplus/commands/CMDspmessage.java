package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Spy toggle for private messages. Like the command spy, its static fields give the whole server
 * one switch, one target and one watcher, and the last caller becomes p2.
 */
public class CMDspmessage implements CommandExecutor {

	public static boolean spCMD;
	public static Player t;
	public static Player p2;

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("spmessage") && sender instanceof Player) {
			
			p2 = (Player) sender;

			if (p2.hasPermission("sp.message")) {
				// Warning only: processing continues with the old config.
				if (!Main.cfg.contains("spymessage_a_a")) {
					p2.sendMessage("§8[§eSpyPlus§8] §cPlease §4update/delete §cthe old §4config.yml§c!!!");
					p2.sendMessage("§8[§eSpyPlus§8] §7For help use /hsp update");
				}
				
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("exit")) {
						p2.sendMessage(
								"§8[§eSpyPlus§8] §7You don't get '§bprivate chat messages§7' anymore!");
						if (spCMD) {
							spCMD = false;
						}
						return true;
					}
					
					if(args[0].equalsIgnoreCase("leave")){
						// Runs "spmessage exit" again as the player, so "leave" passes the same
						// checks and exit path.
						p2.performCommand("spmessage exit");
						return true;
					}

					if (Bukkit.getPlayer(args[0]) == null) {
						p2.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
						return true;
					}

					// getPlayer may match a name prefix, so messages use t.getName() rather than
					// the raw argument.

					if (!spCMD) {
						t = Bukkit.getPlayer(args[0]);
						p2.sendMessage("§8[§eSpyPlus§8] §7You get now the §bprivate chat messages §7from §9"
								+ t.getName() + "§7.");
						spCMD = true;
					} else if (Main.cfg.getBoolean("spymessage_player")) {
						if (spCMD) {
							p2.sendMessage(
									ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("spymessage_a_a")));
						}
					} else if (Main.cfg.getBoolean("spymessage_player") == false && spCMD == true) {
						t = Bukkit.getPlayer(args[0]);
						p2.sendMessage("§8[§eSpyPlus§8] §7You get now the §bprivate chat messages §7from §9"
								+ t.getName() + "§7.");
					}

				} else {
					p2.sendMessage(
							"§8[§eSpyPlus§8] §cPlease use §e/spmessage PLAYER §cor §e/spmessage exit");
				}

			} else {
				p2.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}

		return true;
	}
}
