/*
 * Tests that the handler factory maps the eaijava.database_type property to a handler class
 * whatever its letter case, and rejects a missing or unknown type with SWDelayedReleaseException.
 * It also checks that Messages gives the bundle text for a known key and the key between
 * exclamation marks for an unknown one.
 */
package com.jalderix.eaijava.delrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalderix.eaijava.delrel.impl.OracleGeneric;
import com.jalderix.eaijava.delrel.impl.i10DB2;
import com.jalderix.eaijava.delrel.impl.i10SQLServer2000;

import java.util.Properties;

import org.junit.Test;

public class SWDelayedReleaseHandlerFactoryTest {

	private static SWDelayedReleaseHandler handlerFor(String databaseType) throws SWDelayedReleaseException {
		Properties configuration = new Properties();
		// A null type leaves the property unset, so the factory sees a configuration with no
		// database type at all.
		if (databaseType != null) {
			configuration.setProperty("eaijava.database_type", databaseType);
		}
		return SWDelayedReleaseHandlerFactory.getHandler(configuration);
	}

	@Test
	public void picksTheHandlerForEachNameInAnyCase() throws Exception {
		assertEquals(OracleGeneric.class, handlerFor("Oracle").getClass());
		assertEquals(OracleGeneric.class, handlerFor("ORACLE").getClass());
		assertEquals(i10DB2.class, handlerFor("db2").getClass());
		assertEquals(i10SQLServer2000.class, handlerFor("sqlserver").getClass());
	}

	@Test
	public void missingOrUnknownDatabaseTypeThrows() {
		String[] types = { null, "Sybase" };
		for (int i = 0; i < types.length; i++) {
			try {
				handlerFor(types[i]);
				// Reaching fail means getHandler returned normally; the expected exception skips
				// this line and the loop moves on to the next type.
				fail("No exception for " + types[i]);
			} catch (SWDelayedReleaseException expected) {
			}
		}
	}

	@Test
	public void messagesGiveTheBundleTextOrTheMarkedKey() {
		assertEquals("The delayed release failed", Messages.getString("SWDelayedReleaser.Run"));
		assertEquals("!No.Such_Key!", Messages.getString("No.Such_Key"));
	}
}
