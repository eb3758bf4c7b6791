/*
 * A checked exception for plugin errors treated as fatal, able to return its stack trace as text.
 */
package com.jalderix.eaijava;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class FatalPluginException extends Exception {

  public FatalPluginException(String msg, Throwable cause) {
      super(msg, cause);
  }

  /**
   * Prints the trace, including any cause chain, into an in-memory writer and returns it as a
   * string.
   */
  public String getStackTraceString() {
	  CharArrayWriter c = new CharArrayWriter();
	  printStackTrace(new PrintWriter(c));
	  return c.toString();
  }
  
  public FatalPluginException() {
      super();
  }

  public FatalPluginException(String msg) {
      super(msg);
  }
}
