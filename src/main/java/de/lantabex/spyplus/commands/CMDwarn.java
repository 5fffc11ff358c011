/*
 * Adds one warn to an online player in plugins/SpyPlus/warns.yml and shows stored warns through
 * "/warn info". The file is read on each call. A warn raises "warned players.<name>" by one and
 * stores the reason under "reasons for warn(N).<name>", where N is the new count. The steps
 * escalate: the first warn only messages the player, the second kicks them, and the third sets
 * them banned and kicks them. The info part reads the same keys back for the sender or for another
 * online player, and its permission checks run after the warn part on every call.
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

public class CMDwarn implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File file = new File("plugins/SpyPlus/warns.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(command.getName().equalsIgnoreCase("warn") && sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("sp.warn")){
				// Even one argument is accepted, so "/warn Alex" warns with an empty reason.
				if(args.length >= 1){
					String msg = "";
					Player target = Bukkit.getPlayer(args[0]);
			    	// Excluding "info" keeps an online player of that name from being warned when
			    	// the sender asks for info.
			    	if(target != null && !args[0].equalsIgnoreCase("info")) {
			    		for(int i = 1; i < args.length; ++i){
							msg = msg + args[i] + " ";
						}
			    		// A missing entry reads as 0, so a first warn goes from 0 to 1.
			    		int warns = cfg.getInt("warned players."+target.getName());
						if(warns == 0){
				    		cfg.set("warned players."+target.getName(), 1);
				    		cfg.set("reasons for warn(1)."+target.getName(), msg);
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77You warned \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c1");
							target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cYou have been warned! [1] \u00a7eReason: "+msg);
						}
						else if(warns == 1){
							cfg.set("warned players."+target.getName(), 2);
							cfg.set("reasons for warn(2)."+target.getName(), msg);
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77You warned \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c2");
							target.kickPlayer("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cYou have been warned! [2] \n\u00a7eReason: "+msg);
						}
						else if(warns == 2){
							cfg.set("warned players."+target.getName(), 3);
							cfg.set("reasons for warn(3)."+target.getName(), msg);
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77You warned \u00a79"+target.getName()+"\u00a77!");
							p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77is now banned! Warns: \u00a7c3");
							target.setBanned(true);
							target.kickPlayer("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cYou are banned from this server! \n\u00a7eReason: "+msg);
						}
						// At 3 or more warns no branch matches, so the count stays the same and
						// the unchanged file is saved again.
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
			    	}else if(!args[0].equalsIgnoreCase("info")){
			    		p.sendMessage("\u00a7cPlayer \u00a79"+args[0]+"\u00a7c is not online!");
			    	}if(p.hasPermission("sp.warninfo")){
			    		if(args.length == 1 && args[0].equalsIgnoreCase("info")){
			    			// Shows the sender's own data and prints as many reasons as the count;
			    			// for example, 2 warns prints the first and second reason.
			    			int warns = cfg.getInt("warned players."+p.getName());
				    		String firstReason = cfg.getString("reasons for warn(1)."+p.getName());
				    		String secondReason = cfg.getString("reasons for warn(2)."+p.getName());
				    		String thirdReason = cfg.getString("reasons for warn(3)."+p.getName());
				    		p.sendMessage("\u00a76<>\u00a74------------------\u00a79"+p.getName()+"\u00a74------------------\u00a76<>");
				    		p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7bWarns: \u00a7f"+warns);
				    		if(warns == 1){
				    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
				    		}
				    		else if(warns == 2){
				    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
				    			p.sendMessage("              \u00a7b2.Reason: \u00a7f"+secondReason);
				    		}
				    		else if(warns == 3){
				    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
				    			p.sendMessage("              \u00a7b2.Reason: \u00a7f"+secondReason);
				    			p.sendMessage("               \u00a7b3.Reason: \u00a7f"+thirdReason);
				    		}
				    		p.sendMessage("\u00a76<>\u00a74------------------\u00a79"+p.getName()+"\u00a74------------------\u00a76<>");
			    		}
			    	}else{
			    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			    	}if(p.hasPermission("sp.warninfoplayer")){
			    		if(args.length == 2 && args[0].equalsIgnoreCase("info")){
			    			Player infoPlayer = Bukkit.getPlayer(args[1]);
			    			if(infoPlayer != null){
			    				infoPlayer = Bukkit.getPlayer(args[1]);
				    			// The count and reasons come from the named player's keys, but all
				    			// output goes to the sender only.
				    			int warns = cfg.getInt("warned players."+infoPlayer.getName());
					    		String firstReason = cfg.getString("reasons for warn(1)."+infoPlayer.getName());
					    		String secondReason = cfg.getString("reasons for warn(2)."+infoPlayer.getName());
					    		String thirdReason = cfg.getString("reasons for warn(3)."+infoPlayer.getName());
					    		p.sendMessage("\u00a76<>\u00a74------------------\u00a79"+infoPlayer.getName()+"\u00a74------------------\u00a76<>");
					    		p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7bWarns: \u00a7f"+warns);
					    		if(warns == 1){
					    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
					    		}
					    		else if(warns == 2){
					    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
					    			p.sendMessage("              \u00a7b2.Reason: \u00a7f"+secondReason);
					    		}
					    		else if(warns == 3){
					    			p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7b1.Reason: \u00a7f"+firstReason);
					    			p.sendMessage("              \u00a7b2.Reason: \u00a7f"+secondReason);
					    			p.sendMessage("               \u00a7b3.Reason: \u00a7f"+thirdReason);
					    		}
					    		p.sendMessage("\u00a76<>\u00a74------------------\u00a79"+infoPlayer.getName()+"\u00a74------------------\u00a76<>");	
			    			}else{
			    				p.sendMessage("\u00a7cPlayer \u00a79"+args[1]+"\u00a7c is not online!");
			    			}
			    		}
			    	}
			    	else{
			    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			    	}
				}else{
					p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cPlease use \u00a7e/warn info [PLAYER] \u00a7cor \u00a7e/warn PLAYER REASON");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
