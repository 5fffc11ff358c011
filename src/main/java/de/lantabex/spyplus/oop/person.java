/*
 * print joins the inherited name with beruf and einkommen into one German sentence on standard
 * output, and the setters change what later print calls show.
 */
package de.lantabex.spyplus.oop;

/**
 * Mensch subclass with occupation and income.
 */
public class person extends Mensch{

	private String beruf;
	private int einkommen;
	
	public person(String name, String beruf, int einkommen) {
		super(name);
		this.beruf = beruf;
		this.einkommen = einkommen;
	}

	@Override
	public void print() {
		// The income is printed as given with a Euro suffix, so 10000 becomes "verdient 10000
		// Euro".
		System.out.println("Die Person " + getName() + " arbeitet als " + beruf + " und verdient " + einkommen + " Euro.");
	}
	
	// getter and setter

	public String getBeruf() {
		return beruf;
	}

	public void setBeruf(String beruf) {
		this.beruf = beruf;
	}

	public int getEinkommen() {
		return einkommen;
	}

	public void setEinkommen(int einkommen) {
		this.einkommen = einkommen;
	}
}
