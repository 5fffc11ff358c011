// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real one: only what SpyPlus calls.
package org.bukkit.craftbukkit.v1_9_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The console server. Started in a folder that holds plugins/, it loads and enables each jar there,
 * then carries out one action a line from standard input until its end:
 * join NAME, quit NAME, op NAME, perm NAME NODE, tick N, console /COMMAND, NAME /COMMAND,
 * NAME click SLOT, NAME hold MATERIAL, NAME interact, NAME place, NAME break, NAME tp X Y Z [WORLD],
 * NAME hurt N, or NAME and a chat line. It is also the console that commands can be sent from.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {

	public final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
	public final Set<String> ops = new HashSet<String>();
	/** "name node" for each permission granted by name. */
	public final Set<String> permissions = new HashSet<String>();
	public final Set<String> banned = new HashSet<String>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private long currentTick;
	private int lastTaskId;
	private int lastEntityId;

	private static final class Task {
		final Runnable runnable;
		final long period;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}

	private static final class Handler {
		final Listener listener;
		final Method method;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.perform(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	private void loadPlugins() {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				JavaPlugin plugin = JavaPlugin.load(jar);
				plugins.add(plugin);
				plugin.onEnable();
			} catch (Exception e) {
				System.out.println("Could not load " + jar + ": " + e);
			}
		}
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, n -> () -> n);
	}

	private void perform(String line) {
		String[] words = line.split(" ");
		String rest = line.substring(words[0].length()).trim();
		if (words[0].equals("join")) {
			if (banned.contains(rest.toLowerCase())) {
				System.out.println("[" + rest + "] cannot join: banned");
			} else if (online(rest) == null) {
				players.add(new CraftPlayer(this, rest, ++lastEntityId, new Location(world("world"), 0, 64, 0)));
			}
		} else if (words[0].equals("quit")) {
			players.remove(online(rest));
		} else if (words[0].equals("op")) {
			ops.add(rest.toLowerCase());
		} else if (words[0].equals("perm")) {
			permissions.add(words[1].toLowerCase() + " " + words[2]);
		} else if (words[0].equals("tick")) {
			for (int n = Integer.parseInt(rest); n > 0; n--) {
				tick();
			}
		} else if (words[0].equals("console")) {
			dispatchCommand(this, rest.substring(1));
		} else if (online(words[0]) == null) {
			System.out.println(words[0] + " is not online");
		} else {
			act(online(words[0]), words, rest);
		}
	}

	private void act(CraftPlayer player, String[] words, String rest) {
		switch (words.length > 1 ? words[1] : "") {
		case "click":
			Inventory inventory = player.open;
			int slot = Integer.parseInt(words[2]);
			ItemStack item = inventory == null ? null : inventory.getItem(slot);
			if (item != null && !callEvent(new InventoryClickEvent(player, inventory, slot))) {
				inventory.setItem(slot, null);
				player.getInventory().addItem(item);
				System.out.println("[" + player.getName() + "] takes " + item);
			}
			break;
		case "hold":
			player.held = Material.valueOf(words[2].toUpperCase());
			break;
		case "interact":
			callEvent(new PlayerInteractEvent(player, player.held));
			break;
		case "place":
			if (!callEvent(new BlockPlaceEvent(player))) {
				System.out.println("[" + player.getName() + "] places a block");
			}
			break;
		case "break":
			if (!callEvent(new BlockBreakEvent(player))) {
				System.out.println("[" + player.getName() + "] breaks a block");
			}
			break;
		case "tp":
			World world = words.length > 5 ? world(words[5]) : player.getWorld();
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			break;
		case "hurt":
			int damage = Integer.parseInt(words[2]);
			player.setHealth(Math.max(0, player.getHealth() - damage));
			player.setFoodLevel(Math.max(0, player.getFoodLevel() - damage));
			break;
		default:
			player.chat(rest);
		}
	}

	private CraftPlayer online(String name) {
		for (CraftPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** Runs the command found by name or alias; unknown ones get the server's answer. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				try {
					command.execute(sender, label, args);
				} catch (RuntimeException e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace(System.out);
				}
				return true;
			}
		}
		Player target = args.length > 1 ? getPlayer(args[0]) : null;
		if (label.matches("msg|tell|w") && target != null) {
			String text = commandLine.substring(commandLine.indexOf(' ', label.length() + 1) + 1);
			target.sendMessage(sender.getName() + " whispers to you: " + text);
			sender.sendMessage("You whisper to " + target.getName() + ": " + text);
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** Hands the event to every handler that takes its type; true when it ends up cancelled. */
	public boolean callEvent(Event event) {
		// Handlers run in the order they were registered, with no regard to EventHandler priority
		// or ignoreCancelled; Bukkit's callEvent orders handlers by priority, skips
		// ignoreCancelled handlers once the event is cancelled, and returns nothing.
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
				}
			}
		}
		return event.isCancelled();
	}

	/**
	 * The plugin argument is ignored, so a listener registers even for a plugin that is not
	 * enabled; Bukkit throws an IllegalPluginAccessException in that case.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTaskId, new Task(task, currentTick + Math.max(1, delay), period));
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks.values())) {
			// a task cancelled by one that ran before it in this tick is no longer in tasks
			if (tasks.containsValue(task) && task.nextTick <= currentTick) {
				task.nextTick = currentTick + task.period;
				task.runnable.run();
			}
		}
	}

	/** The online player of that name ignoring case, else the shortest whose name starts so, else null. */
	public Player getPlayer(String name) {
		if (online(name) != null) {
			return online(name);
		}
		CraftPlayer found = null;
		for (CraftPlayer player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// This stub returns a snapshot copy of the players, where CraftBukkit returns an
		// unmodifiable live view of its player list.
		return new ArrayList<CraftPlayer>(players);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * This stub sends to every player and to the console and counts only the players; Bukkit sends
	 * only to senders holding the bukkit.broadcast.user permission and counts every recipient.
	 */
	public int broadcastMessage(String message) {
		for (CraftPlayer player : players) {
			player.sendMessage(message);
		}
		sendMessage(message);
		return players.size();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped and the size is not checked here; CraftBukkit keeps the owner as
		// the inventory's holder and rejects a size that is not a multiple of 9.
		return new CraftInventory(size, title);
	}

	/** Drops every plug-in's commands, listeners and tasks, then loads the plug-ins again. */
	public void reload() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		handlers.clear();
		tasks.clear();
		loadPlugins();
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean isOp() {
		return true;
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
