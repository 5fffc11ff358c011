/*
 * Demo entry point that builds one person and one obdachloser and prints both.
 */
package de.lantabex.spyplus.oop;

public class OOP {
	public static void main(String[] args) {
		person p1 = new person("Max Mustermann", "Bäcker", 10000);
		p1.print();
		obdachloser o1 = new obdachloser("Werner Hoffmann", "Isarbrücke");
		o1.print(); 
	}
}
