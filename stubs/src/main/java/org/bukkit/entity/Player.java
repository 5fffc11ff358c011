// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Extends HumanEntity and CommandSender as Bukkit's Player does, but declares only a small share
 * of its methods.
 */
public interface Player extends HumanEntity, CommandSender {

	UUID getUniqueId();

	World getWorld();

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	double getHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	int getLevel();

	boolean isFlying();

	boolean isOnline();

	void kickPlayer(String message);

	void setBanned(boolean banned);

	List<Entity> getNearbyEntities(double x, double y, double z);

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean performCommand(String command);
}
