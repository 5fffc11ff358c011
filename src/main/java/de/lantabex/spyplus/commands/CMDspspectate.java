/*
 * Lets a holder of sp.spectate view through another online player's camera by sending a camera
 * packet, switching to spectator and teleporting to them, and undoes this with /spspectate leave.
 * The modes map, kept per executor instance, carries the old game mode between the two calls. /inv
 * save and /inv get are dispatched as the player around them. Other argument counts give no reply.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.PacketPlayOutCamera;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMDspspectate implements CommandExecutor {

	/** The game mode each spectating player had before, given back on "leave". */
	private HashMap<UUID, GameMode> modes = new HashMap<>();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("spspectate") && sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("sp.spectate")) {
				if (args.length == 1) {

					// Checked first, so a player literally named leave can't be spectated.
					if (args[0].equalsIgnoreCase("leave")) {
						// A camera packet carrying the player's own entity id returns the view to
						// the player.
						PacketPlayOutCamera camera = new PacketPlayOutCamera();
						camera.a = p.getEntityId();
						p.performCommand("inv get");
						// remove clears the entry, so the next spectate saves mode and inventory
						// again.
						if (modes.containsKey(p.getUniqueId())) p.setGameMode(modes.remove(p.getUniqueId()));
						((CraftPlayer) p).getHandle().playerConnection.sendPacket(camera);
					} else if (Bukkit.getPlayer(args[0]) != null) {
						// The same-object comparison keeps a player from spectating themselves.
						if (Bukkit.getPlayer(args[0]) != p) {

							Player target = Bukkit.getPlayer(args[0]);

							PacketPlayOutCamera camera = new PacketPlayOutCamera();
							camera.a = target.getEntityId();
							// Packet senden
							((CraftPlayer) p).getHandle().playerConnection.sendPacket(camera);
							// The inventory and game mode are saved before the first switch to spectator
							// and restored on "leave".
							if (modes.putIfAbsent(p.getUniqueId(), p.getGameMode()) == null) p.performCommand("inv save");
							p.setGameMode(GameMode.SPECTATOR);
							p.teleport(target);

							p.sendMessage(
									"§8[§eSpyPlus§8] §9" + target.getName() + " §7shouldn't go 50 Blocks away!");
						} else {
							p.sendMessage("§cYou can't spectate yourselfe!");
						}
					} else {
						p.sendMessage("§cPlayer §9" + args[0] + "§c is not online!");
					}
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}

		return true;
	}
}
