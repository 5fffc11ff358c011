package de.lantabex.spyplus.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * The /kitgm menu: no item can be taken; each mode runs /gm as the clicking player, back opens
 * /spkit again.
 */
public class GameModeInventoryListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String name = InventoryListener.button(e, "§8[§eSpyPlus§8] §4GameMode");
		Player p = (Player) e.getWhoClicked();
		if ("§4close".equals(name)) {
			p.closeInventory();
		} else if ("§aSURVIVAL".equals(name)) {
			p.performCommand("gm 0");
		} else if ("§aCREATIVE".equals(name)) {
			p.performCommand("gm 1");
		} else if ("§aADVENTURE".equals(name)) {
			p.performCommand("gm 2");
		} else if ("§7SPECTATE".equals(name)) {
			p.performCommand("gm 3");
		} else if ("§aback".equals(name)) {
			p.performCommand("spkit");
		}
	}

}
