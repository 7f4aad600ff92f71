package stackoverflow.userlogin;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DemoWindow extends JFrame
{
	private static final long serialVersionUID = -5431874284425397696L;

	public static void main(String[] args)
	{
		new DemoWindow();
	}

	private final JTextField gTxtStatus = new JTextField();
	private final JButton gBtnLogin = new JButton("Log in!");
	/**
	 * Null until a login succeeds.
	 */
	private User mCurrentUser = null;

	/**
	 * Create the application.
	 */
	public DemoWindow()
	{
		setTitle("Logging in...");
		setBounds(100, 100, 200, 200);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout());
		add(new JLabel("Status:"), BorderLayout.NORTH);
		gTxtStatus.setText("Not logged in!");
		add(gTxtStatus);

		// Runs on the event thread; the modal dialog in runLogin blocks it until closed.
		gBtnLogin.addActionListener(al -> runLogin());
		add(gBtnLogin, BorderLayout.SOUTH);

		setVisible(true);
	}

	private void runLogin()
	{
		try
		{
			/*
			 * This holds the password user credentials among the loops to have dialog fields preset for
			 * user convenience.
			 */
			UserLoginPanel.UserCredentials uc = null;

			// Repeat login until the user succeeds or aborts
			while (true)
			{
				// Input new or same credentials
				uc = UserLoginPanel.getUserCredentials(this, uc);

				// Abort login in case user aborts
				if (uc == null)
				{
					gTxtStatus.setText("User login aborted.");
					return;
				}

				// Find user with same name
				User user = UserManager.getUserByName(uc.mUsername);
				if (user == null)
				{
					gTxtStatus.setText(
							"No user with name [" + uc.mUsername + "] found!");
				}
				else
				{
					// Try to match password
					String hashedPassword = PasswordHasher.hashPassword(uc.mPasswordChars);
					// Both sides are hex hash strings; matching ignores case and surrounding
					// blanks.
					boolean passwordOK = user.matchesPasswordHash(hashedPassword);

					// Check on password
					if (passwordOK)
					{
						mCurrentUser = user;
						gTxtStatus.setText(
								"User logged in: [" + mCurrentUser + "]");
						return;
					}
					// Loops back, reopening the dialog prefilled with the rejected credentials.
					gTxtStatus.setText("Password mismatch!");
				}
			}
		}
		catch (Exception e)
		{
			// Also reached when the user database is missing; UserManager then writes a template
			// file before rethrowing.
			JOptionPane.showMessageDialog(this, "Error: " + e, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
