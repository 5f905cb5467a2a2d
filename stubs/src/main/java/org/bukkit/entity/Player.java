// Bukkit stand-in: Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Player extends Entity {
	private final List<String> messages = new ArrayList<>();
	public Player(Location location) { super(location); }
	public void sendMessage(String message) { messages.add(message); }
	/**
	 * Always false here, whatever the player's status.
	 */
	public boolean isOp() { return false; }
	public List<String> getMessages() { return messages; }
}
