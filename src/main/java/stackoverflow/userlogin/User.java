/*
 * Holds a username and a password hash, built either directly or from a comma-separated
 * "name,hash" line. Either field is compared ignoring case and surrounding whitespace.
 */
package stackoverflow.userlogin;

import java.util.Objects;

public class User
{
	private final String mUsername;
	private final String mPasswordHash;

	public User(String pUsername, String pPasswordHash)
	{
		this.mUsername = pUsername;
		this.mPasswordHash = pPasswordHash;
	}

	public User(String pLine)
	{
		// Text after a second comma is ignored. "bob," throws ArrayIndexOutOfBoundsException
		// because split drops trailing empty strings.
		String[] args = pLine.split(",");
		this.mUsername = args[0];
		this.mPasswordHash = args[1];
	}

	public String getUsername()
	{
		return mUsername;
	}

	public boolean matchesUsername(String pUsername)
	{
		return stringMatches(mUsername, pUsername);
	}

	public boolean matchesPasswordHash(String pPasswordHash)
	{
		return stringMatches(mPasswordHash, pPasswordHash);
	}

	public static boolean stringMatches(String pString1, String pString2)
	{
		// Two nulls match, and null never matches a non-null string, because Objects.equals
		// handles both cases.
		String s1 = pString1 == null ? null : pString1.trim().toLowerCase();
		String s2 = pString2 == null ? null : pString2.trim().toLowerCase();
		return Objects.equals(s1, s2);
	}

	public String toString()
	{
		return mUsername;
	}
}
