/*
 * /party starts a countdown broadcast to every online player. When it reaches zero, each online
 * player gets one diamond and hears a sound, and the countdown resets. The countdown state is kept
 * in instance fields of this executor, so while one countdown runs a second /party call is
 * refused.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMDparty implements CommandExecutor {

	private int taskID;
	/**
	 * The count starts at 11 because run decreases it before checking, so the first tick announces
	 * 10.
	 */
	private int seconds = 11;
	/**
	 * Set before scheduling and cleared only at the end of the countdown, so it guards against
	 * starting a second overlapping task.
	 */
	private boolean isRunning = false;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
		if (command.getName().equalsIgnoreCase("party") && sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sp.party")) {
				if (args.length == 0) {
					if (isRunning == false) {
						this.isRunning = true;

						// Runs on the main server thread with no delay and repeats every 20 ticks,
						// about once a second. Announcements come at 10, 5, 3, 2 and 1, and the
						// payout comes about ten seconds after the call.
						taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

							public void run() {

								seconds--;
								if (seconds == 10) {
									Bukkit.broadcastMessage("§aDie Party startet in §c§l" + seconds + " §aSekunden");
								}
								if (seconds == 5) {
									Bukkit.broadcastMessage("§aDie Party startet in §c§l" + seconds + " §aSekunden");
								}
								if (seconds == 3) {
									Bukkit.broadcastMessage("§aDie Party startet in §c§l" + seconds + " §aSekunden");
								}
								if (seconds == 2) {
									Bukkit.broadcastMessage("§aDie Party startet in §c§l" + seconds + " §aSekunden");
								}
								if (seconds == 1) {
									Bukkit.broadcastMessage("§aDie Party startet in §c§l" + seconds + " §aSekunde");
								}
								if (seconds == 0) {
									Bukkit.broadcastMessage("§a It starts NOW");

									for (Player player : Bukkit.getOnlinePlayers()) {
										player.getInventory().addItem(new ItemStack(Material.DIAMOND));
										player.playSound(player.getLocation(), Sound.ENTITY_HORSE_DEATH, 1, 1);

									}

									// Cancelling the task and restoring both fields lets a later
									// /party start cleanly from 11.
									Bukkit.getScheduler().cancelTask(taskID);
									isRunning = false;
									seconds = 11;
								}

							}
						}, 0, 20);
					} else {
						p.sendMessage("§cstartet bereits!");
					}

				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cOnly use §e/party");
				}

			} else {

				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}

		}
		return true;
	}

}
