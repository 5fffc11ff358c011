// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real one: only what SpyPlus calls.
package net.minecraft.server.v1_9_R1;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
