package de.lantabex.spyplus.listeners;

import de.lantabex.spyplus.commands.CMDspmessage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ChatListener implements Listener {

	/**
	 * Relays each private message (/msg, /tell or /w) sent by CMDspmessage.t to CMDspmessage.spy
	 * while CMDspmessage.spMSG is on.
	 */
	@EventHandler
	public void onMessage(PlayerCommandPreprocessEvent e) {
		String msg = e.getMessage().toLowerCase();
		if (msg.startsWith("/msg ") || msg.startsWith("/tell ") || msg.startsWith("/w ")) {
			if (CMDspmessage.spMSG && CMDspmessage.t == e.getPlayer()) {
				CMDspmessage.spy.sendMessage("§8[§eSpyPlus§8] §bMessage: §f" + e.getMessage());
			}
		}
	}

}
