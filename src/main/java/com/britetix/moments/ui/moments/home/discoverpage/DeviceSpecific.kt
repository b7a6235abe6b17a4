/*
 * Three ways a card can relate to devices: model, identifier, or neither.
 */
package com.britetix.moments.ui.moments.home.discoverpage

enum class DeviceSpecific {
    DEVICE_MODEL_SPECIFIC,
    DEVICE_ID_SPECIFIC,
    NOT_DEVICE_SPECIFIC
}
