/*
 * When the device's button control state reports Spotify one-touch, this rule rewrites the
 * left-button list. Otherwise the configuration passes through untouched. Unlike the lock rules,
 * it builds a new configuration with copy, so the input's left list is not mutated and the right
 * list is shared as is.
 */
package com.britetix.moments.ui.mycontrols.rules

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.mycontrols.model.MyControlsAction
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsConfigurationModel
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType

internal class SpotifyMyControlsBusinessRule : MyControlsBusinessRule {

    private fun createSpotifyTapModel() =
        MyControlsButtonModel(MyControlsButton.LEFT, MyControlsGesture.DOUBLE_TAP, MyControlsAction("MEDIA_CONTEXT_NONE"), emptyList(), MyControlsLockType.SPOTIFY_TAP)

    private suspend fun isSpotifySelected(device: Device): Boolean {
        // A failed state read yields null, which never equals SPOTIFY_ONE_TOUCH, so a failure
        // leaves the configuration unchanged.
        return device.buttonControlsHandler.getButtonControlState().successOrNull() == ButtonControl.SPOTIFY_ONE_TOUCH
    }

    override suspend fun applyBusinessRules(
        device: Device,
        configuration: MyControlsConfigurationModel,
        context: MyControlsHandler.Context
    ): MyControlsConfigurationModel {
        if (!isSpotifySelected(device)) return configuration
        // In the media context only the single tap is kept; the double tap becomes the Spotify tap
        return configuration.copy(left = configuration.left.mapNotNull {
            when (context) {
                // Example: left gestures single, double and hold become the single tap plus the
                // Spotify tap model, and mapNotNull drops any other gesture.
                MyControlsHandler.Context.Media -> when (it.gesture) {
                    MyControlsGesture.SINGLE_TAP -> it
                    // The replacement selects MEDIA_CONTEXT_NONE, offers no possible actions and
                    // is locked as SPOTIFY_TAP.
                    MyControlsGesture.DOUBLE_TAP -> createSpotifyTapModel()
                    else -> null
                }

                else -> it
            }
        })
    }
}
