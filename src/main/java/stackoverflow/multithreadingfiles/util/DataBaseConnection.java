package stackoverflow.multithreadingfiles.util;

import java.sql.Connection;

public class DataBaseConnection {

	/**
	 * Always returns null, so every caller has to handle a missing connection.
	 */
	public static Connection getConnection() {
		return null;
	}

}
