package com.jalderix.eaijava.delrel.impl;

import java.util.Properties;

/**
 * Delayed release handler for SQL Server, which reads its clock with GETDATE().
 */
public class i10SQLServer2000 extends JDBCDelayedReleaseHandler {

	public i10SQLServer2000(Properties configuration) {
		super(configuration, "GETDATE()");
	}
}
