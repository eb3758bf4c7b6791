package com.jalderix.eaijava.example;

import com.jalderix.eaijava.DelayedReleasePluginSDK;
import com.jalderix.eaijava.FatalPluginException;
import com.jalderix.eaijava.Field;
import com.jalderix.eaijava.delrel.SWDelayedReleaser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * An example delayed release plugin: its release adds up the values of its input fields, giving the output
 * fields TOTAL and COUNT.
 */
public class ExampleDelayedReleasePlugin implements DelayedReleasePluginSDK {

	private Properties configuration;
	/** The thread of the last release, so that the example's host can wait for it */
	Thread releaseThread;

	public void initialize(Properties properties) {
		configuration = properties;
	}

	/**
	 * Hands the release to a thread of its own and returns at once.
	 */
	public Map executeSync(String staticData, List outputFields, List inputFields, String delayedReleaseId, String user,
			String auditMessage) {
		Map syncFieldValues = new HashMap();
		SWDelayedReleaser releaser = new SWDelayedReleaser(configuration);
		releaser.setPlugin(this);
		releaser.setValues(staticData, outputFields, inputFields, delayedReleaseId, user, auditMessage, null,
				syncFieldValues, false);
		releaseThread = new Thread(releaser);
		releaseThread.start();
		return syncFieldValues;
	}

	public Map executeAsync(String staticData, List outputFields, List inputFields, String delayedReleaseId, String user,
			String auditMessage, Map syncFieldValues) throws FatalPluginException {
		BigDecimal total = BigDecimal.ZERO;
		for (Iterator i = inputFields.iterator(); i.hasNext();) {
			String value = ((Field) i.next()).getValue();
			try {
				total = total.add(new BigDecimal(value));
			} catch (NumberFormatException e) {
				throw new FatalPluginException("Not a number: " + value, e);
			}
		}
		Map outFieldValues = new HashMap();
		outFieldValues.put("TOTAL", new ExampleField("TOTAL", total.toString()));
		outFieldValues.put("COUNT", new ExampleField("COUNT", String.valueOf(inputFields.size())));
		return outFieldValues;
	}
}
