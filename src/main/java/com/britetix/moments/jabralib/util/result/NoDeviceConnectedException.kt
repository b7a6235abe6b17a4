/*
 * Exception with the fixed message "No device connected"; it takes no arguments.
 */
package com.britetix.moments.jabralib.util.result

class NoDeviceConnectedException : Exception("No device connected")
