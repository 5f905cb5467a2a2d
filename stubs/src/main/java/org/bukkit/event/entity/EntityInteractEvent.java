// Bukkit stand-in: EntityInteractEvent.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Not cancellable in this stub, unlike Bukkit's EntityInteractEvent, which implements Cancellable.
 */
public class EntityInteractEvent extends Event {
	private final Entity entity;
	private final Block block;
	public EntityInteractEvent(Entity entity, Block block) {
		this.entity = entity;
		this.block = block;
	}
	public Entity getEntity() { return entity; }
	public Block getBlock() { return block; }
}
