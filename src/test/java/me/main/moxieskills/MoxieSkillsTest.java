/*
 * Drives the plug-in end to end. Each run starts the server, feeds it lines on standard input,
 * captures what it prints and restores both streams. Because the plug-in's maps are static, state
 * carries over between runs and tests, so tests use their own player or skill names. Tests clear
 * LocaleList when they need to see what a reload read.
 */
package me.main.moxieskills;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import me.main.moxieskills.util.Messaging;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in server, which loads the plug-in from plugin.yml, with Steve and
// Alex online, and types commands at it.
class MoxieSkillsTest {

	static final File LOCALE = new File("plugins/MoxieSkills/locale.yml");

	/**
	 * Returns everything printed during one server start, which ends when input runs out. The
	 * finally block restores the streams even if main throws.
	 */
	static String run(String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			StandInServer.main(new String[] {"Steve", "Alex"});
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	static Integer level(String name, String skill) {
		// An absent player gives null rather than an exception, and names must be passed
		// lower-cased, as they are stored.
		return MoxieSkills.LevelList.getOrDefault(name, new HashMap<String, Integer>()).get(skill);
	}

	@Test
	void startCopiesLocaleOnlyWhenAbsent() throws Exception {
		// Deleting the file and clearing the map force the first run to copy the bundled file and
		// refill the map from it. 41 is that file's asserted entry count.
		LOCALE.delete();
		MoxieSkills.LocaleList.clear();
		assertTrue(run("madmin").contains("Moxie Admin Help:"));
		assertTrue(LOCALE.exists());
		assertEquals(41, MoxieSkills.LocaleList.size());
		try {
			// A one-entry file is written and the map cleared, so Steve's refusal printing Nope
			// proves the existing file was read and not replaced.
			Files.writeString(LOCALE.toPath(), "permissionserror: Nope\n");
			MoxieSkills.LocaleList.clear();
			assertEquals("[Steve] Nope\n", run("Steve: madmin"));
		} finally {
			LOCALE.delete();
			// This run recopies the bundled file, and its entries overwrite Nope for the tests
			// that follow.
			run("");
		}
	}

	@Test
	void helpWithAndWithoutWord() throws Exception {
		String[] lines = run("madmin\n/madmin help\n").split("\n");
		assertEquals(12, lines.length);
		for (int i = 0; i < 6; i++) {
			assertEquals(lines[i], lines[i + 6]);
		}
		assertEquals("[Console] \u00a72/madmin givexp <name> <skill> <xp>\u00a76 - Give a player skill XP.", lines[5]);
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		assertEquals("[Steve] \u00a7cYou do not have permission to do that.\n", run("Steve: madmin setlevel Steve archery 5"));
		assertNull(level("steve", "archery"));
	}

	@Test
	void resetClearsLevelsAndXP() throws Exception {
		// Dinnerbone is offline, and reset with a lower-case name still matches because keys are
		// lower-cased.
		String out = run("madmin setlevel Dinnerbone mining 3\nmadmin givexp Dinnerbone fishing 2\nmadmin reset dinnerbone");
		assertTrue(out.endsWith("[Console] \u00a7aThe player's skills were reset.\n"));
		assertFalse(MoxieSkills.LevelList.containsKey("dinnerbone"));
		assertFalse(MoxieSkills.XPList.containsKey("dinnerbone"));
	}

	@Test
	void setLevelTruncatesAndTellsOnlinePlayer() throws Exception {
		// 2.9 becomes 2 and -1.5 becomes -1, truncating toward zero. Notch is offline, so only the
		// console hears.
		assertEquals("[Console] \u00a7aThe player's level was changed.\n[Steve] \u00a7aAn admin changed your level.\n", run("madmin setlevel Steve Mining 2.9"));
		assertEquals(2, level("steve", "mining"));
		assertEquals("[Console] \u00a7aThe player's level was changed.\n", run("madmin setlevel Notch mining -1.5"));
		assertEquals(-1, level("notch", "mining"));
	}

	@Test
	void giveLevelAddsToCurrentLevel() throws Exception {
		// 4 plus 3.7 truncated to 3 gives 7, and differently cased names reach the same entry.
		String out = run("madmin givelevel Alex woodcutting 4\nmadmin givelevel alex Woodcutting 3.7");
		assertEquals(7, level("alex", "woodcutting"));
		assertTrue(out.endsWith("[Console] \u00a7aThe player was given levels.\n[Alex] \u00a7aAn admin gave you levels.\n"));
	}

	@Test
	void giveXPKeepsFraction() throws Exception {
		String out = run("madmin givexp Alex Fishing 1.5\nmadmin givexp Alex fishing 1.5");
		assertEquals(3.0, MoxieSkills.XPList.get("alex").get("fishing"));
		assertTrue(out.endsWith("[Console] \u00a7aThe player was given XP.\n[Alex] \u00a7aAn admin gave you XP.\n"));
	}

	@Test
	void argumentErrorsGiveUsageAndChangeNothing() throws Exception {
		// Each failure prints this two-line prefix followed by the command's usage.
		String error = "[Console] \u00a7cIncorrect arguments.\n[Console] \u00a7c";
		assertEquals(error + "/madmin reset <name>\n", run("madmin reset"));
		assertEquals(error + "/madmin setlevel <name> <skill> <level>\n", run("madmin setlevel Jeb mining"));
		assertEquals(error + "/madmin givelevel <name> <skill> <level>\n", run("madmin givelevel Jeb mining x"));
		assertEquals(error + "/madmin givexp <name> <skill> <xp>\n", run("madmin givexp Jeb mining abc"));
		assertFalse(MoxieSkills.LevelList.containsKey("jeb") || MoxieSkills.XPList.containsKey("jeb"));
	}

	@Test
	void messagingFillsEveryLocaleEntry() throws Exception {
		run("");
		Player steve = Bukkit.getPlayerExact("Steve");
		assertEquals("\u00a7aSteve, you reached level 5 in mining!", Messaging.leveluppmessage(steve, "mining", 5));
		// Calls every Messaging method but StringParser with filler arguments chosen by parameter
		// type, and checks no '@' or '$' survives in the text.
		for (Method m : Messaging.class.getDeclaredMethods()) {
			if (m.getName().equals("StringParser")) {
				continue;
			}
			Object[] values = new Object[m.getParameterCount()];
			for (int i = 0; i < values.length; i++) {
				Class<?> type = m.getParameterTypes()[i];
				values[i] = type == Player.class ? steve : type == Integer.class ? 5 : type == Double.class ? 1.5 : type == Boolean.class ? true : "x";
			}
			String text = (String) m.invoke(null, values);
			assertFalse(text.contains("@") || text.contains("$"), m.getName() + ": " + text);
		}
	}
}
