package de.lantabex.spyplus.listeners;

import de.lantabex.spyplus.commands.CMDspcommand;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener{
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		if (e.getMessage().toLowerCase().startsWith("/")) {
			if (CMDspcommand.spCMD == true){
				// Only commands typed by the player held in CMDspcommand.t are relayed, and only
				// to spy.
				if(CMDspcommand.t == e.getPlayer()){
					CMDspcommand.spy.sendMessage("§8[§eSpyPlus§8] §bCommand: §f" + e.getMessage());
				}
			}
			else if(CMDspcommand.spCMD == false){
				return;
			}
		}
	}
	
}
