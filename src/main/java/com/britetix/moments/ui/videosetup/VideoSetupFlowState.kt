/*
 * The three screens of the video setup flow, one object per screen.
 */
package com.britetix.moments.ui.videosetup

sealed class VideoSetupFlowState {

    object LocationPermissionScreen : VideoSetupFlowState()
    object EnableLocationScreen : VideoSetupFlowState()
    object EnableBluetoothScreen : VideoSetupFlowState()
}
