package com.jalderix.eaijava.delrel.impl;

import com.jalderix.eaijava.Field;
import com.jalderix.eaijava.delrel.Messages;
import com.jalderix.eaijava.delrel.SWDelayedReleaseException;
import com.jalderix.eaijava.delrel.SWDelayedReleaseHandler;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Writes a release as one row of the EAIJAVA_RELEASE table (see the scripts under schema/) over JDBC.  The
 * database handlers differ only in the SQL expression that reads the database's clock.
 */
abstract class JDBCDelayedReleaseHandler extends SWDelayedReleaseHandler {

	private static Logger logger = Logger.getLogger(JDBCDelayedReleaseHandler.class);

	private String insertSql;

	JDBCDelayedReleaseHandler(Properties configuration, String currentTime) {
		super(configuration);
		insertSql = "INSERT INTO EAIJAVA_RELEASE (RELEASE_ID, RELEASE_USER, AUDIT_MESSAGE, OUTPUT_FIELDS, RELEASE_TIME) VALUES (?, ?, ?, ?, "
				+ currentTime + ")";
	}

	public void processRequest(String delayedReleaseId, List outputFields, Map outFieldValues, String user,
			String auditMessage) throws SWDelayedReleaseException {
		String memo = getMemo(outputFields, outFieldValues);
		logger.debug("Releasing " + delayedReleaseId + " with output fields:\n" + memo);
		try (Connection connection = DriverManager.getConnection(configuration.getProperty("eaijava.db_url"),
				configuration.getProperty("eaijava.db_user"), configuration.getProperty("eaijava.db_password"));
				PreparedStatement statement = connection.prepareStatement(insertSql)) {
			statement.setString(1, delayedReleaseId);
			statement.setString(2, user);
			statement.setString(3, auditMessage);
			statement.setString(4, memo);
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new SWDelayedReleaseException(Messages.getString("JDBCDelayedReleaseHandler.Release_Failed") + delayedReleaseId, e);
		}
	}

	/**
	 * The output fields in outputFields order, NAME=value one a line, cut to at most getMemoSize() UTF-8 bytes.
	 */
	private String getMemo(List outputFields, Map outFieldValues) {
		StringBuffer memo = new StringBuffer();
		for (Iterator i = outputFields.iterator(); i.hasNext();) {
			Object name = i.next();
			memo.append(name).append('=').append(((Field) outFieldValues.get(name)).getValue()).append('\n');
		}
		String text = memo.toString();
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		if (bytes.length <= getMemoSize()) {
			return text;
		}
		// Decoding stops before a character that the cut splits.
		CharBuffer cut = CharBuffer.allocate(getMemoSize());
		StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, 0, getMemoSize()), cut, true);
		cut.flip();
		return cut.toString();
	}
}
