/*
 * Opens a main frame with input disabled and a second login frame whose button simulates a login
 * check at random. On success the login frame is closed; on failure the whole program exits. The
 * loggedin field records the last outcome on the login frame instance.
 */
package stackoverflow.userlogin;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class OldCode extends JFrame
{

	private boolean loggedin;

	public static void main(String[] args)
	{
		JFrame frame = new OldCode();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 600);
		frame.pack();
		frame.setVisible(true);
		// Disabled so the main frame ignores input while the login frame is shown.
		frame.setEnabled(false);

		OldCode loginframe = new OldCode();
		loginframe.setResizable(false);
		loginframe.setTitle("Login Form");
		JButton btn = new JButton("Go!");
		// OldCode does not implement ActionListener, so a lambda forwards the button's event to
		// its actionPerformed method.
		btn.addActionListener(ae -> loginframe.actionPerformed(ae));
		loginframe.add(btn);
		loginframe.setVisible(true);
		loginframe.toFront();
		loginframe.setBounds(10, 10, 375, 300);
		loginframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		if (loginframe.loggedin)
		{
			frame.setEnabled(true);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		Boolean match = false;

		try
		{
			// Math.random() returns values in [0, 1), so about nine clicks in ten succeed: 0.42
			// succeeds and 0.95 fails.
			if (Math.random() < 0.9)
			{
				match = true;
			}
			else
			{
				match = false;
			}
			if (match)
			{
				// showMessageDialog is modal, so dispose runs only after the user dismisses the
				// message.
				JOptionPane.showMessageDialog(this, "Login Successful");
				loggedin = true;
				setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

				dispose();
			}
			else
			{
				JOptionPane.showMessageDialog(this, "Invalid Username or Password");
				loggedin = false;
				// Runs after the message is dismissed and ends the JVM, closing the main frame
				// too.
				System.exit(0);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
