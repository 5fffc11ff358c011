/*
 * Lets players with the sp.track permission find the nearest player by interacting while holding
 * bedrock, as long as CMDtrack.isTracking is set. Both handlers listen to the same interact event.
 * getNearest does the search, and onInteract turns its result into a distance message.
 */
package de.lantabex.spyplus.listeners;

import de.lantabex.spyplus.commands.CMDtrack;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class TrackListener implements Listener{

	/**
	 * The two handlers split on CMDtrack.isTracking: when it is set, a bedrock interaction
	 * reports the nearest player; otherwise the player is told tracking is off.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		boolean tracking = CMDtrack.isTracking;
		
		if(p.hasPermission("sp.track") && tracking) {
			if(e.getMaterial() == Material.BEDROCK) {
				
				Player target = getNearest(p);
				
				if(target == null) {
					p.sendMessage("§8[§eSpyPlus§8] §cNo player in your near!");
					return;
				} else {
					// The straight-line distance is truncated to whole blocks, so 12.9 is reported
					// as 12.
					int blocks = (int) p.getLocation().distance(getNearest(p).getLocation());
					p.sendMessage("§8[§eSpyPlus§8] §9" + getNearest(p).getName() + " §7is §e" + blocks + " §7blocks away from you!");
					return;
				}
			}
		}
	}
	@EventHandler
	public void onInteractWhileOff(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		boolean tracking = CMDtrack.isTracking;
		
		if(p.hasPermission("sp.track") && !tracking) {
			if(e.getMaterial() == Material.BEDROCK) {
				
				p.sendMessage("§cTracking is disabled");
			}
		}
	}
	/**
	 * Scans entities within 100 blocks horizontally and 500 vertically of p and keeps the player
	 * with the smallest distance. It returns null when no player is in that box.
	 */
	public Player getNearest(Player p){
		double distance = Double.MAX_VALUE;
		Player target = null;
		for(Entity entity : p.getNearbyEntities(100, 500, 100)) {
			if(entity instanceof Player){
				double dis =p.getLocation().distance(entity.getLocation());
				if(dis < distance) {
					distance = dis;
					target = (Player)entity;
				}
			}
		}
		return target;
	}
}
