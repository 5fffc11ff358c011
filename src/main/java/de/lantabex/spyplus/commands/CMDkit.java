/*
 * Opens a five-row chest menu for players holding sp.kit. Every slot is first filled with a
 * blank-named glass pane, then five named items are placed over it at fixed slots, and the menu is
 * shown to the player. The menu is built fresh on each call and nothing here reacts to clicks on
 * it.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMDkit implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Bukkit needs a multiple of 9 here, at most 54. The items below use slots up to 15, so
		// size must be at least 18. For example, 9*5 = 45 gives five rows.
		int size = 9*5; //You can use 9, 18, 27,... in size. (max = 54) | 9*5 = 45, 9*3 = 27
		
		// Console senders fall through with no message; only /spkit with no arguments opens the
		// menu.
		if(command.getName().equalsIgnoreCase("spkit") && sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("sp.kit")) {
				if(args.length == 0) {
					// A null holder makes an inventory not tied to any block or entity; the title
					// string is shown at the top of the menu.
					Inventory inv = Bukkit.getServer().createInventory(null, size, "§8[§eSpyPlus§8]");
					ItemStack b = new ItemStack(Material.BARRIER);
					b.setAmount(1);
		        	ItemMeta imb = b.getItemMeta();
		        	imb.setDisplayName("§4close");
		        	b.setItemMeta(imb);
		        	ItemStack r = new ItemStack(Material.REDSTONE_BLOCK);
		        	r.setAmount(1);
		        	ItemMeta imr = r.getItemMeta();
		        	imr.setDisplayName("§cspStopOn");
		        	r.setItemMeta(imr);
		        	ItemStack r2 = new ItemStack(Material.EMERALD_BLOCK);
		        	r2.setAmount(1);
		        	ItemMeta imr2 = r2.getItemMeta();
		        	imr2.setDisplayName("§aspStopOff");
		        	r2.setItemMeta(imr2);
		        	ItemStack sg = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		        	sg.setAmount(1);
		        	ItemMeta imsg = sg.getItemMeta();
		        	imsg.setDisplayName("§7");
		        	sg.setItemMeta(imsg);
		        	ItemStack tr = new ItemStack(Material.BEDROCK);
		        	tr.setAmount(1);
		        	ItemMeta imtr = tr.getItemMeta();
		        	imtr.setDisplayName("§9Tracker");
		        	tr.setItemMeta(imtr);
		        	ItemStack gm = new ItemStack(Material.NETHER_STAR);
		        	gm.setAmount(1);
		        	ItemMeta imgm = gm.getItemMeta();
		        	imgm.setDisplayName("§aGame§cMode");
		        	gm.setItemMeta(imgm);
		        	
					// Fills slots 0 to 44 with the filler pane; the named items must be set after
					// this loop, otherwise it would overwrite them.
					for(int o = 0; o != size; o++) {
						inv.setItem(o, sg);
					}
					// A slot maps to row slot / 9 and column slot % 9: 8 is the top row's last
					// cell, and 10, 11, 13 and 15 sit in the second row at columns 1, 2, 4 and 6.
					inv.setItem(8, b);
					inv.setItem(10, r);
					inv.setItem(11, r2);
					inv.setItem(13, tr);
					inv.setItem(15, gm);
					p.openInventory(inv);
				      return true;
				}else
					p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/spkit");
			}else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
		}
		return true;
	}
}
