package com.jalderix.eaijava.delrel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Scanner;

/**
 * Test helper: a new in-memory H2 database in the mode of a database type, holding the shipped schema.  The
 * returned connection keeps it open.
 */
class H2Database {

	private static int count;

	static Connection create(Properties configuration, String databaseType, String mode) throws SQLException {
		String url = "jdbc:h2:mem:test" + count++ + ";MODE=" + mode;
		configuration.setProperty("eaijava.database_type", databaseType);
		configuration.setProperty("eaijava.db_url", url);
		configuration.setProperty("eaijava.db_user", "sa");
		configuration.setProperty("eaijava.db_password", "");
		Connection connection = DriverManager.getConnection(url, "sa", "");
		String script = "/schema/" + databaseType.toLowerCase() + ".sql";
		connection.createStatement().execute(
				new Scanner(H2Database.class.getResourceAsStream(script), "UTF-8").useDelimiter("\\A").next());
		return connection;
	}

	/** The memos of the released rows, one after another */
	static String memos(Connection connection) throws SQLException {
		ResultSet rows = connection.createStatement().executeQuery("SELECT OUTPUT_FIELDS FROM EAIJAVA_RELEASE");
		StringBuffer memos = new StringBuffer();
		while (rows.next()) {
			memos.append(rows.getString(1));
		}
		return memos.toString();
	}
}
