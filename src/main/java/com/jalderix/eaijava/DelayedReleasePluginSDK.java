/*
 * Declares a delayed-release plugin contract whose synchronous and asynchronous steps can throw
 * plugin exceptions rather than only returning results.
 */
package com.jalderix.eaijava;

import com.jalderix.eaijava.interfaces.SWDelayedReleasePlugin;
import com.jalderix.eaijava.interfaces.SWPlugin;

import java.util.List;
import java.util.Map;

/**
 * SDK interface for the SWDelayedReleasePlugin, offers the ability to throw exceptions
 */
public interface DelayedReleasePluginSDK extends SWPlugin, SWDelayedReleasePlugin {

	/**
	 * The synchronous step can report a recoverable error through NonFatalPluginException as well
	 * as a fatal one.
	 */
	Map executeSync(String staticData, List outputFields, List inputFields, String delayedReleaseId, String user,
			String auditMessage) throws FatalPluginException, NonFatalPluginException;

	/**
	 * SWDelayedReleaser.run calls this; it checks a non-null map against outputFields and releases
	 * it through the database handler, while null skips the automatic release.
	 */
	Map executeAsync(String staticData, List outputFields, List inputFields, String delayedReleaseId, String user,
			String auditMessage, Map syncFieldValues) throws FatalPluginException;
}
