/*
 * Maps each confirmation mode to the content shown once the device is ready.
 */
package com.britetix.moments.ui.devicedetails.base

enum class StartedFor(val contentState: ContentState) {
    LANGUAGE_UPDATE(ContentState.LanguageUpdate),
    FWU(ContentState.FirmwareUpdate)
}
