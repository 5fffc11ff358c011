package de.lantabex.spyplus.oop;

/**
 * Mensch subclass with occupation and income; print outputs nothing, unlike obdachloser.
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
	public void print() {}
	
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

	/**
	 * No range check: any int, including negatives, is accepted.
	 */
	public void setEinkommen(int einkommen) {
		this.einkommen = einkommen;
	}
}
