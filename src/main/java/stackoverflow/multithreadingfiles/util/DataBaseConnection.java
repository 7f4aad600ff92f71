package stackoverflow.multithreadingfiles.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DataBaseConnection {

	/**
	 * Opens a new connection to the database named in database.properties beside this class (URL, user, password);
	 * the caller closes it.
	 */
	public static Connection getConnection() throws SQLException {
		final Properties p = new Properties();
		try (InputStream is = DataBaseConnection.class.getResourceAsStream("database.properties")) {
			p.load(is);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
	}

}
