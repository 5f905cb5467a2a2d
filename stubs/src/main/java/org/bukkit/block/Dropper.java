// Bukkit stand-in: Dropper.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Dropper extends BlockState {
	private final Inventory inventory;
	public Dropper(Inventory inventory) { this.inventory = inventory; }
	public Inventory getInventory() { return inventory; }
}
