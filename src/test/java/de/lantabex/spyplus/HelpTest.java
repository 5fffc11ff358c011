/*
 * Runs /hsp with no argument, help, a page number, a command name, an alias, an unknown topic and
 * two arguments, and checks the page, command, alias and error texts.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HelpTest {

	@Test
	void helpPages() throws Exception {
		String out = run("""
				join Steve
				Steve /hsp
				Steve /hsp help
				Steve /hsp 2
				Steve /hsp heal
				Steve /hsp spc
				Steve /hsp foo
				Steve /hsp a b
				""");
		// Both /hsp and /hsp help show the first index page.
		assertEquals(2, count(out, "[Steve] §e--------- §8[§eSpyPlus§8] §fHelp: Index (1/2)"));
		has(out, "[Steve] §e--------- §8[§eSpyPlus§8] §fHelp: Index (2/2)",
				"[Steve] §8[§eSpyPlus§8] §bCommand: §e/heal PLAYER",
				"[Steve] §8[§eSpyPlus§8] §6Aliases: §e/spc§7, §e/spycommand §7and §e/spyc",
				"[Steve] §8[§eSpyPlus§8] §cNo help for foo",
				"[Steve] §8[§eSpyPlus§8] §cPlease use §e/hsp HELP");
	}
}
