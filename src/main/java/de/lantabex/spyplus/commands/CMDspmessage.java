/*
 * Handles /spmessage, which lets a holder of sp.message choose one online player whose private
 * chat messages are to be watched, or stop. Its public static fields hold the state. The branches
 * follow the command spy step for step but read the spymessage_a_a and spymessage_player config
 * keys.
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
 * Spy toggle for private messages. Like the command spy, its static fields give the whole server
 * one switch, one target and one watcher, and the last caller becomes spy.
 */
public class CMDspmessage implements CommandExecutor {

	public static boolean spMSG;
	public static Player t;
	public static Player spy;

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("spmessage") && sender instanceof Player) {
			
			spy = (Player) sender;

			if (spy.hasPermission("sp.message")) {
				// A missing spymessage_a_a key only warns; the command goes on.
				if (!Main.cfg.contains("spymessage_a_a")) {
					spy.sendMessage("§8[§eSpyPlus§8] §cPlease §4update/delete §cthe old §4config.yml§c!!!");
					spy.sendMessage("§8[§eSpyPlus§8] §7For help use /hsp update");
				}
				
				if (args.length == 1) {
					// exit turns spMSG off but keeps t set to the last target.
					if (args[0].equalsIgnoreCase("exit")) {
						spy.sendMessage(
								"§8[§eSpyPlus§8] §7You don't get '§bprivate chat messages§7' anymore!");
						if (spMSG) {
							spMSG = false;
						}
						return true;
					}
					
					if(args[0].equalsIgnoreCase("leave")){
						// leave re-sends /spmessage exit as the spy, making it another name for
						// exit.
						spy.performCommand("spmessage exit");
						return true;
					}

					if (Bukkit.getPlayer(args[0]) == null) {
						spy.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
						return true;
					}


					// When already on, spymessage_player true refuses a new target with the
					// configured text, and false replaces t while spMSG stays true.
					if (!spMSG) {
						t = Bukkit.getPlayer(args[0]);
						spy.sendMessage("§8[§eSpyPlus§8] §7You get now the §bprivate chat messages §7from §9"
								+ t.getName() + "§7.");
						spMSG = true;
					} else if (Main.cfg.getBoolean("spymessage_player")) {
						if (spMSG) {
							spy.sendMessage(
									ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("spymessage_a_a")));
						}
					} else if (Main.cfg.getBoolean("spymessage_player") == false && spMSG == true) {
						t = Bukkit.getPlayer(args[0]);
						spy.sendMessage("§8[§eSpyPlus§8] §7You get now the §bprivate chat messages §7from §9"
								+ t.getName() + "§7.");
					}

				} else {
					// Zero or several arguments only print usage.
					spy.sendMessage(
							"§8[§eSpyPlus§8] §cPlease use §e/spmessage PLAYER §cor §e/spmessage exit");
				}

			} else {
				spy.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}

		return true;
	}
}
