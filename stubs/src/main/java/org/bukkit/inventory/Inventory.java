// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real API: only what SpyPlus calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	void clear();

	/** Adds the items, stacking them where they fit; returns those that found no room, by index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
