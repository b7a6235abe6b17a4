/*
 * Lists the states a device connection can be in, including cancellation and error outcomes.
 */
package com.britetix.jabracollaboration.communication.model

enum class DeviceConnectionState {
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    CLOSING_CONNECTION,
    CONNECTION_CLOSED,
    CANCELLED,
    ERROR,
    INVALID_BLUETOOTH_ADDRESS_ERROR
}
