/*
 * Loads the plug-in's messages and registers its admin command when the plug-in is enabled. It
 * copies the bundled locale.yml into the data folder if the file is missing, then reads the file's
 * top-level entries into LocaleList. The three static maps are process-wide state, and
 * MoxieSkillsAPI writes the level and XP maps.
 */
package me.main.moxieskills;

import java.io.File;
import java.util.HashMap;

import me.main.moxieskills.commands.player.Admin;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MoxieSkills extends JavaPlugin{

	public static HashMap<String, String> LocaleList = new HashMap<String, String>();
	// Player name to (skill to level) and to (skill to XP), names and skills in lower case.
	public static HashMap<String, HashMap<String, Integer>> LevelList = new HashMap<String, HashMap<String, Integer>>();
	public static HashMap<String, HashMap<String, Double>> XPList = new HashMap<String, HashMap<String, Double>>();

	public void onEnable(){
		File locale = new File(getDataFolder(), "locale.yml");
		if (!locale.exists()){
			saveResource("locale.yml", false);
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(locale);
		// LocaleList is never cleared here, so an entry from an earlier enable in the same process
		// stays unless the file has the same key, which replaces it.
		for (String key : config.getKeys(false)){
			LocaleList.put(key, config.getString(key));
		}
		getCommand("madmin").setExecutor(new Admin());
	}
}
