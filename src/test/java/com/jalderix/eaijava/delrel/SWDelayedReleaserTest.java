/*
 * Drives SWDelayedReleaser directly, calling run on the test thread instead of a new one, with
 * stub plugins of both SDK interfaces. It then reads back what reached an in-memory SQL
 * Server-mode database. The tests expect a matching field map to be released as a memo, and a null
 * map or one with an extra field to release nothing. A generic plugin should release only when
 * forceDelayedRelease is false.
 */
package com.jalderix.eaijava.delrel;

import static org.junit.Assert.assertEquals;

import com.jalderix.eaijava.DelayedReleasePluginSDK;
import com.jalderix.eaijava.GenericReleasePluginSDK;
import com.jalderix.eaijava.example.ExampleField;

import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * Plays the host: the plugins return the given fields from executeAsync.
 */
public class SWDelayedReleaserTest {

	/**
	 * This is the single output name; the tests expect a returned map to hold exactly this key
	 * before anything is released.
	 */
	private static final List OUTPUT_FIELDS = Arrays.asList(new String[] { "TOTAL" });

	private static class DelayedPlugin implements DelayedReleasePluginSDK {
		private Map result;

		DelayedPlugin(Map result) {
			this.result = result;
		}

		public void initialize(Properties properties) {
		}

		public Map executeSync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
				String user, String auditMessage) {
			return null;
		}

		public Map executeAsync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
				String user, String auditMessage, Map syncFieldValues) {
			return result;
		}
	}

	private static class GenericPlugin implements GenericReleasePluginSDK {
		public void initialize(Properties properties) {
		}

		public Map executeSync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
				String user, String auditMessage, Map services, boolean forceDelayedRelease) {
			return null;
		}

		public Map executeAsync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
				String user, String auditMessage, Map services, Map syncFields, boolean forceDelayedRelease) {
			return fields("TOTAL");
		}

		public void terminate() {
		}
	}

	private static Map fields(String name) {
		Map fields = new HashMap();
		fields.put(name, new ExampleField(name, "42"));
		return fields;
	}

	/** Runs a release of the plugin, as its thread would, and returns the memos released */
	private static String run(Object plugin, boolean forceDelayedRelease) throws Exception {
		Properties configuration = new Properties();
		try (Connection connection = H2Database.create(configuration, "SQLServer", "MSSQLServer")) {
			SWDelayedReleaser releaser = new SWDelayedReleaser(configuration);
			// The setPlugin overload is chosen at compile time, so the cast decides which kind of
			// plugin the releaser calls.
			if (plugin instanceof DelayedReleasePluginSDK) {
				releaser.setPlugin((DelayedReleasePluginSDK) plugin);
			} else {
				releaser.setPlugin((GenericReleasePluginSDK) plugin);
			}
			// There are no input fields and empty maps for the two map arguments, and the last
			// argument passes the force flag through.
			releaser.setValues("", OUTPUT_FIELDS, Arrays.asList(new Object[0]), "R1", "u", "m", new HashMap(),
					new HashMap(), forceDelayedRelease);
			releaser.run();
			return H2Database.memos(connection);
		}
	}

	@Test
	public void delayedPluginReleasesItsFields() throws Exception {
		assertEquals("TOTAL=42\n", run(new DelayedPlugin(fields("TOTAL")), false));
	}

	@Test
	public void nullOrMismatchedFieldsReleaseNothing() throws Exception {
		assertEquals("", run(new DelayedPlugin(null), false));
		Map extra = fields("TOTAL");
		// TOTAL plus COUNT gives a key set larger than OUTPUT_FIELDS, so this map does not match
		// the output names.
		extra.putAll(fields("COUNT"));
		assertEquals("", run(new DelayedPlugin(extra), false));
	}

	@Test
	public void genericPluginReleasesOnlyWhenNotForced() throws Exception {
		assertEquals("TOTAL=42\n", run(new GenericPlugin(), false));
		// The plugin and fields are the same as above and only the force flag differs, so the
		// empty memo shows that the flag alone stopped the release.
		assertEquals("", run(new GenericPlugin(), true));
	}
}
