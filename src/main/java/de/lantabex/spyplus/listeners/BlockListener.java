/*
 * Stops players who are not operators from placing and breaking blocks while
 * CMDbreakplace.isStopping is set. It tells them why with the configured UserInfo_spstop_on
 * message, after translating its & colour codes. Operators are never affected.
 */
package de.lantabex.spyplus.listeners;

import de.lantabex.spyplus.commands.CMDbreakplace;
import de.lantabex.spyplus.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		boolean stopping = CMDbreakplace.isStopping;
		
		if(!p.isOp() && stopping) {
			e.setCancelled(stopping);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UserInfo_spstop_on")));
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		boolean stopping = CMDbreakplace.isStopping;
		
		if(!p.isOp()) {
			// OR-ing with the current state keeps a cancellation made by another handler, so a
			// cleared stop flag never reopens a break that was already denied.
			e.setCancelled(e.isCancelled() || stopping);
			if(stopping) p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("UserInfo_spstop_on")));
		}
	}
	
}
