/*
 * Looks up localised text in the strings resource bundle, which is loaded once when the class is
 * initialised.
 */
package com.jalderix.eaijava.delrel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "com.jalderix.eaijava.delrel.strings"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in exclamation marks, for example "!Foo!",
            // instead of null or an exception.
            return '!' + key + '!';
        }
    }
}
