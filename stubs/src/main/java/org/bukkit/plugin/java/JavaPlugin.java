// Bukkit stand-in: JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	/** Called by Server.loadPlugin. */
	public final void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		this.dataFolder = dataFolder;
		// Reads only the data folder's file; Bukkit also takes defaults from the jar's config.yml.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
	public Server getServer() { return server; }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			Files.write(new File(dataFolder, "config.yml").toPath(), config.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable() {
	}
}
