/*
 * Lowers the warn count of an online player in plugins/SpyPlus/warns.yml by 1, 2, 3 or all;
 * CMDwarn raises the count in the same file. The file is loaded fresh on each call. Each removal
 * that succeeds writes the new count under "warned players.<name>". It writes the reason under a
 * key naming the amount, such as "reasons for unwarn(2).<name>". Only counts from 0 to 3 are
 * handled; any other stored count or amount word leaves the data as it was.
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

public class CMDunwarn implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		File file = new File("plugins/SpyPlus/warns.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Non-player senders get no reply; returning true keeps the server from printing the
		// usage.
		if(command.getName().equalsIgnoreCase("unwarn") && sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("sp.unwarn")){
				// Three arguments are needed: the player, the amount and at least one word of
				// reason.
				if(args.length >= 3){
					String msg = "";
			    	Player target = Bukkit.getPlayer(args[0]);
			    	if(target != null) {
			    		// A missing entry reads as 0, which the branches below treat as a player
			    		// with no warns.
			    		int warns = cfg.getInt("warned players."+target.getName());
			    		// The reason starts after the amount, and each word is followed by one
			    		// space, so "/unwarn Alex 2 was a mistake" stores "was a mistake ".
			    		for(int i = 2; i < args.length; ++i){
							msg = msg + args[i] + " ";
						}
			    		// An amount of 0 only gets an explanation, plus a note when the count is
			    		// already 0; the count is not changed.
			    		if(args[1].equalsIgnoreCase("0")){
			    			p.sendMessage("\u00a77You can't remove 0 warns! \u00a78e.g. 2 - 0 = 2");
			    			if(warns == 0){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77has already \u00a7c0 \u00a77warns!");
							}
			    		}
						// The amount is compared as text, so "01" or "one" match no branch and
						// nothing changes.
						if(args[1].equalsIgnoreCase("1")){
							if(warns == 0){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77has already \u00a7c0 \u00a77warns!");
							}
							else if(warns == 1){
								cfg.set("warned players."+target.getName(), 0);
								cfg.set("reasons for unwarn(1)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn! Warns: \u00a7c0");
							}
							else if(warns == 2){
								cfg.set("warned players."+target.getName(), 1);
								cfg.set("reasons for unwarn(1)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c1");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn! Warns: \u00a7c1");
							}
							else if(warns == 3){
								cfg.set("warned players."+target.getName(), 2);
								cfg.set("reasons for unwarn(1)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c2");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed one warn! Warns: \u00a7c2");
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a74\u00a7lDon't forget: \u00a7e/pardon "+target.getName());
							}
						}
						// Removing two needs at least two warns: from 2 the count ends at 0 and
						// from 3 at 1. A count of 1 is refused rather than clamped to 0.
						if(args[1].equalsIgnoreCase("2")){
							if(warns == 0){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77has already \u00a7c0 \u00a77warns!");
							}
							else if(warns == 1){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77doesn't have two warns!");
							}
							else if(warns == 2){
								cfg.set("warned players."+target.getName(), 0);
								cfg.set("reasons for unwarn(2)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed two warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed two warns! Warns: \u00a7c0");
							}
							else if(warns == 3){
								cfg.set("warned players."+target.getName(), 1);
								cfg.set("reasons for unwarn(2)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed two warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c1");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed two warns! Warns: \u00a7c1");
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a74\u00a7lDon't forget: \u00a7e/pardon "+target.getName());
							}
						}
						// Only a count of exactly 3 can lose three warns; every lower count is
						// refused with a message.
						if(args[1].equalsIgnoreCase("3")){
							if(warns == 0){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77has already \u00a7c0 \u00a77warns!");
							}
							else if(warns == 1){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77doesn't have three warns!");
							}
							else if(warns == 2){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77doesn't have three warns!");
							}
							else if(warns == 3){
								cfg.set("warned players."+target.getName(), 0);
								cfg.set("reasons for unwarn(3)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed three warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed three warns! Warns: \u00a7c0");
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a74\u00a7lDon't forget: \u00a7e/pardon "+target.getName());
							}
						}
											
			    		// "all" sets the count to 0 from any of 1, 2 or 3. Its reason, too, starts
			    		// after the amount, so the word "all" is left out.
			    		if(args[1].equalsIgnoreCase("all")){
			    			if(warns == 0){
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a79"+target.getName()+" \u00a77doesn't have warns!");
			    			}
			    			else if(warns == 1){
			    				cfg.set("warned players."+target.getName(), 0);
			    				cfg.set("reasons for unwarn(all)."+target.getName(), msg);
			    				p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
			    				target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns! Warns: \u00a7c0");
			    			}
			    			else if(warns == 2){
			    				cfg.set("warned players."+target.getName(), 0);
			    				cfg.set("reasons for unwarn(all)."+target.getName(), msg);
			    				p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
			    				target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns! Warns: \u00a7c0");
			    			}
			    			else if(warns == 3){
			    				cfg.set("warned players."+target.getName(), 0);
								cfg.set("reasons for unwarn(all)."+target.getName(), msg);
								p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns from \u00a79"+target.getName()+"\u00a77! Warns: \u00a7c0");
								target.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a77Removed all warns! Warns: \u00a7c0");
			    			}
			    		}
			    		// The save runs in every path where the target is online, so the file is
			    		// rewritten even after a refusal or an unknown amount.
			    		try {
							cfg.save(file);
			    		} catch (IOException e) {
							// A failed write only prints the stack trace; the sender has already
							// been told the change was made.
							e.printStackTrace();
			    		}
			    	}else{
			    		p.sendMessage("\u00a7cPlayer \u00a79"+args[0]+"\u00a7c is not online!");
			    	}
				}else{
					p.sendMessage("\u00a78[\u00a7eSpyPlus\u00a78] \u00a7cPlease use \u00a7e/unwarn PLAYER 1/2/3/all REASON");
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermission")));
			}
		}
		return true;
	}
}
