/*
 * Exception subclass for GNP packets that carries only a message string.
 */
package com.britetix.jabracollaboration.communication.gnp

class InvalidGnpPacketException(message: String) : Exception(message)
