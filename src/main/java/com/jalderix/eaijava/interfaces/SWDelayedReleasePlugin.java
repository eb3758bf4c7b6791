/*
 * Empty marker type: it declares no methods, so implementing it only tags a class.
 */
package com.jalderix.eaijava.interfaces;

public interface SWDelayedReleasePlugin
{
}
