/*
 * Static helpers that change one player's entries in the shared level and XP maps. Both the player
 * and skill names are lower-cased as keys. Every helper except reset then messages the command
 * sender, and also messages the player if they are online.
 */
package me.main.moxieskills.util;

import java.util.HashMap;

import me.main.moxieskills.MoxieSkills;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoxieSkillsAPI {

	/**
	 * Drops every level and XP entry of the player at once and sends no message itself.
	 */
	public static void ResetPlayerLevels(String name, CommandSender sender){
		MoxieSkills.LevelList.remove(name.toLowerCase());
		MoxieSkills.XPList.remove(name.toLowerCase());
	}

	public static void setPlayerLevel(String name, String skill, Integer level, CommandSender sender){
		// computeIfAbsent creates the player's inner map on first use, and put then replaces any
		// earlier level for that skill.
		MoxieSkills.LevelList.computeIfAbsent(name.toLowerCase(), k -> new HashMap<String, Integer>()).put(skill.toLowerCase(), level);
		notify(name, sender, Messaging.playerlevelchangea(), Messaging.playerlevelchangeb());
	}

	public static void givePlayerLevel(String name, String skill, Integer level, CommandSender sender){
		// merge stores the level as is when the skill is absent and otherwise adds it, so giving 4
		// and then 3 leaves 7.
		MoxieSkills.LevelList.computeIfAbsent(name.toLowerCase(), k -> new HashMap<String, Integer>()).merge(skill.toLowerCase(), level, Integer::sum);
		notify(name, sender, Messaging.playerlevelgivea(), Messaging.playerlevelgiveb());
	}

	public static void givePlayerXP(String name, String skill, Double xp, CommandSender sender){
		// Same as the level sum but with doubles, so fractions stay: 1.5 plus 1.5 gives 3.0.
		MoxieSkills.XPList.computeIfAbsent(name.toLowerCase(), k -> new HashMap<String, Double>()).merge(skill.toLowerCase(), xp, Double::sum);
		notify(name, sender, Messaging.playerxpgivea(), Messaging.playerxpgiveb());
	}

	// The sender always hears of the change; the player only when online.
	private static void notify(String name, CommandSender sender, String senderMessage, String playerMessage){
		sender.sendMessage(senderMessage);
		// The lookup uses the name as typed, not the lower-cased key.
		Player p = Bukkit.getPlayerExact(name);
		if (p != null){
			p.sendMessage(playerMessage);
		}
	}
}
