/*
 * Reads two integers from input dialogs and prints each integer from the first to the second
 * inclusive, or nothing if the first is larger.
 */
package jc.jnetplayer2.client.test;

import javax.swing.JOptionPane;

class Users {

	public static void main(String[] args) {
		int a = userinput();
		int b = userinput();
		for (int counter = a; counter <= b; counter++) {
			System.out.println(counter);
		}
	}
	//Methode für user input
	public static int userinput() { 
		String tekst = JOptionPane.showInputDialog(null, "enter a number","Users",JOptionPane.QUESTION_MESSAGE);
		return Integer.parseInt(tekst);
	}
}
