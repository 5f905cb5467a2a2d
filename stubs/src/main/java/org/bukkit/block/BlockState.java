// Bukkit stand-in: BlockState.
package org.bukkit.block;

public class BlockState {
}
