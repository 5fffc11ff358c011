package de.lantabex.spyplus.oop;

/**
 * The base of person and obdachloser: a name, and print for them to override.
 */
public abstract class Mensch {

	private String name;

	public Mensch(String name) {
		this.name = name;
	}

	public abstract void print();

	public String getName() {
		return name;
	}
}
