// Bukkit stand-in: Material.
package org.bukkit;

import java.util.Arrays;

public enum Material {
	AIR, STONE, DROPPER, HEAVY_WEIGHTED_PRESSURE_PLATE, WHEAT_SEEDS, TNT, LAVA_BUCKET, FIREWORK_ROCKET;
	public static Material getMaterial(String name) {
		return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
	}
}
