package stackoverflow.notmoving;

import java.util.Scanner;

public class Location2 {
	private int x;
	private int y;

	// Methoden zum Verschieben der Achsen
	public void up() {
		// Verschiebung nach Oben
		--y;
	}

	public void down() {
		// Verschiebung nach Unten
		++y;
	}

	public void right() {
		// Verschiebung nach Rechts
		++x;
	}

	public void left() {
		// Verschiebung nach Links
		--x;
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
	public String toString() {
		return "(" + x + "," + y + ")";
	}

	public static void main(String[] args) {
		Location2 loc = new Location2();
		Scanner scanner = new Scanner(System.in);

		while (true) {
			System.out.print("Please enter new direction: ");
			String inputRaw = scanner.nextLine();
			
			// We set the input to lower-case ALWAYS, so we dont have a ton of
			// code where we have to deal with it.
			final String input = inputRaw == null ? "" : inputRaw.toLowerCase();
			// An input that matches no case falls through and leaves the location unchanged, but
			// the location is still printed.
			switch(input){
				case "w" : {
					loc.up();
					break;
				}
				case "s" : {
					loc.down();
					break;
				}
				case "a" : {
					loc.left();
					break;
				}
				case "d" : {
					loc.right();
					break;
				}
				case "e" : {
					System.out.println("Exiting input loop");
					System.out.println("App ended with location: "+loc);
					// Returning from main is the only way out of the loop.
					return;
				}
			}
			System.out.println("New location: " + loc);
		}
	}
}
