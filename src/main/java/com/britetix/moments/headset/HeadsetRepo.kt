/*
 * Declares the store of headset and app state that callers read and write: properties of the most
 * recently connected headset, values keyed by device id, onboarding chapter flags keyed by product
 * id, one-off permission and UI flags, unvisited push messages and serial numbers. Read-only vals
 * are paired with explicit setter methods instead of vars, so every write is a method call on the
 * implementation. Listeners of the two HeadsetPreferences listener types are registered and
 * removed through paired methods. The only member with a body,
 * lastConnectedHeadsetMainSerialNumber, returns the stored serial data's mainSerialNumber and
 * falls back to lastConnectedHeadsetId when there is no serial data or that number is null.
 */
package com.britetix.moments.headset

import com.britetix.moments.headset.assets.DeviceSerialNumberData
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItems
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature

/**
 * Silences only a tooling warning about the member count; it has no runtime effect.
 */
@Suppress("TooManyFunctions")
interface HeadsetRepo {
    val lastConnectedHeadsetHasMySoundSupport: Boolean
    fun setLastConnectedHeadsetHasMySoundSupport(value: Boolean)
    val lastConnectedHeadsetHasMyControlsSupport: Boolean
    fun setLastConnectedHeadsetHasMyControlsSupport(value: Boolean)
    val lastConnectedHeadsetHasSealTestSupport: Boolean
    fun setLastConnectedHeadsetHasSealTestSupport(value: Boolean)
    val lastConnectedHeadsetHasQuickStartGuideEnabled: Boolean
    fun setLastConnectedHeadsetHasQuickStartGuideEnabled(value: Boolean)
    val lastConnectedHeadsetAlexaMode: DeviceAlexaMode
    fun setLastConnectedHeadsetAlexaMode(value: DeviceAlexaMode)
    val lastConnectedHeadsetAlexaAMAMode: DeviceAlexaAMAMode
    fun setLastConnectedHeadsetAlexaAMAMode(value: DeviceAlexaAMAMode)
    val lastConnectedHeadsetId: String
    fun setLastConnectedHeadsetId(value: String)
    /**
     * Read-only through this interface, since no setter is declared for it, unlike its neighbours.
     */
    val lastConnectedDeviceDefinition: DeviceDefinition?
    val lastConnectedHeadsetName: String?
    fun setLastConnectedHeadsetName(value: String)
    /**
     * Name, language, firmware version and language code of the last headset are nullable, while
     * id, rate URL and product id are not, so only the former need null handling.
     */
    val lastConnectedHeadsetLanguage: String?
    fun setLastConnectedHeadsetLanguage(value: String)
    val lastConnectedHeadsetFwVersion: String?
    fun setLastConnectedHeadsetFwVersion(value: String)
    val lastConnectedHeadsetLanguageCode: String?
    fun setLastConnectedHeadsetLanguageCode(value: String)
    val lastConnectedHeadsetRateUrl: String
    fun setLastConnectedHeadsetRateUrl(value: String)
    val lastConnectedHeadsetProductId: String
    fun setLastConnectedHeadsetProductId(value: String)
    fun wasHeadsetConnected(): Boolean
    fun setWasHeadsetConnected(connected: Boolean)
    val isUserOnboarded: Boolean
    fun setUserOnboarded(value: Boolean)
    val isUsingFirstVersion: Boolean
    /**
     * The per-device values below mostly come as get, set and delete groups keyed by deviceId;
     * these getters declare a non-null String, so a missing entry cannot be signalled by null.
     */
    fun getNameById(deviceId: String): String
    fun setNameForId(
        deviceId: String,
        name: String,
    )

    fun deleteNameForId(deviceId: String)

    /**
     * Kept apart from getNameById, so a user-chosen name and the other stored name can differ for
     * one device and are deleted independently.
     */
    fun getUserDefinedNameById(deviceId: String): String
    fun setUserDefinedNameForId(
        deviceId: String,
        name: String,
    )

    fun deleteUserDefinedNameForId(deviceId: String)

    /**
     * Returns a nullable list, so callers must tell null from empty; the setter and the remover
     * each take a single message.
     */
    fun getUnvisitedPushNotification(): List<FirebaseMessagingService.PushMessage>?
    fun setUnvisitedPushNotification(message: FirebaseMessagingService.PushMessage)

    fun removeUnvisitedPushNotification(message: FirebaseMessagingService.PushMessage)

    fun getLanguageById(deviceId: String): String
    fun setLanguageForId(
        deviceId: String,
        language: String,
    )

    fun deleteLanguageForId(deviceId: String)

    fun getFwVersionById(deviceId: String): String
    fun setFwVersionForId(
        deviceId: String,
        fwVersion: String,
    )

    /**
     * Stores a second firmware string per device, separate from setFwVersionForId, and its getter
     * may return null, unlike getFwVersionById.
     */
    fun setFirmwareUpdateFromById(
        deviceId: String,
        fwVersion: String,
    )

