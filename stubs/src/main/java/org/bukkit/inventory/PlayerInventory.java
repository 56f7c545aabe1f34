// Stand-in for Bukkit's PlayerInventory: 36 slots and four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	public final ItemStack[] items = new ItemStack[36];
	// Boots, leggings, chestplate, helmet.
	public final ItemStack[] armour = new ItemStack[4];

	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void setBoots(ItemStack item) { armour[0] = item; }
	public void setLeggings(ItemStack item) { armour[1] = item; }
	public void setChestplate(ItemStack item) { armour[2] = item; }
	public void setHelmet(ItemStack item) { armour[3] = item; }

	// The 36 slots only; the armour stays.
	public void clear() {
		Arrays.fill(items, null);
	}

	// Onto a stack of the same item and name first, else into the first free slot.
	public void addItem(ItemStack... stacks) {
		// Unlike Bukkit, stacks have no size cap and leftovers vanish silently.
		for(ItemStack stack : stacks) {
			int slot = first(stack);
			if(slot >= 0) {
				items[slot].amount += stack.amount;
			} else if((slot = first(null)) >= 0) {
				items[slot] = stack;
			}
		}
	}

	private int first(ItemStack like) {
		for(int i = 0; i < items.length; i++) {
			if(like == null ? items[i] == null : like.isSimilar(items[i])) {
				return i;
			}
		}
		return -1;
	}
}
