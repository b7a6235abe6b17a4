/*
 * Signals that the GPS provider was switched off, with no message.
 */
package com.britetix.moments.ui.findmyjabra.location

class GpsDisabledException(): Exception()
