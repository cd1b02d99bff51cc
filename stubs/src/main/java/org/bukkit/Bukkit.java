// Stand-in for Bukkit's static server access: the players online on the stand-in server.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Bukkit {

	static final HashMap<String, Player> players = new HashMap<String, Player>();

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}
}
