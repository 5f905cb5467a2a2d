// Bukkit stand-in: Server.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final Map<String, World> worlds = new HashMap<>();
	private final Collection<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}
	public World addWorld(String name) { return worlds.computeIfAbsent(name, World::new); }
	public Player addPlayer(Location location) {
		Player player = new Player(location);
		players.add(player);
		return player;
	}
	/**
	 * Unlike Bukkit, where the plugin manager loads plugins, this reads main and name from
	 * plugin.yml, creates the instance, gives it a data folder under the plugins folder and
	 * enables it.
	 */
	public JavaPlugin loadPlugin(File jarOrClassFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jarOrClassFolder.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public World getWorld(String name) { return worlds.get(name); }
	public Collection<? extends Player> getOnlinePlayers() { return players; }
}
