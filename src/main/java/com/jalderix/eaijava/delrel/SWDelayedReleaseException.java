package com.jalderix.eaijava.delrel;

/**
 * Exception that indicates problems in the Delayed Release handling
 */
public class SWDelayedReleaseException extends Exception {

	/**
	 * Constructor with a user defined message
	 * @param message String message detailing exception
	 * @param cause Throwable object that caused this exception
	 */
	public SWDelayedReleaseException(String message, Throwable cause) {
		// Used for failures in handler lookup and processRequest; SWDelayedReleaser wraps each one
		// in a FatalPluginException before passing it on.
		super(message, cause);
	}

    /**
     * Empty constructor, does nothing
     */
    public SWDelayedReleaseException() {
        super();
    }


    /**
     * Constructor with a user defined message
     * @param message String message detailing exception
     */
	public SWDelayedReleaseException(String message) {
		super(message);
	}
}
