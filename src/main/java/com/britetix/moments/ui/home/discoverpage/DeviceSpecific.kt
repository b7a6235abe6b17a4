/*
 * Enumerates three scopes: per device model, per device id, or not device-specific.
 */
package com.britetix.moments.ui.home.discoverpage

enum class DeviceSpecific {
    DEVICE_MODEL_SPECIFIC, DEVICE_ID_SPECIFIC, NOT_DEVICE_SPECIFIC
}
