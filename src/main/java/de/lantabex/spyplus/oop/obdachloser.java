/*
 * Mensch subclass that adds a bridge name. print writes a German sentence joining the inherited
 * name and that bridge to standard output.
 */
package de.lantabex.spyplus.oop;

public class obdachloser extends Mensch{
	
	// Attribute
	private String bridge;
	
	// Contructor
	public obdachloser(String name, String bridge) {
		 super(name);
		 this.bridge = bridge;
	}
	
	// methods
	
	@Override
	public void print() {
		System.out.println("Der Obdachloser " + getName() + " wohnt unter der Brücke " + bridge + ".");
	}

	// getter and setter
	
	public String getBridge() {
		return bridge;
	}
	
	public void setBridge(String bridge) {
		this.bridge = bridge;
	}
}
