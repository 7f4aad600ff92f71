/*
 * Builds a login form with username and password fields and Cancel and OK buttons, and shows it in
 * a modal dialog that returns the entered credentials. getUserCredentials creates the panel with a
 * listener that disposes the dialog. Each button sets the panel's return value before calling that
 * listener, so once the modal setVisible returns, getReturnValue holds the new credentials after
 * OK or null after Cancel. Passed-in credentials prefill the fields. If the window is closed
 * without pressing a button, those passed-in credentials are returned unchanged.
 */
package stackoverflow.userlogin;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class UserLoginPanel extends JPanel
{
	private static final long serialVersionUID = -2478650783143301888L;

	/**
	 * clearPassword zeroes the char array in place, so every holder of the same array sees it
	 * wiped.
	 */
	public static class UserCredentials
	{
		public final String mUsername;
		public final char[] mPasswordChars;

		public UserCredentials(String pUsername, char[] pPasswordChar)
		{
			this.mUsername = pUsername;
			this.mPasswordChars = pPasswordChar;
		}

		public void clearPassword()
		{
			for (int i = 0; i < mPasswordChars.length; i++)
			{
				mPasswordChars[i] = 0;
			}
		}
	}

	public static UserCredentials getUserCredentials(Window pParent, UserCredentials pDefaultCredentials)
	{
		JDialog d = new JDialog(pParent);
		d.setTitle("Please log in");

		// Just-in-time implementation for listener. You can also use local variables here or
		// use member in case of a "real" class.
		UserLoginPanel panel = new UserLoginPanel((ae) -> d.dispose(), pDefaultCredentials);

		d.setModal(true);
		d.add(panel);
		d.pack();
		// A modal setVisible blocks here until a button's listener disposes the dialog or the user
		// closes the window.
		d.setVisible(true);// Wait until "dispose" is called by action listener
		// A JDialog only hides on a window close by default, so this dispose also releases a
		// dialog that was closed without a button.
		d.dispose();
		return panel.getReturnValue();// Credentials will be accessible after user input
	}

	private final JTextField gTxtUsername = new JTextField();

	private final JPasswordField gTxtPassword = new JPasswordField();

	private final JButton gBtnCancel = new JButton("Cancel");

	private final JButton gBtnOK = new JButton("OK");
	private final ActionListener mActionListener;
	private UserCredentials mReturnValue = null;

	/**
	 * Create the panel.
	 */
	public UserLoginPanel(ActionListener pActionListener, UserCredentials pDefaultCredentials)
	{
		mActionListener = pActionListener;
		// The defaults also serve as the result if no button is pressed.
		mReturnValue = pDefaultCredentials;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(new JLabel("Username:"));

		if (mReturnValue != null)
		{
			gTxtUsername.setText(mReturnValue.mUsername);
		}
		add(gTxtUsername);

		add(new JLabel("Password:"));

		if (mReturnValue != null)
		{
			// Evil to create a string out of our secret, but it probably will be garbage-collected...
			gTxtPassword.setText(new String(mReturnValue.mPasswordChars));
		}
		add(gTxtPassword);

		JPanel hor = new JPanel();

		gBtnCancel.addActionListener((al) -> gBtnCancel_click());
		hor.add(gBtnCancel, BorderLayout.WEST);

		gBtnOK.addActionListener((al) -> gBtnOK_click());
		hor.add(gBtnOK, BorderLayout.EAST);

		add(hor);
	}

	private void gBtnOK_click()
	{
		// JPasswordField.getPassword returns a new array on each call, so these credentials hold
		// their own copy of the password.
		mReturnValue = new UserCredentials(gTxtUsername.getText(), gTxtPassword.getPassword());
		// The listener runs only after mReturnValue is set, so the waiting caller always reads the
		// final result.
		mActionListener.actionPerformed(new ActionEvent(this, 0, "ok"));
	}

	private void gBtnCancel_click()
	{
		// Null tells the caller the user aborted, which replaces any prefilled defaults.
		mReturnValue = null;
		mActionListener.actionPerformed(new ActionEvent(this, -1, "cancel"));
	}

	public UserCredentials getReturnValue()
	{
		return mReturnValue;
	}
}
