/*
 * Checks that the stack trace text of a FatalPluginException carries both its own message and a
 * "Caused by" line for its cause.
 */
package com.jalderix.eaijava;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FatalPluginExceptionTest {

	@Test
	public void stackTraceStringHoldsMessageAndCause() {
		String trace = new FatalPluginException("release failed", new IllegalStateException("no table")).getStackTraceString();
		assertTrue(trace, trace.contains("release failed"));
		assertTrue(trace, trace.contains("Caused by: java.lang.IllegalStateException: no table"));
	}
}
