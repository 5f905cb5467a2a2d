// Bukkit stand-in: Enchantment.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LURE = new Enchantment();
}
