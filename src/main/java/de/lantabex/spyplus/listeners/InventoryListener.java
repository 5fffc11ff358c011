package de.lantabex.spyplus.listeners;

import de.lantabex.spyplus.commands.CMDtrack;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * The /spkit menu: no item can be taken, and each button runs its command as the clicking player.
 */
public class InventoryListener implements Listener {

	/**
	 * Cancels a click in the menu with this title, so that no item can be taken, and gives the
	 * clicked item's name; null for a click anywhere else.
	 */
	static String button(InventoryClickEvent e, String title) {
		if (!e.getInventory().getName().equals(title) || e.getCurrentItem() == null) {
			return null;
		}
		e.setCancelled(true);
		return e.getCurrentItem().getItemMeta().getDisplayName();
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String name = button(e, "§8[§eSpyPlus§8]");
		Player p = (Player) e.getWhoClicked();
		if ("§4close".equals(name)) {
			p.closeInventory();
		} else if ("§cspStopOn".equals(name)) {
			p.performCommand("spstop on");
		} else if ("§aspStopOff".equals(name)) {
			p.performCommand("spstop off");
		} else if ("§9Tracker".equals(name)) {
			p.performCommand(CMDtrack.isTracking ? "tracker off" : "tracker on");
		} else if ("§aGame§cMode".equals(name)) {
			p.performCommand("kitgm");
		}
	}

}
