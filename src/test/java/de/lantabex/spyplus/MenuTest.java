/*
 * Drives the /spkit and /kitgm chest menus through click lines and checks the listed slots, the
 * command each button runs and that no click moves an item.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MenuTest {

	@Test
	void spkitButtonsRunTheirCommands() throws Exception {
		// Slot 0 is a filler pane and does nothing; 13 is clicked twice because the tracker button
		// sends on or off depending on whether tracking is active, so the tracker goes on, then
		// off.
		String out = run("""
				join Steve
				op Steve
				Steve /spkit
				Steve click 0
				Steve click 10
				Steve click 11
				Steve click 13
				Steve click 13
				Steve click 15
				Steve /spkit
				Steve click 8
				""");
		has(out, "[Steve] opens inventory \"§8[§eSpyPlus§8]\": 0=STAINED_GLASS_PANE:15 \"§7\"",
				" 8=BARRIER \"§4close\" 9=STAINED_GLASS_PANE:15 \"§7\" 10=REDSTONE_BLOCK \"§cspStopOn\" 11=EMERALD_BLOCK \"§aspStopOff\"",
				" 13=BEDROCK \"§9Tracker\" 14=STAINED_GLASS_PANE:15 \"§7\" 15=NETHER_STAR \"§aGame§cMode\"",
				"[Steve] §8[§eSpyPlus§8] §7Players can't place or break blocks anymore!",
				"[Steve] §8[§eSpyPlus§8] §7Players can place and break blocks again!",
				"[Steve] §8[§eSpyPlus§8] §7You turned the tracker §aon§7!",
				"[Steve] §8[§eSpyPlus§8] §7You turned the tracker §coff§7!",
				"[Steve] opens inventory \"§8[§eSpyPlus§8] §4GameMode\"",
				"[Steve] closes the inventory");
		// Every click in the menu is cancelled, so no take line may appear.
		lacks(out, "takes");
	}

	@Test
	void kitgmButtonsChangeTheGameMode() throws Exception {
		// Slot 26 runs /spkit, so the main menu opens; the GameMode title is expected exactly
		// twice, once for each /kitgm line.
		String out = run("""
				join Steve
				op Steve
				Steve /kitgm
				Steve click 10
				Steve click 12
				Steve click 14
				Steve click 16
				Steve click 0
				Steve click 26
				Steve /kitgm
				Steve click 8
				""");
		has(out, "[Steve] opens inventory \"§8[§eSpyPlus§8] §4GameMode\": 0=STAINED_GLASS_PANE:15 \"§7\"",
				" 8=BARRIER \"§4close\"", " 10=WOOD_SWORD \"§aSURVIVAL\"", " 12=GOLDEN_APPLE \"§aCREATIVE\"",
				" 14=IRON_SWORD \"§aADVENTURE\"", " 16=COMPASS \"§7SPECTATE\"", " 26=ENDER_PEARL \"§aback\"",
				"[Steve] game mode SURVIVAL\n[Steve] §7You are now in GameMode §a0§7!",
				"[Steve] game mode CREATIVE\n", "[Steve] game mode ADVENTURE\n", "[Steve] game mode SPECTATOR\n",
				"[Steve] opens inventory \"§8[§eSpyPlus§8]\":", "[Steve] closes the inventory");
		assertEquals(2, count(out, "[Steve] opens inventory \"§8[§eSpyPlus§8] §4GameMode\""));
		lacks(out, "takes");
	}
}
