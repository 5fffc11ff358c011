// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real one: only what SpyPlus calls.
package net.minecraft.server.v1_9_R1;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** The line to one player's client; the console server prints what the client would show. */
public class PlayerConnection {

	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutCamera) {
			for (Player other : Bukkit.getOnlinePlayers()) {
				if (other.getEntityId() == ((PacketPlayOutCamera) packet).a) {
					System.out.println("[" + player.getName() + "] camera follows " + other.getName());
				}
			}
		}
	}
}
