/*
 * Declares a generic release plugin contract whose calls also receive a services map and a
 * force-delayed-release flag.
 */
package com.jalderix.eaijava;

import com.jalderix.eaijava.interfaces.SWGenericReleasePlugin;
import com.jalderix.eaijava.interfaces.SWPlugin;

import java.util.List;
import java.util.Map;

/**
 * Interface for the GenericReleasePlugin, offering the ability to throw exceptions
 */
public interface GenericReleasePluginSDK extends SWPlugin, SWGenericReleasePlugin{

	Map executeSync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
			String user, String auditMessage, Map services, boolean forceDelayedRelease) throws NonFatalPluginException, FatalPluginException;

	/**
	 * SWDelayedReleaser.run does the automatic release only when this returns a non-null map and
	 * forceDelayedRelease is false.
	 */
	Map executeAsync(String staticData, List outputFields, List inputFields, String delayedReleaseId,
			String user, String auditMessage, Map services, Map syncFields, boolean forceDelayedRelease) throws FatalPluginException;

	void terminate();
}
