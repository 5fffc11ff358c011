// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private URLClassLoader loader;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/**
	 * Loads the jar's classes afresh and makes its main class, as its plugin.yml names it, with the
	 * commands and their aliases from there. The data folder is the plugin's name beside the jar.
	 */
	public static JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.dataFolder = new File(jar.getParentFile(), (String) description.get("name"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		for (Map.Entry<?, ?> entry : (commands == null ? Collections.<Object, Object>emptyMap() : commands).entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey().toString());
			plugin.commands.put(command.getName().toLowerCase(), command);
			Object aliases = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("aliases") : null;
			for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.emptyList()) {
				plugin.commands.put(alias.toString().toLowerCase(), command);
			}
		}
		return plugin;
	}

	/** The command with this name or alias, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** Copies config.yml out of the jar into the data folder, only when it is not there. */
	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
