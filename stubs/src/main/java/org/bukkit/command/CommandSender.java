// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
