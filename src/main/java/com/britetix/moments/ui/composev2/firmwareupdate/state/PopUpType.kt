/*
 * Lists the pop-ups the firmware-update screens can show, each with a clearOnHappen flag. The flag
 * is true for every entry except NONE and WARNING_CONNECTION_FAIL.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

enum class PopUpType(val clearOnHappen: Boolean) {
    NONE(false),
    GENERIC_SYNCHRONIZATION_FAIL(true),
    NO_NETWORK(true),
    UPDATE_CONNECTION_FAIL(true),
    WARNING_CONNECTION_FAIL(false),
    NO_BLUETOOTH(true),
    GENERIC_SYNCHRONIZATION_FAIL_NO_NETWORK(true),
    WHY_UPDATE(true),
    DEVICE_DISCONNECTED(true),
}
