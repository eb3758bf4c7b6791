package com.jalderix.eaijava.delrel.impl;

import java.util.Properties;

/**
 * Delayed release handler for Oracle, which reads its clock with SYSDATE.
 */
public class OracleGeneric extends JDBCDelayedReleaseHandler {

	public OracleGeneric(Properties configuration) {
		super(configuration, "SYSDATE");
	}
}
