// Stand-in for Bukkit's Material: the items of the kit.
package org.bukkit;

public enum Material {
	STONE_SWORD, FISHING_ROD, BOW, ARROW, LEATHER_HELMET, IRON_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
