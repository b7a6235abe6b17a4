/*
 * Exception whose message is always "Unsupported device" and which carries no cause.
 */
package com.britetix.moments.jabralib.devices

class UnsupportedDeviceException : Exception("Unsupported device")
