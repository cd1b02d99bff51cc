// Stand-in for the Minecraft server, the host's part only: loads the plug-in named in plugin.yml,
// enables it and runs the commands typed on standard input. "madmin help" runs from the console,
// which has every permission; "Steve: madmin help" runs as the online player Steve, who has none.
// The online players are the names given on the command line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	static class Sender implements Player {

		private final String name;
		private final boolean console;

		Sender(String name, boolean console) {
			this.name = name;
			this.console = console;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return console;
		}

		public String getName() {
			return name;
		}
	}

	public static void main(String[] args) throws Exception {
		Bukkit.players.clear();
		for (String name : args) {
			Bukkit.players.put(name.toLowerCase(), new Sender(name, false));
		}
		Map<String, Object> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		plugin.init((String) description.get("name"), commands.keySet().stream().map(String::valueOf).toList());
		plugin.onEnable();

		CommandSender console = new Sender("Console", true);
		Pattern asPlayer = Pattern.compile("(\\w+):\\s*(.*)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender sender = console;
			Matcher m = asPlayer.matcher(line.trim());
			if (m.matches()) {
				sender = Bukkit.getPlayerExact(m.group(1));
				line = m.group(2);
				if (sender == null) {
					System.out.println(m.group(1) + " is not online.");
					continue;
				}
			}
			String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
