package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles "/spinv save" and "/spinv get" for players holding "sp.inv".
 */
public class CMDinv implements CommandExecutor {

	/**
	 * Saved contents live only in memory, keyed by the player's UUID so they outlast a rejoin, and
	 * are lost when the plugin is disabled. A second save replaces the first. Entries are never
	 * removed here, so "get" can be repeated.
	 */
	private HashMap<UUID, ItemStack[]> inv = new HashMap<>();	
		
	@Override
	public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {
				
		if(command.getName().equalsIgnoreCase("spinv") && sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("sp.inv")) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("save")) {
						// Stores the snapshot before clearing the inventory, so the items end up
						// only in the map.
						inv.put(p.getUniqueId(), p.getInventory().getContents());
						p.getInventory().clear();
						p.sendMessage("§8[§eSpyPlus§8] §aSaved inventory!");
					}else
						if(args[0].equalsIgnoreCase("get")) {
							// A player who never saved has no entry, so null means "nothing to
							// restore".
							if(inv.get(p.getUniqueId()) != null) {
								p.getInventory().setContents(inv.get(p.getUniqueId()));	
								p.sendMessage("§8[§eSpyPlus§8] §aSuccessfully loaded your inventory!");
							}else
								p.sendMessage("§8[§eSpyPlus§8] §cYou must save your invenory! §e/spinv save");
						}else
							p.sendMessage("§8[§eSpyPlus§8] §7Please use §e/spinv SAVE/GET" );
				}else
					p.sendMessage("§8[§eSpyPlus§8] §7Please use §e/spinv SAVE/GET" );
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
		}
		return true;
	}
}
