package com.jalderix.eaijava.example;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Plays the adapter for the example: loads the configuration, creates the release table, calls the plugin with
 * the input values given on the command line, then prints the released row.
 * Arguments: the properties file, then the input values.
 */
public class ExampleHost {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.INFO);

		Properties configuration = new Properties();
		try (InputStream in = new FileInputStream(args[0])) {
			configuration.load(in);
		}
		// The host's connection keeps the in-memory database open until the example ends.
		try (Connection connection = DriverManager.getConnection(configuration.getProperty("eaijava.db_url"),
				configuration.getProperty("eaijava.db_user"), configuration.getProperty("eaijava.db_password"))) {
			try (InputStream script = ExampleHost.class.getResourceAsStream(configuration.getProperty("example.schema"))) {
				connection.createStatement().execute(new Scanner(script, "UTF-8").useDelimiter("\\A").next());
			}

			List inputFields = new ArrayList();
			for (int i = 1; i < args.length; i++) {
				inputFields.add(new ExampleField("IN" + i, args[i]));
			}
			List outputFields = Arrays.asList(configuration.getProperty("example.output_fields").split(","));

			ExampleDelayedReleasePlugin plugin = new ExampleDelayedReleasePlugin();
			plugin.initialize(configuration);
			plugin.executeSync("", outputFields, inputFields, "EXAMPLE-1", "example", "Example release");
			plugin.releaseThread.join();

			ResultSet row = connection.createStatement().executeQuery(
					"SELECT RELEASE_ID, RELEASE_USER, AUDIT_MESSAGE, RELEASE_TIME, OUTPUT_FIELDS FROM EAIJAVA_RELEASE");
			if (row.next()) {
				System.out.println("Released " + row.getString(1) + " by " + row.getString(2) + " (" + row.getString(3)
						+ ") at " + row.getString(4) + ":\n" + row.getString(5));
			} else {
				System.out.println("Nothing was released");
			}
		}
	}
}
