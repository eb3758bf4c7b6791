package com.jalderix.eaijava.delrel;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This is an abstract Class for derived classes that process delayed release for a plugin.  This at present has concrete implementations for  
 * Oracle, DB2 and SQL Server.  <br><br><strong>This class is for internal use</strong>, unless specifically required for
 * a bespoke database type.  You should normally only use the SWDelayedReleaser class.
 */
public abstract class SWDelayedReleaseHandler {

    private static Logger logger = Logger.getLogger(SWDelayedReleaseHandler.class);

    protected Properties configuration;
    /** Maximum size of the output fields memo */
    private int memoSize = 2000;

	/**
	 * Constructs the delayed release handler with the given configuration, {@link SWDelayedReleaseHandler#processRequest(String, List, Map, String, String)}
	 * is called to actually invoke the delayed release handling code.  Properties from the configuration file can be accessed
     * by derived classes using the protected member configuration
	 * @param configuration
	 */
	public SWDelayedReleaseHandler(Properties configuration){
		// The configuration must be non-null, because the memo size lookup below reads from it
		// straight away.
		this.configuration = configuration;
        //We now read in the size of the output field memo
        if(configuration.get("eaijava.db_memo_size") == null){
            // A missing key keeps the default of 2000.
            logger.warn("db_memo_size was not specified in the configuration, defaulting to: " + memoSize);
        } else {
            try {
                // The value must be stored as a String. A non-String value makes the cast throw
                // ClassCastException, which is caught below just like a parse error, e.g. "abc"
                // keeps 2000. There is no range check, so "0" or "-1" is used as given.
                memoSize = Integer.parseInt((String)configuration.get("eaijava.db_memo_size"));
            } catch (RuntimeException ignore){
                logger.error("Failed to parse db_memo_size, using default: " + memoSize);
            }
        }
	}

    /**
     * Gets the maximum size of the output fields memo, this is a value in bytes.  This will be used to ensure that
     * the string does not actually exceed this value.
     * @return Maximum size of the output fields memo
     */
    protected int getMemoSize(){
        return memoSize;
    }


	/**
	 * Called to actually process the delayed release, it throws a SWDelayedReleaseException for all errors.
	 * @see SWDelayedReleaser
	 * @param delayedReleaseId The ID for which we are performing the release.
	 * @param outputFields The field names as passed back from the adapter
	 * @param outFieldValues The values of the fields, <strong>this Map uses the names as keys, and a Field object as values</strong>.
	 * @param user The user that we are running as
	 * @param auditMessage The audit message for the release
	 * @throws SWDelayedReleaseException The exception thrown when something goes wrong
	 */
	public abstract void processRequest(String delayedReleaseId, List outputFields, Map outFieldValues, String user, String auditMessage) throws SWDelayedReleaseException;
}
