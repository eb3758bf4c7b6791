package com.jalderix.eaijava.delrel;

import com.jalderix.eaijava.delrel.impl.OracleGeneric;
import com.jalderix.eaijava.delrel.impl.i10DB2;
import com.jalderix.eaijava.delrel.impl.i10SQLServer2000;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Factory class for the various SWDelayedReleaseHandler objects.  This uses the properties object passed in to determine which database is
 * being used, and provides a bespoke delayed release object for that type.
 */
public class SWDelayedReleaseHandlerFactory {

    private static final String SQLSERVER = "SQLServer";
    private static final String ORACLE = "Oracle";
    private static final String DB2 = "DB2";
    private static final String DATABASETYPE = "eaijava.database_type";

	private static Logger logger = Logger.getLogger(SWDelayedReleaseHandlerFactory.class);

	/**
	 * This class uses static methods to construct a delayed release handler.  This is because it <strong>cannot be instantiated</strong>
	 */
	private SWDelayedReleaseHandlerFactory(){
	}

	/**
	 * This determines the database type, by using the property database_type on the configuration.  It then creates an instance of
	 * the handler for this database.
	 * @param configuration The configuration properties
	 * @return A concrete derived instance of SWDelayedReleaseHandler
	 * @throws SWDelayedReleaseException If the database type is missing from the configuration or is unknown.
	 */
	public static SWDelayedReleaseHandler getHandler(Properties configuration) throws SWDelayedReleaseException {
		// Only the presence of the key is checked here; any value that is present is matched
		// below.
		if (!configuration.containsKey(DATABASETYPE)) {
			logger
					.error(Messages.getString("SWDelayedReleaseHandlerFactory.Get_Handler")
							+ DATABASETYPE
							+ Messages.getString("SWDelayedReleaseHandlerFactory.Configuration_File_1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// This exception is thrown with no cause, so callers get only the second message and
			// the key name stays in the log.
			throw new SWDelayedReleaseException(
									Messages.getString("SWDelayedReleaseHandlerFactory.Configuration_File_2"), null); //$NON-NLS-1$
		}
		String database = configuration.getProperty(DATABASETYPE);

        // Matching ignores case, so "oracle" and "ORACLE" both pick the Oracle handler. Every call
        // builds a new handler from the same configuration.
        if(database.equalsIgnoreCase(SQLSERVER)){
            return new i10SQLServer2000(configuration);
        } else if(database.equalsIgnoreCase(ORACLE)){
            return new OracleGeneric(configuration);
        } else if(database.equalsIgnoreCase(DB2)){
            return new i10DB2(configuration);
        }
        // Any other value ends up here, including a known name with spaces around it, since the
        // value is not trimmed.
        logger.error(Messages.getString("SWDelayedReleaseHandlerFactory.Database_Not_Recognised_1"));
        throw new SWDelayedReleaseException(Messages.getString("SWDelayedReleaseHandlerFactory.Database_Not_Recognised_2"), null);
	}
}
