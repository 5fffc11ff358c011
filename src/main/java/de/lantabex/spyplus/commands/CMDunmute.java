/*
 * Lifts a mute for an online player named in the first argument, reading and rewriting
 * plugins/SpyPlus/mutes.yml on each call. A stored value of 1 under "muted players.<name>" counts
 * as muted. That entry is removed and the remaining words are kept as the unmute reason.
 */
package de.lantabex.spyplus.commands;

import de.lantabex.spyplus.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDunmute implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File file = new File("plugins/SpyPlus/mutes.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Senders that are not players fall through with no reply, yet true is still returned, so
		// the server prints no usage text.
		if(command.getName().equalsIgnoreCase("unmute") && sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("sp.unmute")){
				if(args.length >= 2){
					String msg = "";
			    	Player target = Bukkit.getPlayer(args[0]);
			    	if(target != null) {
			    		// Each word from args[1] on is followed by one space, so "/unmute Alex
			    		// spam" stores "spam ".
			    		for(int i = 1; i < args.length; ++i){
							msg = msg + args[i] + " ";
						}
			    		// A missing entry reads as 0, so a never-muted player gets the "is not
			    		// muted" reply; any other stored value changes nothing.
			    		int mutes = cfg.getInt("muted players."+target.getName());
						if(mutes == 1){
				    		cfg.set("muted players."+target.getName(), null);
				    		cfg.set("reasons for unmute."+target.getName(), msg);
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77is not anymore muted!");
							target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7aYou are not anymore muted!");
						}
						else if(mutes == 0){
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77is not muted!");
						}
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
			    	}else{
			    		p.sendMessage("\u00a7cPlayer \u00a79"+args[0]+"\u00a7c is not online!");
			    	}
				}else{
					p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cPlease use \u00a7e/unmute PLAYER REASON");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));

			}
		}
		return true;
	}
}
