package stackoverflow.userlogin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class UserManager
{
	// This could me a Java properties configuration file. Place the path e.g. in a
	// Java parameter (-D) or Java property (System#set/GetProperty)
	public static final String USER_DB_FILENAME = "user-database.txt";

	private static List<User> sLoadedUsers;

	public static List<User> getAllUsers() throws IOException
	{
		// Loaded once and cached; later edits to the file are not seen.
		if (sLoadedUsers == null)
		{
			Path file = Paths.get(USER_DB_FILENAME);
			try (Stream<String> lines = Files.lines(file))
			{
				// Lines without a comma, such as blank lines, are skipped.
				sLoadedUsers = lines.filter(p -> p != null && !p.isEmpty() && p.contains(","))
						.map(p -> new User(p)).collect(Collectors.toList());
			}
			catch (Exception e)
			{
				// Only create a template database if none exists yet
				if (!Files.exists(file))
				{
					// The template line contains a comma, so it later loads as a user named
					// "username".
					Files.write(file, "username,passwordhash".getBytes());
				}
				// Rethrown even after creating the template, so this call still fails.
				throw e;
			}
		}
		return sLoadedUsers;
	}

	public static User getUserByName(String pUsername) throws IOException
	{
		List<User> users = getAllUsers();
		for (User u : users)
		{
			if (u.matchesUsername(pUsername))
			{
				return u;
			}
		}
		return null;
	}
}
