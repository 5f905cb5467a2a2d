// Bukkit stand-in: Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class Bukkit {
	/**
	 * Package-private and assigned directly, without the set-once check that the real
	 * Bukkit.setServer makes.
	 */
	static Server server;
	public static Server getServer() { return server; }
	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
