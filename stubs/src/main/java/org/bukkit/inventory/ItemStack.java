// Stand-in for Bukkit's ItemStack: type, amount and display name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	int amount;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	/**
	 * Compares type and name only; Bukkit's compares all meta too.
	 */
	boolean isSimilar(ItemStack other) {
		return other != null && other.type == type && Objects.equals(other.displayName, displayName);
	}

	@Override
	public String toString() {
		return amount + " " + type + " " + displayName;
	}
}
