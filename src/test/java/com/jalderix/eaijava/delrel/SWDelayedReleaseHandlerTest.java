/*
 * Tests the JDBC release handlers against fresh in-memory H2 databases. Each database type should
 * write one row stamped with its clock, and the memo should follow the order of the output field
 * list and be cut to the configured size in UTF-8 bytes. A repeated release id should fail with
 * the SQL error kept as the cause.
 */
package com.jalderix.eaijava.delrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalderix.eaijava.example.ExampleField;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class SWDelayedReleaseHandlerTest {

	/**
	 * B comes before A, so a memo of "B=2\nA=1\n" shows that the order comes from this list and
	 * not from the HashMap.
	 */
	private static final List NAMES = Arrays.asList(new String[] { "B", "A" });

	private static Map values(String a, String b) {
		Map values = new HashMap();
		values.put("A", new ExampleField("A", a));
		values.put("B", new ExampleField("B", b));
		return values;
	}

	/** Releases B and A through the handler that the factory picks, with the given memo size, and returns the memo */
	private static String release(String memoSize, String a, String b) throws Exception {
		Properties configuration = new Properties();
		configuration.setProperty("eaijava.db_memo_size", memoSize);
		// The Oracle type runs in H2's Oracle mode; the factory reads this same configuration, so
		// the handler connects to this database.
		try (Connection connection = H2Database.create(configuration, "Oracle", "Oracle")) {
			SWDelayedReleaseHandlerFactory.getHandler(configuration).processRequest("R1", NAMES, values(a, b), "u", "m");
			return H2Database.memos(connection);
		}
	}

	@Test
	public void eachDatabaseTypeWritesItsRow() throws Exception {
		String[][] types = { { "Oracle", "Oracle" }, { "DB2", "DB2" }, { "SQLServer", "MSSQLServer" } };
		for (int i = 0; i < types.length; i++) {
			Properties configuration = new Properties();
			try (Connection connection = H2Database.create(configuration, types[i][0], types[i][1])) {
				SWDelayedReleaseHandlerFactory.getHandler(configuration).processRequest("R1", NAMES, values("1", "2"),
						"user", "audit");
				ResultSet row = connection.createStatement().executeQuery(
						"SELECT RELEASE_ID, RELEASE_USER, AUDIT_MESSAGE, OUTPUT_FIELDS, RELEASE_TIME FROM EAIJAVA_RELEASE");
				assertTrue(types[i][0], row.next());
				assertEquals("R1", row.getString(1));
				assertEquals("user", row.getString(2));
				assertEquals("audit", row.getString(3));
				assertEquals("B=2\nA=1\n", row.getString(4));
				assertNotNull(row.getTimestamp(5));
			}
		}
	}

	@Test
	public void memoIsCutToTheMemoSizeInUtf8Bytes() throws Exception {
		// "B=éé" is 6 bytes; the 7th would split the next é.
		assertEquals("B=éé", release("7", "1", "ééé"));
		char[] big = new char[3000];
		Arrays.fill(big, 'x');
		// The test expects a memo size that is not a number to give 2000 bytes. The memo "B=" plus
		// 3000 x's plus "\nA=1\n" is 3006 one-byte characters, so it is cut to 2000 characters.
		assertEquals(2000, release("abc", "1", new String(big)).length());
	}

	@Test
	public void secondReleaseOfTheSameIdThrows() throws Exception {
		Properties configuration = new Properties();
		try (Connection connection = H2Database.create(configuration, "DB2", "DB2")) {
			SWDelayedReleaseHandler handler = SWDelayedReleaseHandlerFactory.getHandler(configuration);
			handler.processRequest("R1", NAMES, values("1", "2"), "u", "m");
			try {
				handler.processRequest("R1", NAMES, values("1", "2"), "u", "m");
				fail("The second release was written");
			} catch (SWDelayedReleaseException expected) {
				// The database is expected to reject the second R1 row, and the handler should
				// keep that SQLException as the cause.
				assertNotNull(expected.getCause());
			}
		}
	}
}
