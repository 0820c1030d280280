// Stand-in for ARCore's UnavailableDeviceNotCompatibleException.
package com.google.ar.core.exceptions;

/**
 * Extends Exception directly, unlike ARCore, whose class extends UnavailableException.
 */
public class UnavailableDeviceNotCompatibleException extends Exception {
    public UnavailableDeviceNotCompatibleException() {}
    public UnavailableDeviceNotCompatibleException(String message) { super(message); }
}
