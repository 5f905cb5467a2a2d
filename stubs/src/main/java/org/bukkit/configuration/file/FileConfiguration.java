// Bukkit stand-in: FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	public FileConfiguration(File file) throws IOException {
		Map<String, Object> loaded = file.exists() ? new Yaml().load(String.join("\n", Files.readAllLines(file.toPath()))) : null;
		if (loaded != null) {
			values.putAll(loaded);
		}
	}
	public FileConfigurationOptions options() { return options; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public boolean contains(String path) { return values.containsKey(path) || defaults.containsKey(path); }
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path) {
		Object value = get(path);
		// A string such as "5" gives 0 here, while Bukkit parses it.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	/** The YAML that saveConfig writes. */
	public String toString() {
		Map<String, Object> saved = new LinkedHashMap<>();
		// The saved text includes defaults only when copyDefaults is set.
		if (options.copyDefaults) {
			saved.putAll(defaults);
		}
		saved.putAll(values);
		return new Yaml().dumpAsMap(saved);
	}
}
