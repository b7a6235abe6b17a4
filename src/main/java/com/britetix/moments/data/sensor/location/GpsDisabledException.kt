/*
 * Signals that the GPS provider has been disabled; it carries no message.
 */
package com.britetix.moments.data.sensor.location

class GpsDisabledException : Exception() {}
