// Stand-in for the Bukkit server (CraftBukkit 1.9), not the real one: only what SpyPlus calls.
package org.bukkit.craftbukkit.v1_9_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A menu or a player's own inventory: numbered slots under a title. */
public class CraftInventory implements PlayerInventory {

	private final String title;
	private ItemStack[] items;

	public CraftInventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] items) {
		this.items = Arrays.copyOf(items, this.items.length);
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			int slot = -1;
			for (int s = 0; s < items.length && slot < 0; s++) {
				// A stack merges only if the whole of it fits under 64, whatever the material;
				// Bukkit splits an added stack over partial stacks and honours each material's own
				// maximum stack size.
				if (add[i].isSimilar(items[s]) && items[s].getAmount() + add[i].getAmount() <= 64) {
					slot = s;
				}
			}
			for (int s = 0; s < items.length && slot < 0; s++) {
				if (items[s] == null) {
					slot = s;
				}
			}
			if (slot < 0) {
				left.put(i, add[i]);
			} else if (items[slot] == null) {
				items[slot] = add[i];
			} else {
				items[slot].setAmount(items[slot].getAmount() + add[i].getAmount());
			}
		}
		return left;
	}

	/** The title and the filled slots, as "slot=item". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + title + "\":");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(' ').append(i).append('=').append(items[i]);
			}
		}
		return text.toString();
	}
}
