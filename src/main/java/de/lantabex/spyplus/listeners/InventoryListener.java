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

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("§8[§eSpyPlus§8]") || e.getCurrentItem() == null) {
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if ("§4close".equals(name)) {
			p.closeInventory();
		} else if ("§cspStopOn".equals(name)) {
			p.performCommand("spstop on");
		} else if ("§aspStopOff".equals(name)) {
			p.performCommand("spstop off");
		} else if ("§9Tracker".equals(name)) {
			p.performCommand(CMDtrack.isStopping2 ? "tracker off" : "tracker on");
		} else if ("§aGame§cMode".equals(name)) {
			p.performCommand("kitgm");
		}
	}

}
