package com.jalderix.eaijava;

import com.jalderix.eaijava.interfaces.SWImmediateReleasePlugin;
import com.jalderix.eaijava.interfaces.SWPlugin;

import java.util.List;
import java.util.Map;

/**
 * Interface and wrapper for the SWImmediateReleasePlugin, offering  the ability to throw exceptions for handling errors
 */
public interface ImmediateReleasePluginSDK extends SWPlugin, SWImmediateReleasePlugin {

	/**
	 * Takes no delayed release id, user or audit message, unlike the delayed release interfaces.
	 */
	Map execute(String staticData, List outputFields, List inputFields)
			throws FatalPluginException, NonFatalPluginException;

}
