/*
 * Defines one method through which a plugin receives its settings as a Properties object.
 */
package com.jalderix.eaijava.interfaces;

import com.jalderix.eaijava.FatalPluginException;
import com.jalderix.eaijava.NonFatalPluginException;

import java.util.Properties;

public interface SWPlugin
{
    /**
     * Implementations may fail with either the fatal or the non-fatal checked exception.
     */
    void initialize( Properties properties ) throws FatalPluginException, NonFatalPluginException;
}
