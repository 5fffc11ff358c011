/*
 * Checks /spcommand, /spmessage and /spspectate: which of the spied player's commands or private
 * messages reach the spy, when a second target is refused, and what entering and leaving spectate
 * does to game mode, camera and inventory.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SpyTest {

	@Test
	void spcommandRelaysTheSpiedPlayersCommands() throws Exception {
		// Bob's command is never relayed; exit and leave both stop spying, so the stop text
		// appears twice, and /spc Alex starts spying again in between.
		String out = run("""
				join Steve
				join Alex
				join Bob
				op Steve
				Steve /spcommand Alex
				Alex /hsp heal
				Bob /hsp gm
				Steve /spcommand exit
				Alex /hsp one
				Steve /spc Alex
				Alex /hsp two
				Steve /spcommand leave
				Alex /hsp three
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §7You get now the §bcommands §7from §9Alex§7.",
				"[Steve] §8[§eSpyPlus§8] §bCommand: §f/hsp heal", "[Steve] §8[§eSpyPlus§8] §bCommand: §f/hsp two");
		assertEquals(2, count(out, "[Steve] §8[§eSpyPlus§8] §7You don't get '§bcommands§7' anymore!"));
		lacks(out, "§bCommand: §f/hsp gm", "§bCommand: §f/hsp one", "§bCommand: §f/hsp three");
	}

	@Test
	void spcommandSwitchesOnlyWithSpycPlayerFalse() throws Exception {
		// The same script runs twice: with spyc_player true the switch to Bob is refused, with it
		// false Bob replaces Alex.
		String input = """
				join Steve
				join Alex
				join Bob
				op Steve
				Steve /spcommand Alex
				Steve /spcommand Bob
				Alex /hsp alex
				Bob /hsp bob
				""";
		String out = run(input);
		has(out, "[Steve] §8[§eSpyPlus§8] §cYou already spy on a player! Use §e/spcommand exit §cfirst!",
				"§bCommand: §f/hsp alex");
		lacks(out, "§bCommand: §f/hsp bob", "from §9Bob");

		// The config.yml written by the first run is edited in place, and start reuses that
		// folder.
		write("config.yml", file("config.yml").replace("spyc_player: true", "spyc_player: false"));
		out = start(input);
		has(out, "[Steve] §8[§eSpyPlus§8] §7You get now the §bcommands §7from §9Bob§7.", "§bCommand: §f/hsp bob");
		lacks(out, "You already spy", "§bCommand: §f/hsp alex");
	}

	@Test
	void spmessageRelaysTheSpiedPlayersMessages() throws Exception {
		// Only /msg, /tell and /w from Alex are relayed; /hsp is not, /spm Bob is refused while
		// Alex is spied so Bob's /w stays unseen, and after exit nothing is relayed: two Message
		// lines in all.
		String out = run("""
				join Steve
				join Alex
				join Bob
				op Steve
				Steve /spmessage Alex
				Alex /msg Bob hello there
				Alex /tell Bob second
				Alex /hsp
				Steve /spm Bob
				Bob /w Alex from bob
				Steve /spmessage exit
				Alex /msg Bob after exit
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §7You get now the §bprivate chat messages §7from §9Alex§7.",
				"[Steve] §8[§eSpyPlus§8] §bMessage: §f/msg Bob hello there\n[Bob] Alex whispers to you: hello there",
				"[Steve] §8[§eSpyPlus§8] §bMessage: §f/tell Bob second",
				"[Steve] §8[§eSpyPlus§8] §cYou already spy on a player! Use §e/spmessage exit §cfirst!",
				"[Steve] §8[§eSpyPlus§8] §7You don't get '§bprivate chat messages§7' anymore!",
				"[Bob] Alex whispers to you: after exit");
		assertEquals(2, count(out, "§bMessage:"));
	}

	@Test
	void spspectateFollowsAndLeaves() throws Exception {
		// Spectating himself is refused; spectating Alex saves Steve's inventory, switches him to
		// spectator and teleports him to Alex, and leave loads the inventory, returns him to
		// survival and points the camera back at Steve.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Alex tp 5 70 5
				Steve /tracker on
				Steve /spspectate Steve
				Steve /spspectate Alex
				Steve /spspectate Alex
				Steve /spinvsee Steve
				Steve /spspectate leave
				Steve /spinvsee Steve
				""");
		has(out, "[Steve] §cYou can't spectate yourselfe!",
				"[Steve] camera follows Alex\n[Steve] §8[§eSpyPlus§8] §aSaved inventory!\n[Steve] game mode SPECTATOR\n"
						+ "[Steve] teleported to world 5.0 70.0 5.0\n[Steve] §8[§eSpyPlus§8] §9Alex §7shouldn't go 50 Blocks away!",
				"[Steve] opens inventory \"Steve\":\n",
				"[Steve] §8[§eSpyPlus§8] §aSuccessfully loaded your inventory!\n[Steve] game mode SURVIVAL\n[Steve] camera follows Steve",
				"[Steve] opens inventory \"Steve\": 0=BEDROCK \"§9Tracker\"");
	}
}
