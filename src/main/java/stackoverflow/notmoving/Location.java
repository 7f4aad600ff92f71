package stackoverflow.notmoving;

import java.util.Scanner;

public class Location {
	int x;
	int y;
	
	//Methoden zum Verschieben der Achsen
	public void up() {
		//Dauerschleife startet
		boolean run = true;
		while (run) {
	    //Tastatur eingabe wird heir verwertet
	   		Scanner tast = new Scanner(System.in);
	   		String tas = tast.nextLine();
	   		//Verschiebung nach Oben
	   		if (tas == "W" || tas == "w")
	   		{
	   		--y;
	   		}
	   		//Beendet Dauerschleife wenn sonstige Tasten oder Eingabe gedrückt wird
	   		//(Beendet Methode)
	   		else {
	   			run = false;
	   		}
		}
	}
	public void down() {
		//Dauerschleife startet
		boolean run = true;
		while (run) {
		//Tastatur eingabe wird heir verwertet
	   		Scanner tast = new Scanner(System.in);
	   		String tas = tast.nextLine();
	   		//Verschiebung nach Unten
	   		if (tas == "S" || tas == "s")
	   		{
	   		++y;
	   		}
	   		//Beendet Dauerschleife wenn sonstige Tasten oder Eingabe gedrückt wird
	   		//(Beendet Methode)
	   		else {
	   			run = false;
	   		}
		}
	}
	public void right() {
		//Dauerschleife startet
		boolean run = true;
		while (run) {
		//Tastatur eingabe wird heir verwertet
	   		Scanner tast = new Scanner(System.in);
	   		String tas = tast.nextLine();
	   		//Verschiebung nach Rechts
	   		if (tas == "D" || tas == "d")
	   		{
	   		++x;
	   		}
	   		//Beendet Dauerschleife wenn sonstige Tasten oder Eingabe gedrückt wird
	   		//(Beendet Methode)
	   		else {
	   			run = false;
	   		}
		}
	}
	public void left() {
		//Dauerschleife startet
		boolean run = true;
		while (run) {
		//Tastatur eingabe wird heir verwertet
	   		Scanner tast = new Scanner(System.in);
	   		String tas = tast.nextLine();
	   		//Verschiebung nach Links
	   		if (tas == "A" || tas == "a")
	   		{
	   		--x;
	   		}
	   		//Beendet Dauerschleife wenn sonstige Tasten oder Eingabe gedrückt wird
	   		//(Beendet Methode)
	   		else {
	   			run = false;
	   		}
		}
	}
	
	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}
	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}
	
	@Override
	public String toString(){
		return "("+x+","+y+")";
	}
	
	public static void main(String[] args){
		Location Loc = new Location();
		// Each method reads lines until one does not match, so the four directions can only be
		// entered in this fixed order.
		Loc.up();
		Loc.down();
		Loc.right();
		Loc.left();
		// The returned values are discarded; the output comes from toString().
		Loc.getX();
		Loc.getY();
		System.out.println(Loc);
	}
}
