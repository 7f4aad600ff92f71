/*
 * Hashes passwords as the hex SHA-1 digest of the package name's UTF-8 bytes followed by the
 * password's UTF-8 bytes. Main reads lines from standard input and prints each password with its
 * hash. It stops at end of input or at an empty or blank line.
 */
package stackoverflow.userlogin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

public class PasswordHasher
{
	/**
	 * The salt is the package name, so every stored hash changes if this class moves to another
	 * package.
	 */
	public static final String MY_APP_SALT = PasswordHasher.class.getPackage().getName();

	public static void main(String[] args) throws IOException
	{
		try (BufferedReader buffer = new BufferedReader(new InputStreamReader(System.in)))
		{
			while (true)
			{
				System.out.println("Enter password. Enter empy line to end app.");
				String line = buffer.readLine();
				// A null line means end of input, and a whitespace-only line counts as empty.
				if (line == null || line.trim().length() < 1)
					break;

				String hash = hashPassword(line.toCharArray());

				System.out.println("Password: " + line);
				System.out.println("Hash: " + hash);
				System.out.println();
			}
		}
		System.out.println("\nApp ended.");
	}

	public static String hashPassword(char[] pPasswordChars)
	{
		try
		{
			// SHA1 is available in every Java standard installation.
			MessageDigest md = MessageDigest.getInstance("SHA1");

			// The package name serves as the application-wide salt
			String secret = MY_APP_SALT;

			// Reset the digest and update it
			md.reset();
			// The salt is fed before the password; the same bytes fed in the other order give a
			// different digest.
			byte[] saltBuffer = secret.getBytes("UTF-8");
			md.update(saltBuffer);

			// Create byte buffer from password and update it
			byte[] passwordBuffer = charsToBytes(pPasswordChars);
			md.update(passwordBuffer);

			// Digest and string-convert the data
			byte[] digest = md.digest();
			String hexStr = "";
			for (int i = 0; i < digest.length; i++)
			{
				// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to
				// keep a zero pad: byte 0x0a gives 0x10a, then "10a", then "0a". SHA-1 yields 20
				// bytes, so the result has 40 characters.
				hexStr += Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1);
			}
			return hexStr;
		}
		catch (Exception e)
		{
			// Checked exceptions from getInstance or getBytes are rethrown unchecked, so callers
			// need no throws clause.
			throw new RuntimeException(e);
		}
	}

	public static byte[] charsToBytes(char[] pChars)
	{
		CharBuffer charBuffer = CharBuffer.wrap(pChars);
		ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
		// The encoder's backing array can be longer than the encoded data, so only the bytes from
		// position to limit are copied.
		byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
		// Only the encoder's buffer is zeroed; the returned copy still holds the encoded password.
		Arrays.fill(byteBuffer.array(), (byte) 0); // clear sensitive data
		return bytes;
	}
}
