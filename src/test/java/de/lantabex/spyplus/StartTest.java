/*
 * Checks plug-in start-up and config writing, the warning for an outdated config.yml, /sp reload
 * and format switching, and the printout of OOP.main.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import de.lantabex.spyplus.oop.OOP;

class StartTest {

	@Test
	void startWritesConfigAndLoads() throws Exception {
		// An empty script only starts and stops the server, which is enough to write the default
		// config.yml.
		String out = run("");
		has(out, "Plugin SpyPlus is loaded successfully!");
		has(file("config.yml"), "spymessage_a_a:", "nopermission: '&8[&eSpyPlus&8]");
	}

	@Test
	void oldConfigGetsUpdateWarning() throws Exception {
		clear();
		write("config.yml", "nopermission: '&cNo!'\n");
		// The one-key config brings the update warning to the console, the load line and Steve,
		// and the file is left exactly as written.
		String out = start("join Steve\nop Steve\nSteve /spmessage Steve\n");
		has(out, "[console] §8[§eSpyPlus§8]§c Please update/delete the old config.yml!!!",
				"Plugin SpyPlus is loaded successfully but /spmessage may have bugs!",
				"[Steve] §8[§eSpyPlus§8] §cPlease §4update/delete §cthe old §4config.yml§c!!!");
		assertEquals("nopermission: '&cNo!'\n", file("config.yml"));
	}

	@Test
	void spReloadsAndSetsFormat() throws Exception {
		String out = run("""
				join Steve
				op Steve
				Steve /spstop on
				Steve /sp
				Steve /spstop
				Steve /hsp sp
				Steve /sp format 2
				tick 1200
				Steve /onlinetime
				Steve /sp format 1
				Steve /onlinetime
				""");
		// The reload prints the load line a second time.
		assertEquals(2, count(out, "Plugin SpyPlus is loaded successfully!"));
		// the classes are loaded afresh, so the block stop is off again
		assertEquals(1, count(out, "[Steve] §8[§eSpyPlus§8] §7spstop is §coff§7!"));
		// Format 2 shows the same minute as 0 hours 1 minutes, format 1 as 0 days 0 hours 1
		// minutes.
		has(out, "§e/sp format 2 §7you set the online time to §fhours minutes",
				"§e/sp format 1 §7you set the online time to §fdays hours minutes",
				"[Steve] §7You have an online time of: §e0 §7hours §e1 §7minutes",
				"[Steve] §7You have an online time of: §e0 §7days §e0 §7hours §e1 §7minutes");
		has(file("onlinetime.yml"), "format: 1");
	}

	@Test
	void oopPrintsBothSentences() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and put back in finally, so a failing OOP.main cannot
		// leave the JVM's output redirected.
		System.setOut(new PrintStream(out, true));
		try {
			OOP.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		has(out.toString(), "Die Person Max Mustermann arbeitet als Bäcker und verdient 10000 Euro.",
				"Der Obdachloser Werner Hoffmann wohnt unter der Brücke Isarbrücke.");
	}
}
