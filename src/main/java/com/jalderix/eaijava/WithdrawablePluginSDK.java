package com.jalderix.eaijava;

import com.jalderix.eaijava.interfaces.SWWithdrawablePlugin;

import java.util.List;

/**
 * Interface and wrapper for the SWWithdrawablePlugin, offering  the ability to throw exceptions for handling errors
 */
public interface WithdrawablePluginSDK extends SWWithdrawablePlugin {

  /**
   * Same arguments as the delayed release sync call, without the services map or force flag.
   */
  void withdraw(String staticData, List outputFields, List inputFields, String delayedReleaseId,
			String user, String auditMessage) throws NonFatalPluginException, FatalPluginException;
}
