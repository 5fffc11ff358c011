/*
 * Handles /spcommand, by which a holder of sp.command picks one online player whose commands are
 * to be watched, or stops watching. The choice lands in the public static spCMD, t and spy fields.
 * The current spCMD and the spyc_player config flag decide whether a new name starts watching, is
 * refused or switches the target. Senders that are not players get no reply.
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
 * Spy toggle for commands. State is kept in static fields, so the whole server shares one switch,
 * one target and one watcher, and the last player to run it replaces spy.
 */
public class CMDspcommand implements CommandExecutor {

	public static boolean spCMD;
	public static Player t;
	public static Player spy;

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("spcommand") && sender instanceof Player) {

			spy = (Player) sender;
			if (spy.hasPermission("sp.command")) {
				// A config without the spyc_a_a key only triggers this warning; the command still
				// runs.
				if (!Main.cfg.contains("spyc_a_a")) {
					spy.sendMessage("§8[§eSpyPlus§8] §cPlease §4update/delete §cthe old §4config.yml§c!!!");
					spy.sendMessage("§8[§eSpyPlus§8] §7For help use /hsp update");
				}

				if (args.length == 1) {
						// exit clears the switch but leaves t pointing at the last target.
						if (args[0].equalsIgnoreCase("exit")) {
							spy.sendMessage("§8[§eSpyPlus§8] §7You don't get '§bcommands§7' anymore!");
							if (spCMD == true) {
								spCMD = false;
							}
							return true;
						}
						
						if(args[0].equalsIgnoreCase("leave")){
							// Re-dispatches /spcommand exit as the spy, so leave acts as another
							// name for exit.
							spy.performCommand("spcommand exit");
							return true;
						}
						
						if (Bukkit.getPlayer(args[0]) == null) {
							spy.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
							return true;
						}
						
						// Example: while off, /spcommand Steve sets t to Steve and turns on. While
						// on, spyc_player true keeps the old target and sends the spyc_a_a text,
						// and false retargets without toggling.
						if (spCMD == false) {
							t = Bukkit.getPlayer(args[0]);
							spy.sendMessage("§8[§eSpyPlus§8] §7You get now the §bcommands §7from §9"+ t.getName() +"§7.");
							spCMD = true;
						} else if (Main.cfg.getBoolean("spyc_player") == true) {
							if (spCMD == true) {
								spy.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("spyc_a_a")));
							}
						} else if (Main.cfg.getBoolean("spyc_player") == false && spCMD == true) {
							t = Bukkit.getPlayer(args[0]);
							spy.sendMessage("§8[§eSpyPlus§8] §7You get now the §bcommands §7from §9"+ t.getName() +"§7.");
						}
					
				} else {
					// Zero or several arguments only print the usage line.
					spy.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/spcommand PLAYER §cor §e/spcommand exit");
				}

			} else {
				spy.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;

	}
}
