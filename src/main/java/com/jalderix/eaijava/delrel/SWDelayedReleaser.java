package com.jalderix.eaijava.delrel;

import com.jalderix.eaijava.DelayedReleasePluginSDK;
import com.jalderix.eaijava.FatalPluginException;
import com.jalderix.eaijava.GenericReleasePluginSDK;
import com.jalderix.eaijava.impl.SWFieldUtils;
import com.jalderix.eaijava.interfaces.SWDelayedReleasePlugin;
import com.jalderix.eaijava.interfaces.SWGenericReleasePlugin;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The main support utility that performs delayed release support in java in a clearly defined manner.  It relies on:
 * <ol>
 * <li>{@link com.jalderix.eaijava.delrel.SWDelayedReleaseHandler}:  This object actually does the delayed release support</li>
 * <li>{@link com.jalderix.eaijava.delrel.SWDelayedReleaseHandlerFactory}:  Used to create an object for the correct database</li>
 * </ol>
 *
 */
public class SWDelayedReleaser implements Runnable {
	private static Logger logger = Logger.getLogger(SWDelayedReleaser.class);
		
	private Properties configFile;
	private String delayedReleaseId;
	private List inputFields;
	private List outputFields;
    private Map syncFields;
    /**
     * Holds either kind of plugin; run() dispatches on its runtime type, and a plugin of neither
     * kind does nothing.
     */
    private Object plugin;
	private String staticData;
	private String user;
	private String auditMessage;
    private Map services;
    private boolean forceDelayedRelease;

	/**
	 * Only stores the configuration. setPlugin and setValues must both be called before the thread
	 * starts; with no plugin, run does nothing.
	 */
	public SWDelayedReleaser(Properties configFile){
		logger.debug(Messages.getString("SWDelayedReleaser.Delayed_Release_1")); //$NON-NLS-1$		
		this.configFile = configFile;
	}

	/**
	 * Checks that the returned field names match outputFields before any database work, then
	 * builds a new handler for this one release.
	 */
	private void doRelease(List outputFields, Map outFieldValues) throws FatalPluginException {
		//first we check the keys of the map
		if (!SWFieldUtils.validateFields(outputFields, outFieldValues)) {
			logger.error("The returned field names do not match the specified field names!");
			throw new FatalPluginException("The returned field names do not match the specified field names!", null);
		}

		SWDelayedReleaseHandler delayedReleaseHandler = null;
		
		try {
			//Get the database handler
			delayedReleaseHandler = SWDelayedReleaseHandlerFactory.getHandler(configFile);
		} catch(SWDelayedReleaseException e) {
			logger.error(Messages.getString("SWDelayedReleaser.Do_Release"), e); //$NON-NLS-1$
			throw new FatalPluginException(Messages.getString("SWDelayedReleaser.Delayed_Release_Handler"), e); //$NON-NLS-1$
		}

		//Deal with the delayed release
		try {
			// The id, user and audit message come from the fields stored by setValues, not from
			// parameters.
			delayedReleaseHandler.processRequest(delayedReleaseId, outputFields, outFieldValues, user, auditMessage);
		} catch (SWDelayedReleaseException swdre) {
			logger.error("Unable to perform release!" , swdre);
			throw new FatalPluginException("Unable to perform release!" , swdre);
		}
	}

	/**
	 * Called via a thread creation
	 */
	public void run() {
		// Runs on its own thread with no caller to report to. Every failure, fatal or not,
		// including a failure inside doRelease, is only logged and the release is not performed.
		try {
            if(plugin instanceof DelayedReleasePluginSDK){
				// A null map means the plugin leaves the release to be done manually.
				Map mappedResults = ((DelayedReleasePluginSDK)plugin).executeAsync(staticData, outputFields, inputFields, delayedReleaseId, user, auditMessage, syncFields);
				SWFieldUtils.logFieldData("SWDelayedReleaser: post executeAsync()", mappedResults);
				if (mappedResults != null ) {
					doRelease(outputFields, mappedResults);
				} else {
					logger.info("Manually performing the delayed release");
				}
            } else if(plugin instanceof GenericReleasePluginSDK){
				// services and forceDelayedRelease reach only the generic kind of plugin.
				Map mappedResults = ((GenericReleasePluginSDK)plugin).executeAsync(staticData, outputFields, inputFields, delayedReleaseId, user, auditMessage, services, syncFields, forceDelayedRelease);
				SWFieldUtils.logFieldData("SWDelayedReleaser: post executeAsync()", mappedResults);
				/*
				 * If the mappedResults is not null, and for a generic delayed release the "force delayed release"
				 * is false, then we can actually do the release.
				 */
				if (mappedResults != null && forceDelayedRelease == false) {
					doRelease(outputFields, mappedResults);				
				} else {
					logger.info("Manually performing the delayed release");
				}
            }
		} catch (FatalPluginException fpe) {
			logger.error(Messages.getString("SWDelayedReleaser.Run"), fpe); //$NON-NLS-1$
		} catch (Throwable t) {
			logger.error(Messages.getString("SWDelayedReleaser.Run"), t); //$NON-NLS-1$
		}
	}	

    /**
     * Sets the delayed release plugin, two methods are required for the various types of delayed release
     * @param plugin The delayed release plugin
     */
    public void setPlugin(SWDelayedReleasePlugin plugin){
        // Each setter replaces any plugin set earlier; only the last one set is used.
        this.plugin = plugin;
    }

    public  void setPlugin(SWGenericReleasePlugin plugin){
        this.plugin = plugin;
    }


	/**
	 * Sets all values, should be used for all initialisation
	 * @param staticData
	 * @param outputFields
	 * @param inputFields
	 * @param delayedReleaseId
	 * @param user
	 * @param auditMessage
	 */
	public void setValues(String staticData, List outputFields, List inputFields, String delayedReleaseId, String user, String auditMessage, Map services, Map syncFields, boolean forceDelayedRelease) {
		logger.debug(Messages.getString("SWDelayedReleaser.Set_Values")); //$NON-NLS-1$

		logger.debug(Messages.getString("SWDelayedReleaser.Static_Data") + staticData); //$NON-NLS-1$
		logger.debug(Messages.getString("SWDelayedReleaser.Output_Fields") + outputFields); //$NON-NLS-1$
		logger.debug(Messages.getString("SWDelayedReleaser.Input_Fields") + inputFields); //$NON-NLS-1$
		logger.debug(Messages.getString("SWDelayedReleaser.Delayed_Release_ID") + delayedReleaseId); //$NON-NLS-1$
		logger.debug(Messages.getString("SWDelayedReleaser.User") + user); //$NON-NLS-1$
		logger.debug(Messages.getString("SWDelayedReleaser.Audit_Message") + auditMessage); //$NON-NLS-1$
		logger.debug("SWDelayedReleaser.SyncFields: " + syncFields); //$NON-NLS-1$
		logger.debug("SWDelayedReleaser.ForceDelayedRelease: " + forceDelayedRelease); //$NON-NLS-1$

		// References are stored as given and the lists and maps are not copied, so changes the
		// caller makes afterwards are seen when run executes.
		this.staticData = staticData;
		this.outputFields = outputFields;
		this.inputFields = inputFields;
		this.delayedReleaseId = delayedReleaseId;
		this.user = user;
		this.auditMessage = auditMessage;
        this.services = services;
        this.syncFields = syncFields;
        this.forceDelayedRelease = forceDelayedRelease;
	}
}
