// Stand-in for Bukkit's YamlConfiguration, parsed by SnakeYAML; nested keys are joined with '.'.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	// A file that can't be read gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			if (root instanceof Map) {
				config.add("", (Map<?, ?>) root);
			}
		} catch (IOException e) {
		}
		return config;
	}

	private void add(String prefix, Map<?, ?> map) {
		for (Map.Entry<?, ?> e : map.entrySet()) {
			String path = prefix + e.getKey();
			values.put(path, e.getValue());
			if (e.getValue() instanceof Map) {
				add(path + ".", (Map<?, ?>) e.getValue());
			}
		}
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (String path : values.keySet()) {
			if (deep || !path.contains(".")) {
				keys.add(path);
			}
		}
		return keys;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}
}
