/*
 * Checks the /party countdown, its sound and the diamond it gives each online player, and that a
 * second start is refused only while one is running.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PartyTest {

	@Test
	void partyCountsDownAndGivesADiamond() throws Exception {
		// At tick 200 Alex's inventory is still empty; one tick later it holds the diamond.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /party
				tick 200
				Steve /spinvsee Alex
				tick 1
				Steve /spinvsee Alex
				""");
		has(out, "[Alex] §aDie Party startet in §c§l10 §aSekunden",
				"[Alex] §aDie Party startet in §c§l5 §aSekunden", "[Alex] §aDie Party startet in §c§l1 §aSekunde",
				"[Alex] §a It starts NOW", "[Steve] hears ENTITY_HORSE_DEATH", "[Alex] hears ENTITY_HORSE_DEATH",
				"[Steve] opens inventory \"Alex\":\n", "[Steve] opens inventory \"Alex\": 0=DIAMOND");
	}

	@Test
	void partyDoesNotStartTwiceButAgainAfterwards() throws Exception {
		// 201 ticks end each countdown, so the third /party starts again and Steve ends with two
		// diamonds stacked in slot 0.
		String out = run("""
				join Steve
				op Steve
				Steve /party
				Steve /party
				tick 201
				Steve /party
				tick 201
				Steve /spinvsee Steve
				""");
		assertEquals(1, count(out, "[Steve] §cstartet bereits!"));
		assertEquals(2, count(out, "[Steve] §aDie Party startet in §c§l10 §aSekunden"));
		assertEquals(2, count(out, "[Steve] §a It starts NOW"));
		has(out, "[Steve] opens inventory \"Steve\": 0=DIAMOND x2");
	}
}
