/*
 * Cancels chat from muted players by reading plugins/SpyPlus/mutes.yml again on every message, so
 * mutes written to that file take effect at once.
 */
package de.lantabex.spyplus.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MuteChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		File file = new File("plugins/SpyPlus/mutes.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Player p = e.getPlayer();
		
		int mute = cfg.getInt("muted players." + p.getName());
		
		// A missing entry reads as 0, so only players stored with exactly 1 are muted.
		if(mute == 1) {
			
			e.setCancelled(true);
			p.sendMessage("§7You're muted!");
			
		}
		
	}
	
}
