/*
 * Drives scripted console lines through run and checks the printed lines with has, lacks and
 * count. Each player joins at 0 64 0 in the world named world, so the distances follow from the tp
 * lines.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrackerTest {

	@Test
	void trackerFindsTheNearestPlayer() throws Exception {
		String out = run("""
				join Steve
				join Alex
				join Bob
				op Steve
				Steve /tracker on
				Steve /tracker
				Steve /spinvsee Steve
				Alex tp 30 64 40
				Bob tp 6 72 0
				Steve hold bedrock
				Steve interact
				Steve /tracker off
				Steve /tracker
				""");
		// Bob at 6 72 0 is sqrt(36 + 64 + 0) = 10 blocks from Steve, and Alex at 30 64 40 is
		// sqrt(900 + 0 + 1600) = 50, so Bob is the one reported.
		has(out, "[Steve] §8[§eSpyPlus§8] §7You turned the tracker §aon§7!", "[Steve] §8[§eSpyPlus§8] §7The tracker is §aon§7!",
				"[Steve] opens inventory \"Steve\": 0=BEDROCK \"§9Tracker\"",
				"[Steve] §8[§eSpyPlus§8] §9Bob §7is §e10 §7blocks away from you!",
				"[Steve] §8[§eSpyPlus§8] §7You turned the tracker §coff§7!", "[Steve] §8[§eSpyPlus§8] §7The tracker is §coff§7!");
	}

	@Test
	void trackerWithNobodyNearOrOffOrRepeated() throws Exception {
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /tracker off
				Steve hold bedrock
				Steve interact
				Steve /tracker on
				Steve /tracker on
				Alex tp 101 64 0
				Steve interact
				Steve hold diamond
				Steve interact
				Alex tp 0 64 0 nether
				Steve hold bedrock
				Steve interact
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §cThe tracker is already off!", "[Steve] §cTracking is disabled",
				"[Steve] §8[§eSpyPlus§8] §cThe tracker is already on!");
		lacks(out, "blocks away");
		// Of the four interacts, two are expected to find nobody; the script sets them up with
		// Alex 101 blocks off along x and then in the nether.
		assertEquals(2, count(out, "[Steve] §8[§eSpyPlus§8] §cNo player in your near!"), out);
	}
}
