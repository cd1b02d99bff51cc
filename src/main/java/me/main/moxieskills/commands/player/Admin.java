/*
 * Handles the /madmin command for senders holding the moxie.admin permission, dispatching on the
 * first argument to reset, setlevel, givelevel or givexp. Each branch checks the argument count,
 * parses the amount where there is one, and hands the player name, skill and value to a
 * MoxieSkillsAPI static method together with the sender. Error and usage text comes from
 * Messaging's locale lookups, with a fixed red usage line after it. With no arguments, or with
 * "help", the sender gets the command list from help.
 */
package me.main.moxieskills.commands.player;

import me.main.moxieskills.util.Messaging;
import me.main.moxieskills.util.MoxieSkillsAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Admin implements CommandExecutor{
	
	/**
	 * Only acts when the command name is madmin, compared ignoring case, so the same executor
	 * registered for another command does nothing and still returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("madmin")) {
			// The permission check comes before any argument handling, so an unpermitted sender
			// never sees usage or help text.
			if (!sender.hasPermission("moxie.admin")) {
			    sender.sendMessage(Messaging.permissionserror());
				return true;
			} else {

				// With no arguments, help is shown; this check must come before reading args[0],
				// which would otherwise throw on an empty array.
				if (args.length==0){
					help(sender);
					return true;
				}

				if (args[0].equalsIgnoreCase("help")){
					help(sender);
					return true;
				}

				if (args[0].equalsIgnoreCase("reset")){
					// Needs at least two tokens; anything past the name is ignored, so "/madmin
					// reset Steve extra" still resets Steve.
					if (args.length<2){
						sender.sendMessage(Messaging.incorrectargument());
						sender.sendMessage(ChatColor.RED + "/madmin reset <name>");
						return true;
					}
					
					MoxieSkillsAPI.ResetPlayerLevels(args[1], sender);
					// The skillsreset confirmation is sent right after the API call without
					// checking any result, so it appears whenever the call returns normally.
					sender.sendMessage(Messaging.skillsreset());

				} else if (args[0].equalsIgnoreCase("setlevel")){
					// Requires exactly four tokens (subcommand, name, skill, level); both fewer
					// and more get the usage line.
					if (args.length!=4){
						sender.sendMessage(Messaging.incorrectargument());
						sender.sendMessage(ChatColor.RED + "/madmin setlevel <name> <skill> <level>");
					} else {
						try {
							String name = args[1];
							String skill = args[2];
							// The level is parsed as a double and then truncated toward zero by
							// intValue, so "3.9" sets level 3 and "-2.5" gives -2.
							Double level = Double.parseDouble(args[3]);
							MoxieSkillsAPI.setPlayerLevel(name, skill, level.intValue(), sender);
						} catch (Exception e1){
							sender.sendMessage(Messaging.incorrectargument());
							sender.sendMessage(ChatColor.RED + "/madmin setlevel <name> <skill> <level>");
						}
						
					}
				} else if (args[0].equalsIgnoreCase("givelevel")){
					if (args.length!=4){
						sender.sendMessage(Messaging.incorrectargument());
						sender.sendMessage(ChatColor.RED + "/madmin givelevel <name> <skill> <level>");
					} else {
						try {
							String name = args[1];
							String skill = args[2];
							// Same parse and truncation as setlevel: "5.7" gives 5 levels.
							Double level = Double.parseDouble(args[3]);
							MoxieSkillsAPI.givePlayerLevel(name, skill, level.intValue(),sender);
						} catch (Exception e1){
							sender.sendMessage(Messaging.incorrectargument());
							sender.sendMessage(ChatColor.RED + "/madmin givelevel <name> <skill> <level>");
						}
					}

				} else if (args[0].equalsIgnoreCase("givexp")){
					if (args.length!=4){
						sender.sendMessage(Messaging.incorrectargument());
						sender.sendMessage(ChatColor.RED + "/madmin givexp <name> <skill> <xp>");
					} else {
						try {
							String name = args[1];
							String skill = args[2];
							// XP is passed on as a double without truncation, so "12.5" gives 12.5
							// XP.
							Double xp = Double.parseDouble(args[3]);
							MoxieSkillsAPI.givePlayerXP(name, skill, xp,sender);
						} catch (Exception e1){
							sender.sendMessage(Messaging.incorrectargument());
							sender.sendMessage(ChatColor.RED + "/madmin givexp <name> <skill> <xp>");
						}
					}
				}
			}
		}
		// Always returns true, so Bukkit never prints the command's own usage; an unrecognised
		// subcommand such as "/madmin foo" gets no reply at all.
		return true;
	}


	/**
	 * Sends a header, an empty spacer line and one line per subcommand to the given sender.
	 */
	public void help(CommandSender p) {
		p.sendMessage(ChatColor.BOLD + "" + ChatColor.DARK_GREEN + "Moxie Admin Help:");
		p.sendMessage("");
		p.sendMessage(ChatColor.DARK_GREEN + "/madmin reset <name>" + ChatColor.GOLD + " - Reset a player's levels.");
		p.sendMessage(ChatColor.DARK_GREEN + "/madmin setlevel <name> <skill> <level>" + ChatColor.GOLD + " - Set a player's skill level.");
		p.sendMessage(ChatColor.DARK_GREEN + "/madmin givelevel <name> <skill> <level>" + ChatColor.GOLD + " - Give a player skill levels");
		p.sendMessage(ChatColor.DARK_GREEN + "/madmin givexp <name> <skill> <xp>" + ChatColor.GOLD + " - Give a player skill XP.");
	}
}
