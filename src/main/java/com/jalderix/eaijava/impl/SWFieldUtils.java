package com.jalderix.eaijava.impl;

import com.jalderix.eaijava.Field;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Helpers for the field maps that plugins return, whose keys are field names and values Field objects.
 */
public class SWFieldUtils {

	private static Logger logger = Logger.getLogger(SWFieldUtils.class);

	private SWFieldUtils() {
	}

	/**
	 * Checks that the keys of the map are exactly the field names in outputFields.
	 * @param outputFields The field names
	 * @param outFieldValues The returned values, keyed by field name
	 * @return True when no name is missing from the map and no key is extra
	 */
	public static boolean validateFields(List outputFields, Map outFieldValues) {
		return outFieldValues.keySet().equals(new HashSet(outputFields));
	}

	/**
	 * Logs (debug) the heading, then the name and value of each field; a null map is logged as such.
	 */
	public static void logFieldData(String heading, Map fieldValues) {
		if (fieldValues == null) {
			logger.debug(heading + ": no fields (null)");
			return;
		}
		logger.debug(heading);
		for (Iterator i = fieldValues.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			logger.debug(entry.getKey() + "=" + ((Field) entry.getValue()).getValue());
		}
	}
}