    fun getFirmwareUpdateFromById(deviceId: String): String?

    fun deleteFwVersionById(deviceId: String)

    /**
     * A single nullable serial-number record for the last headset;
     * lastConnectedHeadsetMainSerialNumber reads its mainSerialNumber.
     */
    val lastConnectedDeviceSerialNumbers: DeviceSerialNumberData?
    fun setLastConnectedDeviceSerialNumbers(deviceSerialNumberData: DeviceSerialNumberData)

    fun getLanguageCodeById(deviceId: String): String
    fun setLanguageCodeForId(
        deviceId: String,
        languageCode: String,
    )

    fun deleteLanguageCodeById(deviceId: String)

    fun getSkuById(deviceId: String): String
    fun setSkuForId(
        deviceId: String,
        sku: String,
    )

    fun deleteSkuForId(deviceId: String)

    /**
     * Unlike most per-device getters here, the support URL getter is nullable.
     */
    fun getSupportUrlById(deviceId: String): String?
    fun setSupportUrlForId(
        deviceId: String,
        url: String,
    )

    fun deleteSupportUrlForId(deviceId: String)

    fun getVideoTabEnabled(): Boolean
    fun setVideoTabEnabled(enabled: Boolean)

    /**
     * The audiogram is a nullable list of Float values per device, and no delete method is
     * declared for it.
     */
    fun getMySoundAudiogramForId(deviceId: String): List<Float>?
    fun setMySoundAudiogramForId(
        deviceId: String,
        audiogram: List<Float>,
    )

    fun getHasFFANCBeenActivatedById(deviceId: String): Boolean
    fun setHasFFANCBeenActivatedForId(
        deviceId: String,
        activated: Boolean,
    )

    fun deleteHasFFANCBeenActivatedForId(deviceId: String)

    fun getVoiceAssistantMicrophonePermissionAttempts(deviceId: String): Int
    fun setVoiceAssistantMicrophonePermissionAttempts(
        deviceId: String,
        attempts: Int,
    )

    fun getIsFirstEntryVoiceAssistant(deviceId: String): Boolean
    fun setIsFirstEntryVoiceAssistant(
        deviceId: String,
        value: Boolean,
    )

    fun getVideoModeSetting(deviceId: String): JCBLEVideoFeature.VideoMode
    fun setVideoModeSetting(
        deviceId: String,
        videoMode: JCBLEVideoFeature.VideoMode,
    )

    val isNotificationPermissionAsked: Boolean
    fun setNotificationPermissionAsked(value: Boolean)
    fun hasReadPhoneStatePermissionBeenRequested(): Boolean
    fun setHasReadPhoneStatePermissionBeenRequested(value: Boolean)

    /**
     * Each listener type has its own add and remove pair, and removal takes the same listener type
     * that was added.
     */
    fun addDataChangedListener(dataChangedListener: HeadsetPreferences.DataChangedListener)
    fun removeDataChangedListener(dataChangedListener: HeadsetPreferences.DataChangedListener)

    fun addFFANCActivatedChangedListener(listener: HeadsetPreferences.FFANCActivatedChangedListener)

    fun removeFFANCActivatedChangedListener(listener: HeadsetPreferences.FFANCActivatedChangedListener)

    /**
     * Onboarding flags are keyed by productId, not deviceId, so devices of one product share them;
     * the tapped and single-chapter flags are further split by ChapterItems.
     */
    fun setChapterListBeenViewedForProductId(
        productId: String,
        viewed: Boolean,
    )

    fun getChapterListBeenViewedForProductId(productId: String): Boolean
    fun setChapterBeenTappedForProductId(
        productId: String,
        chapter: ChapterItems,
    )

    fun getChapterBeenTappedForProductId(
        productId: String,
        chapter: ChapterItems,
    ): Boolean

    fun setChapterIsSingleChapterForProductId(
        productId: String,
        chapter: ChapterItems,
        isSingleChapter: Boolean,
    )

    fun getChapterIsSingleChapterForProductId(
        productId: String,
        chapter: ChapterItems,
    ): Boolean

    fun setCogwheelHasBeenClicked(beenClicked: Boolean)

    val cogwheelHasBeenClicked: Boolean

    /**
     * Being a HashSet, entries that are equal under DeviceSerialNumberData's equals and hashCode
     * are held once; the matching getter is nullable.
     */
    fun setDevicesSerialNumbers(deviceSerialNumbers: HashSet<DeviceSerialNumberData>)

    fun getDevicesSerialNumbers(): HashSet<DeviceSerialNumberData>?

    val lastConnectedHeadsetMainSerialNumber: String?
        get() = lastConnectedDeviceSerialNumbers?.mainSerialNumber ?: lastConnectedHeadsetId
}
