/*
 * Every input the setup controller handles: button clicks from the pages, the reported outcomes of
 * permission and settings requests, and Back.
 */
package com.britetix.moments.ui.videosetup

sealed class VideoSetupEvent {
    object AllowButtonClicked : VideoSetupEvent()
    object TurnOnLocationButtonClicked : VideoSetupEvent()
    object TapToEnableBluetoothButtonClicked : VideoSetupEvent()

    object BluetoothEnabled : VideoSetupEvent()
    object BluetoothNotEnabled : VideoSetupEvent()
    object LocationEnabled : VideoSetupEvent()
    object LocationNotEnabled : VideoSetupEvent()
    object LocationPermissionGranted : VideoSetupEvent()
    object LocationPermissionNotGranted : VideoSetupEvent()

    object Back : VideoSetupEvent()
}
