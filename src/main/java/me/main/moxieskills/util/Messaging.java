/*
 * Builds the plugin's chat messages: each public method reads one keyed template from
 * MoxieSkills.LocaleList and passes it through StringParser with only the values that message
 * needs, leaving the other arguments null. StringParser swaps each two-character @ placeholder for
 * its argument's text and then turns $-prefixed color codes into Minecraft formatting. So every
 * template may use only the placeholders its wrapper fills; a placeholder whose argument is null
 * makes StringParser throw a NullPointerException. Callers such as the Admin command just send the
 * returned string.
 */
package me.main.moxieskills.util;

import me.main.moxieskills.MoxieSkills;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messaging {


	// Replaces the @-placeholders in a locale message and translates '$' color codes
	public static String StringParser(String message,
	Player p,
	String skill,
	String ability,
	Integer Level,
	Double XP,
	Double quantity,
	String money, 
	String item,
	String time,
	Boolean check){

		// Each substitution is guarded by contains, so a null argument is harmless as long as its
		// placeholder is absent. Matching is plain case-sensitive substring replacement in this
		// fixed order, so "@s" inside a word such as "@sword" is replaced too, and "@S" is left
		// alone.
		if (message.contains("@p")) {
			message = message.replace("@p", p.getName());
		}
		if (message.contains("@s")) {

			message = message.replace("@s", skill);
		}
		if (message.contains("@a")) {
			message = message.replace("@a", ability);
		}
		if (message.contains("@l")) {
			// Level, XP, quantity and check render through toString, so XP 5 appears as "5.0" and
			// a Boolean as "true" or "false".
			message = message.replace("@l", Level.toString());
		}
		if (message.contains("@x")) {
			message = message.replace("@x", XP.toString());
		}

		if (message.contains("@q")) {
			message = message.replace("@q", quantity.toString());
		}

		if (message.contains("@m")) {
			message = message.replace("@m", money);
		}
		if (message.contains("@i")) {
			message = message.replace("@i", item);
		}
		if (message.contains("@t")) {
			message = message.replace("@t", time);
		}
		if (message.contains("@b")) {
			message = message.replace("@b", check.toString());
		}
		// Color translation runs last so that '$' codes inside substituted values are also
		// converted. For example, "$a@p reached level @l in @s" with player Steve, level 5 and
		// skill Mining becomes "Steve reached level 5 in Mining" in green; a '$' followed by a
		// character that is not a color code is left as is.
		message = ChatColor.translateAlternateColorCodes('$', message);
		return message;
	}

	public static String leveluppmessage(Player p, String skill, Integer Level){
		String s = MoxieSkills.LocaleList.get("levelupplayermessage");
		s = StringParser(s, p, skill, null, Level, null, null, null, null, null, null);
		return s;
	}

	public static String xpgainnote(Player p, String skill, Double XP){
		String s = MoxieSkills.LocaleList.get("playerxpnotification");
		s = StringParser(s, p, skill, null, null, XP, null, null, null, null, null);
		return s;
	}

	public static String levelupbmessage(Player p, String skill, Integer Level){
		String s = MoxieSkills.LocaleList.get("levelupbroadcastmessage");
		s = StringParser(s, p, skill, null, Level, null, null, null, null, null, null);
		return s;
	}

	public static String maxlevelpmessage(Player p, String skill, Integer Level){
		String s = MoxieSkills.LocaleList.get("maxlevelplayermessage");
		s = StringParser(s, p, skill, null, Level, null, null, null, null, null, null);
		return s;
	}

	public static String maxlevelbmessage(Player p, String skill, Integer Level){
		String s = MoxieSkills.LocaleList.get("maxlevelbroadcastmessage");
		s = StringParser(s, p, skill, null, Level, null, null, null, null, null, null);
		return s;
	}

	public static String unlockedability(Player p, String ability){
		String s = MoxieSkills.LocaleList.get("unlockedabilitymessage");
		s = StringParser(s, p, null, ability, null, null, null, null, null, null, null);
		return s;
	}

	public static String unlockedpurchasableability(Player p, String ability){
		String s = MoxieSkills.LocaleList.get("unlockedpurchasableabilitymessage");
		s = StringParser(s, p, null, ability, null, null, null, null, null, null, null);
		return s;
	}
	public static String itemrewardmessage(Player p, String item, Double quantity){
		String s = MoxieSkills.LocaleList.get("gaineditemreward");
		s = StringParser(s, p, null, null, null, null, quantity, null, item, null, null);
		return s;
	}

	public static String xprewardmessage(Player p, Double quantity){
		String s = MoxieSkills.LocaleList.get("gainedxpreward");
		s = StringParser(s, p, null, null, null, null, quantity, null, null, null, null);
		return s;
	}

	public static String moneyrewardmessage(Player p, String money ,Double quantity){
		String s = MoxieSkills.LocaleList.get("gainedmoneyreward");
		s = StringParser(s, p, null, null, null, null, quantity, money, null, null, null);
		return s;
	}

	/**
	 * This and every other wrapper that passes all nulls needs a template free of every
	 * placeholder; "$" color codes are still translated.
	 */
	public static String permissionserror(){
		String s = MoxieSkills.LocaleList.get("permissionserror");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String addedtoinv(){
		String s = MoxieSkills.LocaleList.get("itemaddedtoinventory");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String shiftclickerror(String skill){
		String s = MoxieSkills.LocaleList.get("shiftclickerror");
		s = StringParser(s, null, skill, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String moxiesaving(){
		String s = MoxieSkills.LocaleList.get("moxiesavingmessage");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String moxiesaved(){
		String s = MoxieSkills.LocaleList.get("moxiesavedmessage");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String economynotenabled(){
		String s = MoxieSkills.LocaleList.get("economynotenabled");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String notenoughmoney(String money, Double quantity){
		String s = MoxieSkills.LocaleList.get("notenoughmoney");
		s = StringParser(s, null, null, null, null, null, quantity, money, null, null, null);
		return s;
	}

	public static String notenoughitem(String item, Double quantity){
		String s = MoxieSkills.LocaleList.get("notenoughitems");
		s = StringParser(s, null, null, null, null, null, quantity, null, item, null, null);
		return s;
	}

	public static String notenoughhealth(){
		String s = MoxieSkills.LocaleList.get("notenoughhealth");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String abilitycooldown(String time, String ability){
		String s = MoxieSkills.LocaleList.get("abilitycooldown");
		s = StringParser(s, null, null, ability, null, null, null, null, null, time, null);
		return s;
	}

	public static String abilityuse(String ability){
		String s = MoxieSkills.LocaleList.get("abilityuse");
		s = StringParser(s, null, null, ability, null, null, null, null, null, null, null);
		return s;
	}

	public static String wandabilitychange(String ability){
		String s = MoxieSkills.LocaleList.get("wandabilitychange");
		s = StringParser(s, null, null, ability, null, null, null, null, null, null, null);
		return s;
	}


	public static String noabilityonwand(){
		String s = MoxieSkills.LocaleList.get("noabilityonwand");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String unbindwand(){
		String s = MoxieSkills.LocaleList.get("unbindwand");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String gracefuldivemsg(){
		String s = MoxieSkills.LocaleList.get("gracefuldivemsg");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String afterlifemsg(){
		String s = MoxieSkills.LocaleList.get("afterlifemsg");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	public static String togglefireworks(Boolean check){
		String s = MoxieSkills.LocaleList.get("togglefireworks");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, check);
		return s;
	}

	public static String toggleabilityuse(Boolean check){
		String s = MoxieSkills.LocaleList.get("toggleabilityuse");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, check);
		return s;
	}

	public static String togglexpmessage(Boolean check){
		String s = MoxieSkills.LocaleList.get("togglexpmessage");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, check);
		return s;
	}

	public static String incorrectargument(){
		String s = MoxieSkills.LocaleList.get("incorrectargument");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String abilitynotfound(){
		String s = MoxieSkills.LocaleList.get("abilitynotfound");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String abilitysigncreated(){
		String s = MoxieSkills.LocaleList.get("abilitysigncreated");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String abilitypurchaseerror(){
		String s = MoxieSkills.LocaleList.get("abilitypurchaseerror");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String abilitypurchasesuccess(){
		String s = MoxieSkills.LocaleList.get("abilitypurchasesuccess");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	/**
	 * Sent by the Admin command right after a reset call; it has no player or name placeholder, so
	 * it cannot name the player who was reset.
	 */
	public static String skillsreset(){
		String s = MoxieSkills.LocaleList.get("skillsreset");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}


	/**
	 * The a/b pairs for level change, level give and XP give take no arguments, so each template
	 * is fixed text apart from color codes.
	 */
	public static String playerlevelchangea(){
		String s = MoxieSkills.LocaleList.get("playerlevelchangea");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String playerlevelchangeb(){
		String s = MoxieSkills.LocaleList.get("playerlevelchangeb");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String playerlevelgivea(){
		String s = MoxieSkills.LocaleList.get("playerlevelgivea");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String playerlevelgiveb(){
		String s = MoxieSkills.LocaleList.get("playerlevelgiveb");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String playerxpgivea(){
		String s = MoxieSkills.LocaleList.get("playerxpgivea");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}

	public static String playerxpgiveb(){
		String s = MoxieSkills.LocaleList.get("playerxpgiveb");
		s = StringParser(s, null, null, null, null, null, null, null, null, null, null);
		return s;
	}
}
