// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real one: only what SpyPlus calls.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** One joined player. What the player would see the server do is printed as "[NAME] ...". */
public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final int entityId;
	private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this));
	private final CraftInventory inventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	/** The type of the item in hand. */
	public Material held = Material.AIR;
	/** The inventory open on the player's screen, or null. */
	public Inventory open;

	public CraftPlayer(CraftServer server, String name, int entityId, Location location) {
		this.server = server;
		this.name = name;
		this.entityId = entityId;
		this.location = location;
		this.inventory = new CraftInventory(36, name);
	}

	private void show(String what) {
		System.out.println("[" + name + "] " + what);
	}

	public void sendMessage(String message) {
		show(message);
	}

	public String getName() {
		return name;
	}

	/** The offline-mode id: the same for a name at every join. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public int getEntityId() {
		return entityId;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public boolean isOp() {
		return server.ops.contains(name.toLowerCase());
	}

	/** An op has every permission, anyone else those granted by name. */
	public boolean hasPermission(String permission) {
		return isOp() || server.permissions.contains(name.toLowerCase() + " " + permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		show("game mode " + mode);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location destination) {
		// No PlayerTeleportEvent is fired and the result is always true, where Bukkit fires that
		// event and returns false when a listener cancels it.
		location = destination;
		show("teleported to " + destination);
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is stored here, even below 0 or above the maximum health, where Bukkit throws
		// an IllegalArgumentException for such a value.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getLevel() {
		// A fixed 0 in this stub, where Bukkit gives the player's experience level.
		return 0;
	}

	public boolean isFlying() {
		// A fixed false in this stub, where Bukkit gives whether the player is flying.
		return false;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show("opens inventory " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			show("closes the inventory");
		}
	}

	public boolean isOnline() {
		return server.players.contains(this);
	}

	public void kickPlayer(String message) {
		show("kicked: " + message);
		server.players.remove(this);
	}

	public void setBanned(boolean banned) {
		if (banned) {
			server.banned.add(name.toLowerCase());
		} else {
			server.banned.remove(name.toLowerCase());
		}
	}

	/** The other players in this world within x, y and z blocks each way. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (CraftPlayer other : server.players) {
			Location l = other.location;
			if (other != this && l.getWorld() == location.getWorld() && Math.abs(l.getX() - location.getX()) <= x
					&& Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored here, where Bukkit plays the sound at that
		// location with that volume and pitch.
		show("hears " + sound);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/** A typed line: a command after PlayerCommandPreprocessEvent, else a chat line to everyone. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
			if (!server.callEvent(event)) {
				server.dispatchCommand(this, message.substring(1));
			}
		} else if (!server.callEvent(new AsyncPlayerChatEvent(this, message))) {
			for (CraftPlayer player : new ArrayList<CraftPlayer>(server.players)) {
				player.sendMessage("<" + name + "> " + message);
			}
		}
	}
}
