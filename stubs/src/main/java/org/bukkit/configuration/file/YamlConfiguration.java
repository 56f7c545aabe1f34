// Stand-in for Bukkit's YamlConfiguration: dotted paths over nested sections, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();
	private String header;

	public class Options {
		public Options header(String text) {
			header = text;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if(file.exists()) {
			try {
				cfg.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return cfg;
	}

	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Object data;
		try {
			data = new Yaml().load(text);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if(data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException(file + " is not a map of keys");
		}
		root = data == null ? new LinkedHashMap<>() : (Map<String, Object>) data;
		String head = "";
		for(String line : text.split("\n")) {
			if(!line.startsWith("#")) {
				break;
			}
			head += (head.isEmpty() ? "" : "\n") + line.replaceFirst("^# ?", "");
		}
		if(!head.isEmpty()) {
			header = head;
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = new Yaml(options).dump(root);
		if(header != null) {
			text = "# " + header.replace("\n", "\n# ") + "\n\n" + text;
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value is stored and saved here, while Bukkit's set with null removes the key.
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
