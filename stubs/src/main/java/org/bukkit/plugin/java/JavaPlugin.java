// Stand-in for Bukkit's JavaPlugin: data folder, declared commands and resources of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private File dataFolder;
	private final HashMap<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// Called by the stand-in server with the name and commands from plugin.yml.
	public final void init(String name, Iterable<String> commandNames) {
		dataFolder = new File("plugins", name);
		for (String command : commandNames) {
			commands.put(command.toLowerCase(), new PluginCommand(command));
		}
	}

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			out.getParentFile().mkdirs();
			Files.write(out.toPath(), in.readAllBytes());
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + path, e);
		}
	}
}
