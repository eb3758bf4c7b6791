package com.jalderix.eaijava.delrel.impl;

import java.util.Properties;

/**
 * Delayed release handler for DB2, which reads its clock with CURRENT TIMESTAMP.
 */
public class i10DB2 extends JDBCDelayedReleaseHandler {

	public i10DB2(Properties configuration) {
		super(configuration, "CURRENT TIMESTAMP");
	}
}
