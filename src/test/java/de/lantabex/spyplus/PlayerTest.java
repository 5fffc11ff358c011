/*
 * Checks the single-player commands /spinfo, /heal, /gm, /aspawn, /spinv and /spinvsee, along with
 * the no-permission, offline-name and wrong-argument answers that the command classes share.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PlayerTest {

	@Test
	void spinfo() throws Exception {
		String out = run("""
				join Steve
				join Alex
				op Steve
				Alex hurt 5
				Steve /spinfo
				Steve /spinfo Alex
				Steve /spinfo Alex uuid
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §9Your §7informations are loading...",
				"[Steve] §8[§eSpyPlus§8] §9Alex §7informations are loading...",
				"[Steve] §8[§eSpyPlus§8] §bWorld: §fworld",
				"[Steve] §8[§eSpyPlus§8] §bHealth: §f7.5");
		// The UUID is read from the output as 36 hex digits and hyphens, then looked up in
		// UUIDs.yml under Alex.
		Matcher uuid = Pattern.compile("§bUUID: §f([0-9a-f-]{36})").matcher(out);
		assertEquals(true, uuid.find(), out);
		has(file("UUIDs.yml"), "Alex: " + uuid.group(1));
	}

	@Test
	void heal() throws Exception {
		// Both players are hurt first so that the heal has something to restore.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve hurt 4
				Alex hurt 6
				Steve /heal
				Steve /heal Alex
				Steve /spinfo
				Steve /spinfo Alex
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §aYou have been healed!",
				"[Alex] §8[§eSpyPlus§8] §aYou have been healed!",
				"[Steve] §8[§eSpyPlus§8] §7You healed §9Alex§7!");
		// Both /spinfo calls expect 10.0 for health and food, half of the 20 that CMDheal sets.
		assertEquals(2, count(out, "§bHealth: §f10.0"));
		assertEquals(2, count(out, "§bFood: §f10.0"));
	}

	@Test
	void gameMode() throws Exception {
		// /gm takes a mode number and optionally a player; the target's mode line comes before the
		// sender's confirmation.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /gm 1
				Steve /gm 2 Alex
				""");
		has(out, "[Steve] game mode CREATIVE\n[Steve] §7You are now in GameMode §a1§7!",
				"[Alex] game mode ADVENTURE\n[Steve] §8[§eSpyPlus§8] §9Alex §7is now in GameMode §a2§7!");
	}

	@Test
	void adminSpawn() throws Exception {
		// /aspawn fails before /setaspawn; after the spot at 10 70 -5 in world is saved, /aspawn
		// from the nether brings Steve back to that world and those coordinates, and aspawn.yml
		// keeps them.
		String out = run("""
				join Steve
				op Steve
				Steve /aspawn
				Steve tp 10 70 -5
				Steve /setaspawn
				Steve tp 0 64 0 nether
				Steve /aspawn
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §cYou must set the AdminSpawn first! §e/setaspawn",
				"[Steve] §8[§eSpyPlus§8] §7You set the §eAdminSpawn§7!",
				"[Steve] teleported to world 10.0 70.0 -5.0\n[Steve] §8[§eSpyPlus§8] §7You have been teleported to the §eAdminSpawn§7!");
		has(file("aspawn.yml"), "World: world", "X: 10.0");
	}

	@Test
	void inventorySaveGetAndSee() throws Exception {
		// The tracker item is what gets saved: after /spinv save Steve's inventory is empty, after
		// rejoining /spinv get puts the BEDROCK Tracker back in slot 0, and Alex, without
		// permission, opens nothing.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /spinv get
				Steve /tracker on
				Steve /spinv save
				Steve /spinvsee Steve
				quit Steve
				join Steve
				Steve /spinv get
				Alex /spinvsee Steve
				Steve /spinvsee Steve
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §cYou must save your invenory! §e/spinv save",
				"[Steve] §8[§eSpyPlus§8] §aSaved inventory!",
				"[Steve] opens inventory \"Steve\":\n",
				"[Steve] §8[§eSpyPlus§8] §aSuccessfully loaded your inventory!",
				"[Steve] opens inventory \"Steve\": 0=BEDROCK \"§9Tracker\"");
		lacks(out, "[Alex] opens inventory");
	}

	@Test
	void withoutPermissionGetsNoPermissionText() throws Exception {
		String out = run("""
				join Alex
				perm Alex sp.heal
				Alex /heal
				Alex /spinfo
				Alex /gm 1
				Alex /spkit
				Alex /kitgm
				Alex /spinvsee Alex
				Alex /spinv save
				Alex /setaspawn
				Alex /aspawn
				Alex /sp
				Alex /tracker
				Alex /spstop on
				Alex /unmute Alex x
				Alex /unwarn Alex 1 x
				Alex /spcommand Alex
				Alex /spmessage Alex
				Alex /spspectate Alex
				Alex /party
				""");
		has(out, "[Alex] §8[§eSpyPlus§8] §aYou have been healed!");
		// Alex holds only sp.heal, so /heal works and each of the other 17 commands gives the
		// nopermission text once.
		assertEquals(17, count(out, "[Alex] §8[§eSpyPlus§8] §cYou don't have the permission to do that!"));
		lacks(out, "game mode", "opens inventory", "Saved inventory", "Die Party");
	}

	@Test
	void offlineNames() throws Exception {
		String out = run("""
				join Steve
				op Steve
				Steve /heal Nobody
				Steve /spinvsee Nobody
				Steve /spinfo Nobody
				Steve /spinfo Nobody uuid
				Steve /mute Nobody spam
				Steve /unmute Nobody sorry
				Steve /gm 1 Nobody
				Steve /unwarn Nobody 1 sorry
				Steve /spcommand Nobody
				Steve /spmessage Nobody
				Steve /spspectate Nobody
				""");
		// Ten of the eleven commands share this not-online text; one other uses the prefixed form
		// checked next.
		assertEquals(10, count(out, "[Steve] §cPlayer §9Nobody§c is not online!"));
		has(out, "[Steve] §8[§eSpyPlus§8] §cPlayer §9Nobody §cis not online!");
	}

	@Test
	void wrongArguments() throws Exception {
		// Each line breaks a different argument rule, from too many or too few words to values
		// outside 0 to 3, format 1/2 or ON/OFF, and each must answer with its usage text without
		// changing a game mode or opening a menu.
		String out = run("""
				join Steve
				op Steve
				Steve /heal a b
				Steve /spinvsee
				Steve /gm
				Steve /gm x
				Steve /gm 4
				Steve /gm 4 Steve
				Steve /spstop maybe
				Steve /tracker maybe
				Steve /spinv keep
				Steve /sp format 3
				Steve /spkit x
				Steve /kitgm x
				Steve /aspawn x
				Steve /unmute Steve
				Steve /unwarn Steve 1
				Steve /warn
				Steve /spcommand
				Steve /spmessage
				Steve /party now
				""");
		has(out, "§cPlease use §e/heal §cor §e/heal PLAYER", "§cPlease use §e/spinvsee PLAYER",
				"§cPlease use §e/gm 0, 1, 2 or 3 PLAYER§c!", "§cYou can't use §ex§c!", "§cOnly 0, 1, 2 or 3!",
				"§cOnly 0, 1, 2 or 3 PLAYER§c!", "§cPlease use §e/spstop ON/OFF", "§cPlease use §e/tracker ON/OFF",
				"§7Please use §e/spinv SAVE/GET", "§cPlease use §e/sp §cor §e/sp format 1/2", "§cPlease use §e/spkit",
				"§cOnly use §e/kitgm", "§cOnly use §e/aspawn", "§cPlease use §e/unmute PLAYER REASON",
				"§cPlease use §e/unwarn PLAYER 1/2/3/all REASON", "§cPlease use §e/warn info [PLAYER] §cor §e/warn PLAYER REASON",
				"§cPlease use §e/spcommand PLAYER §cor §e/spcommand exit", "§cPlease use §e/spmessage PLAYER §cor §e/spmessage exit",
				"§cOnly use §e/party");
		lacks(out, "game mode", "opens inventory");
	}
}
