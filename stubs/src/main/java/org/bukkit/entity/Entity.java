// Bukkit stand-in: Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;
	public Entity(Location location) { this.location = location; }
	public Location getLocation() {
		Location copy = new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
		copy.setYaw(location.getYaw());
		copy.setPitch(location.getPitch());
		return copy;
	}
	public World getWorld() { return location.getWorld(); }
	/**
	 * Always moves and returns true; Bukkit can refuse a teleport.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
