/*
 * Names which of three flows the firmware screens run: update, language change or firmware change.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

enum class FirmwareFlow {
    FIRMWARE_UPDATE,
    LANGUAGE_CHANGE,
    FIRMWARE_CHANGE,
}
