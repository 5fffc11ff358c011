/*
 * Answers the /hsp help command for players by sending fixed colour-coded chat lines. With no
 * argument it shows index page 1, with one argument it shows the page or topic that argument
 * names, and with more it asks for /hsp HELP. Topic names are matched case-insensitively in one
 * long if-else chain. Several names (help, list, 1, and the short forms of spcommand and
 * spmessage) print nothing themselves but make the player run /hsp again with the canonical
 * argument, so each text exists once. The only outside state read is onlinetime.yml, checked
 * solely to decide whether a first-start hint is added to the online-time topic.
 */
package de.lantabex.spyplus.commands;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds no fields, so each call is independent and re-entering through performCommand carries no
 * state from the outer call.
 */
public class CMDhsp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Both conditions are required; a console or command-block sender passes the name check
		// but gets no reply at all, and the method still returns true.
		if (command.getName().equalsIgnoreCase("hsp") && sender instanceof Player) {
			Player p = (Player) sender;
			// Total number of index pages shown in the headers as (1/2) and (2/2). It is not used
			// to validate the argument, so adding a page means raising this value and adding
			// another numbered branch, otherwise e.g. /hsp 3 falls through to the 'No help' reply.
			int pages = 2;
			
			// The path is relative to the server's working directory, and the file is read on
			// every /hsp call, even for topics that never look at it.
			File file = new File("plugins/SpyPlus/onlinetime.yml");
			// Bukkit's loadConfiguration returns an empty configuration when the file does not
			// exist yet, so on a fresh install cfg.contains("format") below is false rather than
			// failing.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// Page 1 of the index. The topics listed here and on page 2 are a manual copy of the
			// branches below; the 'update' topic is reachable but appears on neither page.
			if(args.length == 0) {
				p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: Index (1/" + pages + ") §e--------------------");
				p.sendMessage("§7Use §e/hsp [n] §7to get page n of help");
				p.sendMessage("§e/hsp ot: §fGet help for §e/onlinetime.");
				p.sendMessage("§e/hsp aspawn: §fGet help for §e/aspawn.");
				p.sendMessage("§e/hsp setaspawn: §fGet help for §e/setaspawn.");
				p.sendMessage("§e/hsp spstop: §fGet help for §e/spstop.");
				p.sendMessage("§e/hsp spinv: §fGet help for §e/spinv.");
				p.sendMessage("§e/hsp spinvsee: §fGet help for §e/spinvsee.");
				p.sendMessage("§e/hsp spkit: §fGet help for §e/spkit.");
				p.sendMessage("§e/hsp kitgm: §fGet help for §e/kitgm.");
			}else
				if(args.length == 1) {
					// Matching is case-insensitive, so /hsp OT and /hsp ot both reach this branch.
					// Each later branch is tried only after all earlier ones fail, so if a name
					// were added twice the second copy would never run.
					if(args[0].equalsIgnoreCase("ot")) {
						p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: onlinetime §e--------------------");
						p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/onlinetime §7or §e/onlinetime PLAYER");
						p.sendMessage("§8[§eSpyPlus§8] §7If one player has no online time try it again and be careful with the spelling!");
						p.sendMessage(" §7e.g. Player: JohnDoe §4/onlinetime johndoe §7| §a/onlinetime JohnDoe");
						// The hint appears only while onlinetime.yml has no 'format' key, which
						// this method reads but never writes; once that key is stored the hint
						// disappears.
						if(!cfg.contains("format")) {
							p.sendMessage("§8[§eSpyPlus§8] §7The first time you start the plugin wait §e1+ §7minute before executing the §bCommand§7!");
						}
						p.sendMessage("§8[§eSpyPlus§8] §7You can change the format by using §e/sp format 1/2");
						p.sendMessage("§8[§eSpyPlus§8] §7All online times are in the 'onlinetime.yml'.");
					}else
					if(args[0].equalsIgnoreCase("update")) {
						p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: Update §e--------------------");
						p.sendMessage("§8[§eSpyPlus§8] §7You have a error in your console or by using a command?");
						p.sendMessage("§8[§eSpyPlus§8] §7One option is, that you coppy the new 'text' from the config.yml (§6https://www.spigotmc.org/resources/spyplus.42210/§7) and paste it in your config!");
						p.sendMessage("§8[§eSpyPlus§8] §7Another option is, that you delete your config. (maybe make a backup)");
					}else
						if(args[0].equalsIgnoreCase("aspawn")) {
							p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: aspawn §e--------------------");
							p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/aspawn");
							p.sendMessage("§8[§eSpyPlus§8] §7Firstly: use §e/setaspawn");
							p.sendMessage("§8[§eSpyPlus§8] §7Secondly: use §e/aspawn");
							p.sendMessage("§8[§eSpyPlus§8] §7You can find 'informations' about the admin spawn in the 'aspawn.yml'.");
						}else
							if(args[0].equalsIgnoreCase("setaspawn")) {
								p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: setaspawn §e--------------------");
								p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/setaspawn");
								p.sendMessage("§8[§eSpyPlus§8] use §e/setaspawn§7. Now you can use §e/aspawn");
								p.sendMessage("§8[§eSpyPlus§8] §7You can find 'informations' about the admin spawn in the 'aspawn.yml'.");
							}else
								if(args[0].equalsIgnoreCase("spstop")) {
									p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spstop §e--------------------");
									p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spstop ON/OFF");
								}else
									if(args[0].equalsIgnoreCase("gm")) {
										p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: gm §e--------------------");
										p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/gm 0, 1, 2, 3");
										p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/gm 0, 1, 2, 3 PLAYER");
									}else
										if(args[0].equalsIgnoreCase("heal")) {
											p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: heal §e--------------------");
											p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/heal");
											p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/heal PLAYER");
										}else
											if(args[0].equalsIgnoreCase("spinv")) {
												p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spinv §e--------------------");
												p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spinv SAVE/GET");
												p.sendMessage("§8[§eSpyPlus§8] §7The inventory is only saved §ctemporary§7!");
											}else
												if(args[0].equalsIgnoreCase("spinvsee")) {
													p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spinvsee §e--------------------");
													p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spinvsee PLAYER");
												}else
													if(args[0].equalsIgnoreCase("spkit")) {
														p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spkit §e--------------------");
														p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spkit");
													}else
														if(args[0].equalsIgnoreCase("kitgm")) {
															p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: kitgm §e--------------------");
															p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/kitgm");
														}else
															if(args[0].equalsIgnoreCase("help")) {
																// Re-dispatches /hsp as the player through the
																// server, which re-enters this method with zero
																// arguments and prints page 1. 'list' and '1' below
																// do the same, so page 1's text lives only in the
																// args.length == 0 branch.
																p.performCommand("hsp");
															}else
																if(args[0].equalsIgnoreCase("list")) {
																	p.performCommand("hsp");
																}else
																	if(args[0].equalsIgnoreCase("1")) {
																		p.performCommand("hsp");
																	}else
																	if(args[0].equalsIgnoreCase("2")) {
																		// Page 2 is printed directly rather than redirected,
																		// since no other name maps to it; its header reuses
																		// pages, so with pages = 2 it reads (2/2).
																		p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: Index (2/" + pages + ") §e--------------------");
																		p.sendMessage("§e/hsp mute: §fGet help for §e/mute.");
																		p.sendMessage("§e/hsp unmute: §fGet help for §e/unmute.");
																		p.sendMessage("§e/hsp heal: §fGet help for §e/heal.");
																		p.sendMessage("§e/hsp gm: §fGet help for §e/gm.");
																		p.sendMessage("§e/hsp sp: §fGet help for §e/sp.");
																		p.sendMessage("§e/hsp spinfo: §fGet help for §e/spinfo.");
																		p.sendMessage("§e/hsp spcommand: §fGet help for §e/spcommand.");
																		p.sendMessage("§e/hsp spmessage: §fGet help for §e/spmessage.");
																		p.sendMessage("§e/hsp tracker: §fGet help for §e/tracker.");
																	}else
																	if(args[0].equalsIgnoreCase("mute")) {
																		p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: mute §e--------------------");
																		p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/mute info");
																		p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/mute info PLAYER");
																		p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/mute PLAYER REASON");
																		p.sendMessage("§8[§eSpyPlus§8] §7All muted players and reasons are in the 'mutes.yml'.");
																	}else
																	if(args[0].equalsIgnoreCase("unmute")) {
																		p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: unmute §e--------------------");
																		p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/unmute PLAYER REASON");
																		p.sendMessage("§8[§eSpyPlus§8] §7All muted players and reasons are in the 'mutes.yml'.");
																	}else 
																		if(args[0].equalsIgnoreCase("sp")) {
																			p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: sp §e--------------------");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/sp §7reloads the server!");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/sp format 1/2");
																			p.sendMessage("§8[§eSpyPlus§8] §7with the command §e/sp format 2 §7you set the online time to §fhours minutes§7.");
																			p.sendMessage("§8[§eSpyPlus§8] §7with the command §e/sp format 1 §7you set the online time to §fdays hours minutes§7.");
																		}else
																		if(args[0].equalsIgnoreCase("spinfo")) {
																			p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spinfo §e--------------------");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spinfo");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spinfo PLAYER");
																		}else
																		if(args[0].equalsIgnoreCase("tracker")) {
																			p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: tracker §e--------------------");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/tracker");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/tracker ON/OFF");
																		}else
																		if(args[0].equalsIgnoreCase("spcommand")) {
																			p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spcommand §e--------------------");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spcommand PLAYER");
																			p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spcommand exit §7or §e/spcommand leave");
																			p.sendMessage("§8[§eSpyPlus§8] §6Aliases: §e/spc§7, §e/spycommand §7and §e/spyc");
																			p.sendMessage("§8[§eSpyPlus§8] §7You can change the player instantly without using §e/spcommand exit §7by setting 'spyc_player' in the config.yml to false!");
																		}else
																			if(args[0].equalsIgnoreCase("spc")) {
																			// spc, spyc and spycommand all redirect to 'hsp
																			// spcommand', which re-enters this method with args
																			// = ["spcommand"]; this costs one extra command
																			// dispatch but keeps a single copy of the text.
																			p.performCommand("hsp spcommand");
																			}else
																				if(args[0].equalsIgnoreCase("spyc")) {
																					p.performCommand("hsp spcommand");
																				}else
																					if(args[0].equalsIgnoreCase("spycommand")) {
																						p.performCommand("hsp spcommand");
																					}else
																						if(args[0].equalsIgnoreCase("spmessage")) {
																							p.sendMessage("§e--------- §8[§eSpyPlus§8] §fHelp: spmessage §e--------------------");
																							p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spmessage PLAYER");
																							p.sendMessage("§8[§eSpyPlus§8] §bCommand: §e/spmessage exit §7or §e/spmessage leave");
																							p.sendMessage("§8[§eSpyPlus§8] §6Aliases: §e/spm§7, §e/spymessage §7and §e/spym");
																							p.sendMessage("§8[§eSpyPlus§8] §7You can change the player instantly without using §e/spmessage exit §7by setting 'spyc_player' in the config.yml to false!");
																						}else
																							if(args[0].equalsIgnoreCase("spm")) {
																								// Same redirect pattern as for spcommand: spm, spym
																								// and spymessage re-run /hsp with 'spmessage' as the
																								// single argument.
																								p.performCommand("hsp spmessage");
																								}else
																									if(args[0].equalsIgnoreCase("spym")) {
																										p.performCommand("hsp spmessage");
																									}else
																										if(args[0].equalsIgnoreCase("spymessage")) {
																											p.performCommand("hsp spmessage");
																										}else{
																															// Reached by any single argument matched by no
																															// branch above, including page numbers past 2. The
																															// raw argument is echoed back, so /hsp Foo replies
																															// 'No help for Foo'.
																															p.sendMessage("§8[§eSpyPlus§8] §cNo help for " + args[0]);
																														}
			}else 
				p.sendMessage("§8[§eSpyPlus§8] §cPlease use §e/hsp HELP");
		}
		// Always true, so Bukkit never prints the command's usage text from plugin.yml, even for
		// wrong argument counts or non-player senders.
		return true;
	}

}
