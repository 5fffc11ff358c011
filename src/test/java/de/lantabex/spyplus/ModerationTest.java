/*
 * Covers /spstop, /mute, /unmute, /warn and /unwarn through console scripts, checking both the
 * chat lines and what mutes.yml and warns.yml hold afterwards.
 */
package de.lantabex.spyplus;

import static de.lantabex.spyplus.ConsoleServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ModerationTest {

	@Test
	void spstopStopsOnlyNonOps() throws Exception {
		// Only Alex, who is not an op, is blocked while spstop is on: his place and break are each
		// refused, so the refusal is counted twice, while Steve's place and break go through.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /spstop on
				Steve /spstop
				Alex place
				Alex break
				Steve place
				Steve break
				Steve /spstop off
				Alex place
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §7spstop is §aon§7!", "[Steve] places a block", "[Steve] breaks a block",
				"[Steve] §8[§eSpyPlus§8] §7Players can place and break blocks again!\n[Alex] places a block");
		assertEquals(2, count(out, "[Alex] §8[§eSpyPlus§8] §cYou can't place or break blocks at the moment!"));
		lacks(out, "[Alex] breaks a block");
	}

	@Test
	void muteAndMuteInfo() throws Exception {
		// Alex holds only sp.muteinfo, so he can ask about his own mute; the reason is the joined
		// words with a trailing space, and asking about Alex after he quits still reports the
		// mute, while an unknown name gets the not-online text.
		String out = run("""
				join Steve
				join Alex
				op Steve
				perm Alex sp.muteinfo
				Alex before
				Steve /mute Alex spam and caps
				Alex after
				Alex /mute info
				Steve /mute info
				Steve /mute Alex again
				quit Alex
				Steve /mute info Alex
				Steve /mute info Nobody
				""");
		has(out, "[Steve] §cPlayer §9Nobody§c is not online!",
				"[Steve] <Alex> before", "[Alex] §7You're muted!", "[Steve] §8[§eSpyPlus§8] §7You muted §9Alex §7!",
				"[Alex] §8[§eSpyPlus§8] §cYou are now muted! §eReason: spam and caps ",
				"[Alex] §8[§eSpyPlus§8] §7You are muted!\n[Alex] §8[§eSpyPlus§8] §bReason: §fspam and caps ",
				"[Steve] §8[§eSpyPlus§8] §7You are not muted!", "[Steve] §8[§eSpyPlus§8] §9Alex §7is already muted!",
				"[Steve] §8[§eSpyPlus§8] §9Alex §7is muted!\n[Steve] §8[§eSpyPlus§8] §bReason: §fspam and caps ");
		lacks(out, "<Alex> after", "internal error");
		// The file keeps the mute flag as 1 and the reason with its trailing space.
		has(file("mutes.yml"), "muted players:\n  Alex: 1", "reasons for mute:\n  Alex: 'spam and caps '");
	}

	@Test
	void unmuteLetsTheChatThrough() throws Exception {
		// Unmuting a player who is not muted is answered first; after the mute and unmute, Alex's
		// chat reaches Steve, and the unmute reason is still shown once Alex is offline.
		String out = run("""
				join Steve
				join Alex
				op Steve
				Steve /unmute Alex nothing
				Steve /mute Alex spam
				Steve /unmute Alex served
				Alex hello
				quit Alex
				Steve /mute info Alex
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §9Alex §7is not muted!\n",
				"[Steve] §8[§eSpyPlus§8] §9Alex §7is not anymore muted!", "[Alex] §8[§eSpyPlus§8] §aYou are not anymore muted!",
				"[Steve] <Alex> hello", "[Steve] §8[§eSpyPlus§8] §bReason for unmute: §fserved ");
		has(file("mutes.yml"), "reasons for unmute:\n  Alex: 'served '");
	}

	@Test
	void warnEscalates() throws Exception {
		// The first warn only messages Alex, the second kicks him and the third bans him, so he
		// rejoins after the kick and is refused after the ban; /warn info without a name reports
		// the sender's own count, 0 for Steve, and Infobot never gets a line.
		String out = run("""
				join Steve
				join Alex
				join Infobot
				op Steve
				Steve /warn info
				Steve /warn Alex one
				Steve /warn Alex two
				join Alex
				Steve /warn info Alex
				Steve /warn Alex three
				join Alex
				Steve /warn info
				""");
		has(out, "[Alex] §8[§eSpyPlus§8] §cYou have been warned! [1] §eReason: one ",
				"[Alex] kicked: §8[§eSpyPlus§8] §cYou have been warned! [2] \n§eReason: two ",
				"[Steve] §8[§eSpyPlus§8] §bWarns: §f2\n[Steve] §8[§eSpyPlus§8] §b1.Reason: §fone \n[Steve]               §b2.Reason: §ftwo ",
				"[Steve] §8[§eSpyPlus§8] §9Alex §7is now banned! Warns: §c3",
				"[Alex] kicked: §8[§eSpyPlus§8] §cYou are banned from this server! \n§eReason: three ",
				"[Alex] cannot join: banned", "[Steve] §8[§eSpyPlus§8] §bWarns: §f0");
		has(file("warns.yml"), "warned players:\n  Alex: 3");
		lacks(out, "[Infobot]");
	}

	@Test
	void unwarnLowersTheCount() throws Exception {
		// warns.yml is written into the emptied folder before start, which, unlike run, leaves it
		// in place.
		clear();
		write("warns.yml", "warned players:\n  Alex: 3\n  Bob: 3\n  Carl: 2\n  Dan: 0\n");
		// Worked cases: Alex goes 3 minus 1 to 2, then minus 2 to 0; Bob goes 3 minus 3 to 0; Carl
		// all gives 0 and the rest of the words become the reason; Dan gets both the zero-amount
		// and the already-0 text; Carl at 0 cannot lose 3 more.
		String out = start("""
				join Steve
				join Alex
				join Bob
				join Carl
				join Dan
				op Steve
				Steve /unwarn Alex 1 spam
				Steve /unwarn Alex 2 spam twice
				Steve /unwarn Bob 3 all good
				Steve /unwarn Carl all fine now
				Steve /unwarn Dan 0 none
				Steve /unwarn Carl 3 more
				""");
		has(out, "[Steve] §8[§eSpyPlus§8] §7Removed one warn from §9Alex§7! Warns: §c2",
				"[Steve] §8[§eSpyPlus§8] §4§lDon't forget: §e/pardon Alex",
				"[Alex] §8[§eSpyPlus§8] §7Removed two warns! Warns: §c0",
				"[Bob] §8[§eSpyPlus§8] §7Removed three warns! Warns: §c0",
				"[Carl] §8[§eSpyPlus§8] §7Removed all warns! Warns: §c0",
				"[Steve] §7You can't remove 0 warns! §8e.g. 2 - 0 = 2\n[Steve] §8[§eSpyPlus§8] §9Dan §7has already §c0 §7warns!",
				"[Steve] §8[§eSpyPlus§8] §9Carl §7has already §c0 §7warns!");
		has(file("warns.yml"), "reasons for unwarn(1):\n  Alex: 'spam '", "reasons for unwarn(2):\n  Alex: 'spam twice '",
				"reasons for unwarn(3):\n  Bob: 'all good '", "reasons for unwarn(all):\n  Carl: 'fine now '",
				"Alex: 0", "Bob: 0", "Carl: 0");
	}
}
