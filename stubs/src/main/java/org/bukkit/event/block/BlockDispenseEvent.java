// Bukkit stand-in: BlockDispenseEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseEvent extends Event {
	private final ItemStack item;
	/**
	 * The block argument is dropped.
	 */
	public BlockDispenseEvent(Block block, ItemStack item) { this.item = item; }
	public ItemStack getItem() { return item; }
}
