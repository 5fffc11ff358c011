/*
 * Checks the online time the minute timer adds for online players and how onlinetime.yml rolls
 * minutes into hours and, in format 1, hours into days.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OnlineTimeTest {

	@Test
	void onlinetimeAfterTheMinuteTimer() throws Exception {
		// After 1199 ticks nothing is recorded yet, so Steve's first /onlinetime prints no time of
		// his own; one more tick reaches 1200 and each online player gets one minute.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /onlinetime Alex
				tick 1199
				Steve /onlinetime
				tick 1
				Steve /onlinetime
				Steve /onlinetime Alex
				console /onlinetime
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §9Alex §7has no online time! (help? §e/hsp ot§7)",
				"[Steve] §7You have an online time of: §e0 §7days §e0 §7hours §e1 §7minutes",
				"[Steve] §8[§eSpyPlus§8] §9Alex §7has an online time of: §e0 §7days §e0 §7hours §e1 §7minutes",
				"[console] §8[§eSpyPlus§8] §cYou must be a player! §7(help? §e/hsp ot§7)");
		assertEquals(1, count(out, "You have an online time of"), out);
		has(file("onlinetime.yml"), "format: 1", "Steve:\n  minutes: 1");
	}

	@Test
	void timerRollsMinutesIntoHoursAndWithFormat1HoursIntoDays() throws Exception {
		clear();
		write("onlinetime.yml", "format: 1\nSteve:\n  days: 2\n  hours: 23\n  minutes: 59\nAlex:\n  hours: 4\n  minutes: 59\n");
		start("join Steve\njoin Alex\ntick 1200\n");
		has(file("onlinetime.yml"), "Steve:\n  days: 3\n  hours: 0\n  minutes: 0", "Alex:\n  hours: 5\n  minutes: 0");

		// With format 2 the hours are not rolled into days, so 23 hours 59 minutes plus one minute
		// shows as 24 hours.
		write("onlinetime.yml", "format: 2\nSteve:\n  hours: 23\n  minutes: 59\n");
		String out = start("join Steve\nop Steve\ntick 1200\nSteve /onlinetime\n");
		has(out, "[Steve] §7You have an online time of: §e24 §7hours §e0 §7minutes");
	}
}
