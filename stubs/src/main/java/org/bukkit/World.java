// Bukkit stand-in: World.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z)); }
	public Block getBlockAt(Location location) { return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()); }
	public Block getHighestBlockAt(int x, int z) {
		int y = 255;
		while (y > 0 && getBlockAt(x, y - 1, z).getType() == Material.AIR) {
			y--;
		}
		return getBlockAt(x, y, z);
	}
	/**
	 * Sound and explosion only log a line, unlike Bukkit, which plays the sound and breaks blocks.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { Bukkit.getLogger().info(sound + " " + volume + " at " + location); }
	public boolean createExplosion(Location loc, float power) {
		Bukkit.getLogger().info("explosion " + power + " at " + loc);
		return true;
	}
}
