/*
 * Decides what to do with an incoming push message: show it now, save it for later, or drop it.
 * isValidPushMessage routes on the message action to one check per action. Each check reads the
 * current activity flags and the connected device from deviceProvider. canShowPushNotification
 * then turns the resulting state into a nullable Boolean. On SAVE it first stores the message in
 * headsetRepo as unvisited. The class fields are mutable, so a caller can update them between
 * checks.
 */
package com.britetix.moments.ui.pushnotification

import android.webkit.URLUtil
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.composev2.firmwareupdate.state.toDeviceDataOrNull
import com.britetix.moments.ui.util.activities.BaseActivity.OpenFromActivity

class PushMessageHandler(
    var pushMessage: FirebaseMessagingService.PushMessage,
    // If we should show PN in current activity
    var pushNotificationNotAllowedInActivity: Boolean,
    // Name of current activity
    var openFromActivity: OpenFromActivity?,
    private val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider = HeadsetManager
) {

    /**
     * A pid that does not map to a DeviceProductId deletes the message. Otherwise the message is
     * saved when pop-ups are blocked, no device is connected, or a different product is connected.
     * It is shown only when the firmware data of the matching device reports an available update,
     * and deleted otherwise.
     */
    private suspend fun checkFWUMessage(message: FirebaseMessagingService.PushMessage): PushNotificationSaveState {
        val pid = message.pid
        val deviceProductId = pid?.toInt()?.let { DeviceProductId.fromPid(it) }
        return if (deviceProductId == null) {
            PushNotificationSaveState.DELETE
        } else if (pushNotificationNotAllowedInActivity) {
            PushNotificationSaveState.SAVE
        } else if (deviceProvider.connectedDevice == null) {
            PushNotificationSaveState.SAVE
        } else if (!deviceProvider.connectedDevice?.productId?.asString().equals(message.pid)) {
            PushNotificationSaveState.SAVE
        } else if (deviceProvider.connectedDevice == null) {
            PushNotificationSaveState.DELETE
        } else if (deviceProvider.connectedDevice?.toDeviceDataOrNull(FirmwareFlow.FIRMWARE_UPDATE)?.updateAvailable() == true) {
            PushNotificationSaveState.SHOW
        } else {
            PushNotificationSaveState.DELETE
        }
    }

    /**
     * An unrecognised feature type is deleted outright. A blocked activity or a missing device
     * only saves the message, so it can be shown later when a device is connected.
     */
    private suspend fun checkFeatureMessage(message: FirebaseMessagingService.PushMessage): PushNotificationSaveState {
        val featureType = FlurryFeatureType.from(message.featureType)
        return if (featureType == FlurryFeatureType.UNKNOWN) {
            PushNotificationSaveState.DELETE
        } else if (pushNotificationNotAllowedInActivity) {
            PushNotificationSaveState.SAVE
        } else if (deviceProvider.connectedDevice == null) {
            PushNotificationSaveState.SAVE
        } else if (deviceProvider.connectedDevice == null) {
            PushNotificationSaveState.DELETE
        } else {
            // Each feature is shown only when the device supports it and the user is not already
            // on that feature's screen. Otherwise it is saved rather than dropped.
            when (featureType) {
                FlurryFeatureType.MYSOUND -> {
                    if (deviceProvider.connectedDevice?.mySoundHandler?.getMySoundState()?.supported == true) {
                        PushNotificationSaveState.SHOW
                    } else {
                        PushNotificationSaveState.SAVE
                    }
                }
                FlurryFeatureType.MYCONTROLS -> {
                    // A support check that failed gives a null successOrNull, which counts as not
                    // supported and leads to SAVE.
                    if (deviceProvider.connectedDevice!!.myControlsHandler.isSupported().successOrNull() == true &&
                        openFromActivity != OpenFromActivity.MYCONTROLS
                    ) {
                        PushNotificationSaveState.SHOW
                    } else {
                        PushNotificationSaveState.SAVE
                    }
                }
                FlurryFeatureType.SMARTSOUND -> {
                    if (deviceProvider.connectedDevice!!.featureSupportHandler.isAudioStreamingFeatureSupported().successOrNull() == true &&
                        openFromActivity != OpenFromActivity.SMARTSOUND
                    ) {
                        PushNotificationSaveState.SHOW
                    } else {
                        PushNotificationSaveState.SAVE
                    }
                }
                // Find-my-device does not check device support. It is only saved instead of shown
                // while that screen is already open.
                FlurryFeatureType.FINDMYJABRA -> {
                    if (openFromActivity == OpenFromActivity.FINDMYJABRA) {
                        PushNotificationSaveState.SAVE
                    } else {
                        PushNotificationSaveState.SHOW
                    }
                }
                else -> PushNotificationSaveState.DELETE
            }
        }
    }

    /**
     * Offers never look at the device. If the activity allows pop-ups, the URLUtil check alone
     * decides between SHOW and DELETE.
     */
    private fun checkOfferMessage(message: FirebaseMessagingService.PushMessage): PushNotificationSaveState {
        return if (pushNotificationNotAllowedInActivity) {
            PushNotificationSaveState.SAVE
        } else if (URLUtil.isValidUrl(message.url)) {
            PushNotificationSaveState.SHOW
        } else {
            PushNotificationSaveState.DELETE
        }
    }

    /**
     * Returns true to show, false to discard (DELETE or UNKNOWN), and null for SAVE. Callers
     * therefore must tell null apart from false.
     */
    suspend fun canShowPushNotification() =
        when (isValidPushMessage()) {
            PushNotificationSaveState.SAVE -> {
                headsetRepo.setUnvisitedPushNotification(pushMessage)
                null
            }
            PushNotificationSaveState.DELETE -> false
            PushNotificationSaveState.SHOW -> true
            PushNotificationSaveState.UNKNOWN -> {
                false
            }
        }

    /**
     * Any action other than fwu, offers or feature, including null, ends in UNKNOWN without
     * running a check.
     */
    suspend fun isValidPushMessage(): PushNotificationSaveState {
        return when (FlurryActions.from(pushMessage.action)) {
            FlurryActions.FWU -> checkFWUMessage(pushMessage)
            FlurryActions.OFFERS -> checkOfferMessage(pushMessage)
            FlurryActions.FEATURE -> checkFeatureMessage(pushMessage)
            else -> PushNotificationSaveState.UNKNOWN
        }
    }
}
