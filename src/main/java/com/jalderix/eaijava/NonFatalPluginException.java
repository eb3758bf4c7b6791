/*
 * A checked exception that the plugin execute, executeSync and withdraw methods declare for errors
 * not treated as fatal.
 */
package com.jalderix.eaijava;

public class NonFatalPluginException extends Exception {

  public NonFatalPluginException(String msg, Throwable cause) {
      super(msg, cause);
  }
  
  public NonFatalPluginException() {
      super();
  }

  public NonFatalPluginException(String msg) {
      super(msg);
  }
}
