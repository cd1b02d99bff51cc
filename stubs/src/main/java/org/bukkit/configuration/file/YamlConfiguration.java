// Stand-in for Bukkit's YamlConfiguration, parsed by SnakeYAML: top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<?, ?> values = new LinkedHashMap<String, Object>();

	// A file that can't be read gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			if (root instanceof Map) {
				config.values = (Map<?, ?>) root;
			}
		} catch (IOException e) {
		}
		return config;
	}

	/**
	 * The deep flag is ignored here, whereas Bukkit's getKeys(true) also returns nested paths.
	 */
	@SuppressWarnings("unchecked")
	public Set<String> getKeys(boolean deep) {
		return (Set<String>) values.keySet();
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
