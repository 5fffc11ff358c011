/*
 * Handles the kitgm command for players holding the sp.kitgm permission by building a 27-slot menu
 * and opening it for them. Every slot is first covered with the same glass pane, then six named
 * items are placed on top: four game-mode buttons in the middle row, a close item in the top-right
 * corner and a back item in the bottom-right corner. Extra arguments get a usage hint, and a
 * missing permission gets the configured no-permission text.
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

public class CMDkitgm implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Three rows of nine slots, so valid slots run from 0 to 26; the fill loop and the slot
		// numbers below depend on this value.
		int size = 27;

		// Console senders and other command names fall straight through to the final return true,
		// so they get no reply.
		if (command.getName().equalsIgnoreCase("kitgm") && sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("sp.kitgm")) {
				if (args.length == 0) {
					// A null holder gives an inventory that is not tied to any block or entity.
					Inventory inv = Bukkit.getServer().createInventory(null, size, "§8[§eSpyPlus§8] §4GameMode");

					ItemStack barrier = new ItemStack(Material.BARRIER);
					barrier.setAmount(1);
					ItemMeta barrierMeta = barrier.getItemMeta();
					barrierMeta.setDisplayName("§4close");
					barrier.setItemMeta(barrierMeta);

					ItemStack back = new ItemStack(Material.ENDER_PEARL);
					back.setAmount(1);
					ItemMeta backMeta = back.getItemMeta();
					backMeta.setDisplayName("§aback");
					back.setItemMeta(backMeta);

					ItemStack survival = new ItemStack(Material.WOOD_SWORD);
					survival.setAmount(1);
					ItemMeta survivalMeta = survival.getItemMeta();
					survivalMeta.setDisplayName("§aSURVIVAL");
					survival.setItemMeta(survivalMeta);

					ItemStack creative = new ItemStack(Material.GOLDEN_APPLE);
					creative.setAmount(1);
					ItemMeta creativeMeta = creative.getItemMeta();
					creativeMeta.setDisplayName("§aCREATIVE");
					creative.setItemMeta(creativeMeta);

					ItemStack adventure = new ItemStack(Material.IRON_SWORD);
					adventure.setAmount(1);
					ItemMeta adventureMeta = adventure.getItemMeta();
					adventureMeta.setDisplayName("§aADVENTURE");
					adventure.setItemMeta(adventureMeta);

					ItemStack spectate = new ItemStack(Material.COMPASS);
					spectate.setAmount(1);
					ItemMeta spectateMeta = spectate.getItemMeta();
					spectateMeta.setDisplayName("§7SPECTATE");
					spectate.setItemMeta(spectateMeta);

					// The short damage value 15 picks the pane's colour variant under the legacy
					// material API.
					ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
					filler.setAmount(1);
					ItemMeta fillerMeta = filler.getItemMeta();
					// The name is only a colour code, so the pane shows no readable name when
					// hovered.
					fillerMeta.setDisplayName("§7");
					filler.setItemMeta(fillerMeta);

					// Filling runs before the buttons are placed because setItem overwrites a
					// slot; reversing the order would cover every button with glass.
					for (int slot = 0; slot != size; slot++) {
						inv.setItem(slot, filler);
					}

					// Slots count row by row from the top left: 8 ends the first row, 10, 12, 14
					// and 16 are every other slot of the middle row, and 26 ends the last row.
					inv.setItem(8, barrier);
					inv.setItem(10, survival);
					inv.setItem(12, creative);
					inv.setItem(14, adventure);
					inv.setItem(16, spectate);
					inv.setItem(26, back);

					p.openInventory(inv);
				} else {
					p.sendMessage("§8[§eSpyPlus§8] §cOnly use §e/kitgm");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
