/*
 * Starts the SpyPlus plugin: on enable it loads config.yml into the shared static cfg, binds each
 * command name to its executor and registers the event listeners. It also starts a task that runs
 * once a minute and counts online time per player in onlinetime.yml. Other classes read cfg and
 * getPlugin() through the static fields, so those hold values only after onEnable has run. When
 * the loaded config lacks the newcfg key, a console warning replaces the plain load message.
 */
package de.lantabex.spyplus.main;

import de.lantabex.spyplus.commands.CMDaspawn;
import de.lantabex.spyplus.commands.CMDbreakplace;
import de.lantabex.spyplus.commands.CMDgamemode;
import de.lantabex.spyplus.commands.CMDheal;
import de.lantabex.spyplus.commands.CMDhsp;
import de.lantabex.spyplus.commands.CMDinv;
import de.lantabex.spyplus.commands.CMDinvsee;
import de.lantabex.spyplus.commands.CMDkit;
import de.lantabex.spyplus.commands.CMDkitgm;
import de.lantabex.spyplus.commands.CMDmute;
import de.lantabex.spyplus.commands.CMDonlinetime;
import de.lantabex.spyplus.commands.CMDparty;
import de.lantabex.spyplus.commands.CMDsetaspawn;
import de.lantabex.spyplus.commands.CMDsp;
import de.lantabex.spyplus.commands.CMDspcommand;
import de.lantabex.spyplus.commands.CMDspinfo;
import de.lantabex.spyplus.commands.CMDspmessage;
import de.lantabex.spyplus.commands.CMDspspectate;
import de.lantabex.spyplus.commands.CMDtrack;
import de.lantabex.spyplus.commands.CMDunmute;
import de.lantabex.spyplus.commands.CMDunwarn;
import de.lantabex.spyplus.commands.CMDwarn;
import de.lantabex.spyplus.listeners.BlockListener;
import de.lantabex.spyplus.listeners.ChatListener;
import de.lantabex.spyplus.listeners.CommandListener;
import de.lantabex.spyplus.listeners.GameModeInventoryListener;
import de.lantabex.spyplus.listeners.InventoryListener;
import de.lantabex.spyplus.listeners.MuteChatListener;
import de.lantabex.spyplus.listeners.TrackListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable and returned by getPlugin; it is null before the plugin is enabled.
	 */
	private static Main plugin;
	public static File file;
	public static FileConfiguration cfg;
	/**
	 * Key whose presence marks a config written with the current message keys; it is checked at
	 * the end of onEnable.
	 */
	public static String newcfg = "spymessage_a_a";
	
	public void onEnable() {
		//config-------------------
		saveDefaultConfig();
		file = new File("plugins/SpyPlus/config.yml");
		// The file is parsed directly instead of through getConfig(), and the result is shared
		// through the static cfg.
		cfg = YamlConfiguration.loadConfiguration(file);
		plugin = this;
		getCommand("sp").setExecutor(new CMDsp());
		getCommand("spinfo").setExecutor(new CMDspinfo());
		getCommand("heal").setExecutor(new CMDheal());
		getCommand("spkit").setExecutor(new CMDkit());
		getCommand("kitgm").setExecutor(new CMDkitgm());
		getCommand("mute").setExecutor(new CMDmute());
		getCommand("unmute").setExecutor(new CMDunmute());
		getCommand("setaspawn").setExecutor(new CMDsetaspawn());
		getCommand("aspawn").setExecutor(new CMDaspawn());
		getCommand("spinv").setExecutor(new CMDinv());
		getCommand("spinvsee").setExecutor(new CMDinvsee());
		getCommand("gm").setExecutor(new CMDgamemode());
		getCommand("spstop").setExecutor(new CMDbreakplace());
		getCommand("tracker").setExecutor(new CMDtrack());
		getCommand("onlinetime").setExecutor(new CMDonlinetime());
		getCommand("hsp").setExecutor(new CMDhsp());
		getCommand("spcommand").setExecutor(new CMDspcommand());
		getCommand("spmessage").setExecutor(new CMDspmessage());
		getCommand("party").setExecutor(new CMDparty());
		getCommand("warn").setExecutor(new CMDwarn());
		getCommand("unwarn").setExecutor(new CMDunwarn());
		getCommand("spspectate").setExecutor(new CMDspspectate());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new InventoryListener(), this);
		pm.registerEvents(new GameModeInventoryListener(), this);
		pm.registerEvents(new MuteChatListener(), this);
		pm.registerEvents(new BlockListener(), this);
		pm.registerEvents(new TrackListener(), this);
		pm.registerEvents(new CommandListener(), this);
		pm.registerEvents(new ChatListener(), this);
		startTimer();
		
		
		if(!cfg.contains(newcfg)){
			getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "SpyPlus" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + " Please update/delete the old config.yml!!!");
			getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "SpyPlus" + ChatColor.DARK_GRAY + "]" + ChatColor.RED + " For help use " + ChatColor.YELLOW + "/hsp update" + ChatColor.RED + " ingame.");
			System.out.println("Plugin SpyPlus is loaded successfully but /spmessage may have bugs!");
		}else {
			System.out.println("Plugin SpyPlus is loaded successfully!");
		}
		
	}
	public static Main getPlugin() {
		return plugin;
	}
	public void startTimer() {
		// Delay and period are both 20 * 60 = 1200 ticks, which is one minute at the normal 20
		// ticks per second. The task runs on the main server thread.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				
				File file = new File("plugins/SpyPlus/onlinetime.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				// The default format 1 enables the day roll-over below, and the file is saved so
				// the key persists.
				if(!cfg.contains("format")) cfg.set("format", 1);
				
				try {
					cfg.save(file);
				} catch(IOException e) {
					e.printStackTrace();
				}
				int format = cfg.getInt("format");
				
				for(Player players : Bukkit.getOnlinePlayers()) {
					
					// Counters are stored per player name as name.minutes, name.hours and
					// name.days; missing keys read as 0.
					int hours = cfg.getInt(players.getName() + ".hours");
					int minutes = cfg.getInt(players.getName() + ".minutes");
					minutes++;
					cfg.set(players.getName() + ".minutes", minutes);
					
					try {
						// Every change is written out right away rather than once per run.
						cfg.save(file);
					} catch(IOException e) {
						e.printStackTrace();
					}
					
					// Example: a player at 2 hours 59 minutes reaches 60 here, so minutes reset to
					// 0 and hours become 3.
					if(minutes == 60) {
						cfg.set(players.getName() + ".minutes", 0);
						hours++;
						cfg.set(players.getName() + ".hours", hours);
						try {
							cfg.save(file);
						} catch(IOException e) {
							e.printStackTrace();
						}
						
					}
					// With any other format value, hours keep growing past 24 and days are never
					// touched.
					if(format == 1) {
					int days = cfg.getInt(players.getName() + ".days");
					
					// Example: at 23 hours 59 minutes the roll-over above yields hours 24, which
					// resets to 0 and adds one day.
					if (hours == 24) {
						cfg.set(players.getName() + ".hours", 0);
						days++;
						cfg.set(players.getName() + ".days", days);
						try {
							cfg.save(file);
						} catch(IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}			
		}, 20L * 60, 20L * 60);
	}
}
