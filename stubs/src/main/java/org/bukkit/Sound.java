// Bukkit stand-in: Sound.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMAN_TELEPORT, BLOCK_BEACON_DEACTIVATE
}
