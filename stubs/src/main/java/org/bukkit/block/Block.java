// Bukkit stand-in: Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	/**
	 * The inventory survives setType here, unlike Bukkit, where replacing a dropper loses its
	 * contents.
	 */
	private final Inventory inventory = new Inventory();
	private Material type = Material.AIR;
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public BlockState getState() { return type == Material.DROPPER ? new Dropper(inventory) : new BlockState(); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public World getWorld() { return world; }
}
