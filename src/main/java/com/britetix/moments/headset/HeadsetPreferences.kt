/*
 * Keeps headset and onboarding state in one app-wide SharedPreferences file, behind the
 * HeadsetRepo interface. Most values are stored either under a fixed key, for the last connected
 * headset, or under a key prefix followed by a device id, product id or chapter name. Lists and
 * records are saved as JSON text through the shared Gson instance and parsed back with TypeToken
 * types. Writes go through the editAndApply and editAndCommit helpers. Listeners are notified of
 * changes by a single SharedPreferences change listener, which is attached while data-change
 * listeners exist.
 */
package com.britetix.moments.headset

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.britetix.moments.headset.assets.DeviceSerialNumberData
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionFactory
import com.britetix.moments.pushnotifications.FirebaseMessagingService.PushMessage
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItems
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.editAndCommit
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.util.GsonManager
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexaama.DeviceAlexaAMAMode
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature

/**
 * Built with the application Context, so it does not hold an activity. Every accessor reads or
 * writes the same lazily opened preferences object.
 */
class HeadsetPreferences @javax.inject.Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext val context: Context) : HeadsetRepo {
    /**
     * Opened on first use rather than at construction. Every read, write and listener registration
     * below goes through this one instance.
     */
    val sharedPreferences: SharedPreferences by lazy {
        openPreferences()
    }

    /**
     * Called with the changed key by onPreferenceChanged, for every key except the bare
     * ANC_HAS_BEEN_ACTIVATED one.
     */
    private val dataChangedListeners = arrayListOf<DataChangedListener>()
    /**
     * Called by onPreferenceChanged and also directly by setHasFFANCBeenActivatedForId.
     */
    private val ancActivatedChangedListeners = arrayListOf<FFANCActivatedChangedListener>()
    /**
     * Tracks whether preferenceChangeListener is currently attached, so it is never attached twice
     * or detached when it was never attached.
     */
    private var registered = false
    /**
     * Kept in a field because SharedPreferences does not keep a strong reference to its change
     * listeners. A lambda created inline at registration could be garbage collected and stop
     * firing.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { changedPreferences, key ->
            onPreferenceChanged(this, changedPreferences, key)
        }
    /**
     * Serializes and parses every JSON value in this class: serial numbers, push messages and
     * audiograms.
     */
    private var gson: Gson = GsonManager.gson

    companion object {
        /**
         * The file name is built from a fixed base name plus the suffix below, so every instance
         * opens the same file.
         */
        fun openPreferences() = getPreferences("com.britetix.moments$DEFAULT_PREFS_SUFIX")

        private const val DEFAULT_PREFS_SUFIX = "_preferences"

        /**
         * Public, unlike the other keys, so code outside this class can refer to the video tab
         * flag's key.
         */
        const val VIDEO_TAB_ENABLED = "VIDEO_TAB_ENABLED"

        private const val LAST_CONNECTED_HEADSET_ID = "LAST_CONNECTED_HEADSET_ID"
        private const val LAST_CONNECTED_HEADSET_PRODUCT_ID = "LAST_CONNECTED_HEADSET_PRODUCT_ID"
        private const val LAST_CONNECTED_HEADSET_ALEXA_MODE = "LAST_CONNECTED_HEADSET_ALEXA_MODE"
        private const val LAST_CONNECTED_HEADSET_NAME_KEY = "LAST_CONNECTED_HEADSET_NAME_KEY"
        private const val LAST_CONNECTED_HEADSET_LANGUAGE = "LAST_CONNECTED_HEADSET_LANGUAGE"
        private const val LAST_CONNECTED_HEADSET_LANGUAGE_CODE = "LAST_CONNECTED_HEADSET_LANGUAGE_CODE"
        private const val LAST_CONNECTED_HEADSET_FW_VERSION = "LAST_CONNECTED_HEADSET_FW_VERSION"
        private const val LAST_CONNECTED_HEADSET_ALEXA_AMA_MODE = "LAST_CONNECTED_HEADSET_ALEXA_AMA_MODE"
        private const val USER_DEFINED_NAME_KEY = "USER_DEFINED_NAME_KEY"
        private const val LAST_CONNECTED_HEADSET_RATE_URL = "LAST_CONNECTED_HEADSET_RATE_URL"
        private const val LAST_CONNECTED_HEADSET_SKU = "LAST_CONNECTED_HEADSET_SKU"
        private const val HAS_READ_PHONE_STATE_PERMISSION_BEEN_REQUESTED_KEY =
            "HAS_READ_PHONE_STATE_PERMISSION_BEEN_REQUESTED_KEY"
        private const val WAS_HEADSET_CONNECTED_KEY = "WAS_HEADSET_CONNECTED_KEY"
        private const val LAST_CONNECTED_HEADSET_HAS_QUICK_START_GUIDE_ENABLED =
            "LAST_CONNECTED_HEADSET_HAS_QUICK_START_GUIDE_ENABLED"
        private const val COGWHEEL_HAS_BEEN_CLICKED = "COGWHEEL_HAS_BEEN_CLICKED"
        private const val LAST_CONNECTED_HEADSET_HAS_MY_CONTROLS_SUPPORT =
            "LAST_CONNECTED_HEADSET_HAS_MY_CONTROLS_SUPPORT"
        private const val LAST_CONNECTED_HEADSET_HAS_MY_SOUND_SUPPORT = "LAST_CONNECTED_HEADSET_HAS_MY_SOUND_SUPPORT"
        private const val LAST_CONNECTED_HEADSET_HAS_SEAL_TEST_SUPPORT = "LAST_CONNECTED_HEADSET_HAS_SEAL_TEST_SUPPORT"
        private const val ANC_HAS_BEEN_ACTIVATED = "ANC_HAS_BEEN_ACTIVATED"
        private const val LAST_CONNECTED_DEVICE_SN = "LAST_CONNECTED_DEVICE_SN"
        private const val DEVICE_SERIAL_NUMBERS = "DEVICE_SERIAL_NUMBERS"
        private const val FROM_FW_VERSION = "FROM_FW_VERSION"
        private const val DEVICE_SETUP_CHAPTERS_VIEWED = "DEVICE_SETUP_CHAPTERS_VIEWED"
        private const val IS_NOTIFICATION_PERMISSION_ASKED = "IS_NOTIFICATION_PERMISSION_ASKED"
        private const val WILL_SHOW_PUSH_NOTIFICATION = "WILL_SHOW_PUSH_NOTIFICATION"
        private const val DEVICE_SETUP_CHAPTERS_TAPPED = "DEVICE_SETUP_CHAPTERS_TAPPED"
        private const val DEVICE_SETUP_CHAPTERS_VALUE_PACK = "DEVICE_SETUP_CHAPTERS_VALUE_PACK"
        private const val USER_ONBOARDED = "USER_ONBOARDED"
        private const val PYTHON_VIDEO_MODE_SETTINGS = "PYTHON_VIDEO_MODE_SETTINGS"
        private const val DEVICE_SUPPORT_URL = "DEVICE_SUPPORT_URL"
        private const val FIRST_ENTRY_VOICE_ASSISTANT = "FIRST_ENTRY_VOICE_ASSISTANT"
        private const val VOICE_ASSISTANT_MICROPHONE_PERMISSION_ATTEMPTS = "VOICE_ASSISTANT_MICROPHONE_PERMISSION_ATTEMPTS"
        private const val MY_SOUND_AUDIOGRAM = "MY_SOUND_AUDIOGRAM"

        /**
         * Forwards one SharedPreferences change to this instance's listener lists, choosing the
         * list by the key that changed.
         */
        fun onPreferenceChanged(
            preferences: HeadsetPreferences,
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            // Only the bare key matches this branch. Per-device entries are written as the prefix
            // plus a device id, for example "ANC_HAS_BEEN_ACTIVATED" + "42", so they fall to the
            // else branch.
            when (key) {
                ANC_HAS_BEEN_ACTIVATED -> preferences.ancActivatedChangedListeners.forEach { it.onFFANCActivated() }
                else -> key?.let { dataChangedKey ->
                    preferences.dataChangedListeners.forEach { it.dataChanged(dataChangedKey) }
                }
            }
        }
    }

    /**
     * True only when both listener lists are empty. unregisterPreferenceListener uses this to
     * decide whether detaching is allowed.
     */
    private fun nobodyListens() = dataChangedListeners.isEmpty() && ancActivatedChangedListeners.isEmpty()

    /**
     * Idempotent: a second data-change listener reuses the existing registration.
     */
    private fun registerPreferenceListener() {
        if (registered) {
            return
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        registered = true
    }

    private fun unregisterPreferenceListener() {
        // Detaches only once no listener of either kind remains. Removing one of two data-change
        // listeners keeps the registration in place.
        if (registered && nobodyListens()) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
            registered = false
        }
    }

    /**
     * Adding a listener also attaches the preferences listener if it is not attached yet, so the
     * first listener starts receiving changes.
     */
    override fun addDataChangedListener(dataChangedListener: DataChangedListener) {
        dataChangedListeners.add(dataChangedListener)
        registerPreferenceListener()
    }

    /**
     * Only appends to the list. It does not attach the preferences listener, so these listeners
     * are reached through setHasFFANCBeenActivatedForId or while a data-change listener keeps the
     * registration alive.
     */
    override fun addFFANCActivatedChangedListener(listener: FFANCActivatedChangedListener) {
        ancActivatedChangedListeners.add(listener)
    }

    /**
     * Per-device keys are the prefix with the id appended directly, so id "A1" reads
     * "LAST_CONNECTED_HEADSET_FW_VERSIONA1". A missing entry or a stored null reads back as an
     * empty string.
     */
    override fun getFwVersionById(deviceId: String) = sharedPreferences.getString("$LAST_CONNECTED_HEADSET_FW_VERSION$deviceId", "").orEmpty()

    /**
     * Removes only the per-device entry. The bare LAST_CONNECTED_HEADSET_FW_VERSION entry used by
     * lastConnectedHeadsetFwVersion is a separate key and stays.
     */
    override fun deleteFwVersionById(deviceId: String) = sharedPreferences.editAndApply {
        remove("$LAST_CONNECTED_HEADSET_FW_VERSION$deviceId")
    }

    /**
     * Defaults to false until setUserOnboarded writes a value.
     */
    override val isUserOnboarded: Boolean
        get() = sharedPreferences.getBoolean(USER_ONBOARDED, false)

    override fun setUserOnboarded(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(USER_ONBOARDED, value)
    }

    override fun setFwVersionForId(deviceId: String, fwVersion: String) = sharedPreferences.editAndApply {
        putString("$LAST_CONNECTED_HEADSET_FW_VERSION$deviceId", fwVersion)
    }

    /**
     * Like the other per-device string getters, an unknown id yields "" rather than null.
     */
    override fun getSkuById(deviceId: String) = sharedPreferences.getString("$LAST_CONNECTED_HEADSET_SKU$deviceId", "").orEmpty()

    override fun getNameById(deviceId: String) = sharedPreferences.getString("$LAST_CONNECTED_HEADSET_NAME_KEY$deviceId", "").orEmpty()

    override fun deleteSkuForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$LAST_CONNECTED_HEADSET_SKU$deviceId")
    }

    override fun deleteNameForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$LAST_CONNECTED_HEADSET_NAME_KEY$deviceId")
    }

    override fun setSkuForId(deviceId: String, sku: String) = sharedPreferences.editAndApply {
        putString("$LAST_CONNECTED_HEADSET_SKU$deviceId", sku)
    }

    override fun setNameForId(deviceId: String, name: String) = sharedPreferences.editAndApply {
        putString("$LAST_CONNECTED_HEADSET_NAME_KEY$deviceId", name)
    }

    /**
     * Stored apart from the name set by setNameForId, so clearing one leaves the other in place.
     */
    override fun getUserDefinedNameById(deviceId: String) = sharedPreferences.getString("$USER_DEFINED_NAME_KEY$deviceId", "").orEmpty()

    override fun setUserDefinedNameForId(deviceId: String, name: String) = sharedPreferences.editAndApply {
        putString("$USER_DEFINED_NAME_KEY$deviceId", name)
    }

    override fun deleteUserDefinedNameForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$USER_DEFINED_NAME_KEY$deviceId")
    }

    override fun getLanguageById(deviceId: String) = sharedPreferences.getString("$LAST_CONNECTED_HEADSET_LANGUAGE$deviceId", "").orEmpty()

    override fun getLanguageCodeById(deviceId: String) = sharedPreferences.getString("$LAST_CONNECTED_HEADSET_LANGUAGE_CODE$deviceId", "").orEmpty()

    override fun setLanguageForId(deviceId: String, language: String) = sharedPreferences.editAndApply {
        putString("$LAST_CONNECTED_HEADSET_LANGUAGE$deviceId", language)
    }

    override fun setLanguageCodeForId(deviceId: String, languageCode: String) = sharedPreferences.editAndApply {
        putString("$LAST_CONNECTED_HEADSET_LANGUAGE_CODE$deviceId", languageCode)
    }

    override fun deleteLanguageForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$LAST_CONNECTED_HEADSET_LANGUAGE$deviceId")
    }

    override fun deleteLanguageCodeById(deviceId: String) = sharedPreferences.editAndApply {
        remove("$LAST_CONNECTED_HEADSET_LANGUAGE_CODE$deviceId")
    }

    /**
     * Unlike the other string getters, this returns null when no URL is stored for the id, so
     * callers must handle null.
     */
    override fun getSupportUrlById(deviceId: String) = sharedPreferences.getString("$DEVICE_SUPPORT_URL$deviceId", null)

    @SuppressLint("ApplySharedPref")
    override fun setSupportUrlForId(deviceId: String, url: String) = sharedPreferences.editAndApply {
        putString("$DEVICE_SUPPORT_URL$deviceId", url)
    }

    override fun deleteSupportUrlForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$DEVICE_SUPPORT_URL$deviceId")
    }

    /**
     * Reads the bare name key, which setLastConnectedHeadsetName writes. The result is true once a
     * non-blank name is stored there and false when it is missing or blank.
     */
    override val isUsingFirstVersion get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_NAME_KEY, "")?.isNotBlank() ?: false

    /**
     * The bare key holds only one id, so each setLastConnectedHeadsetId call replaces the previous
     * one.
     */
    override val lastConnectedHeadsetId
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_ID, "").orEmpty()

    /**
     * The annotation silences the lint warning about commit. This write goes through the commit
     * helper, as does setLastConnectedHeadsetProductId.
     */
    @SuppressLint("ApplySharedPref")
    override fun setLastConnectedHeadsetId(value: String) = sharedPreferences.editAndCommit {
        putString(LAST_CONNECTED_HEADSET_ID, value)
    }

    override fun setLastConnectedHeadsetName(value: String) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_NAME_KEY, value)
    }

    override val lastConnectedHeadsetName
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_NAME_KEY, "").orEmpty()

    override fun setLastConnectedHeadsetFwVersion(value: String) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_FW_VERSION, value)
    }

    override val lastConnectedHeadsetFwVersion
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_FW_VERSION, "").orEmpty()

    override fun setLastConnectedHeadsetLanguageCode(value: String) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_LANGUAGE_CODE, value)
    }

    override val lastConnectedHeadsetLanguageCode
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_LANGUAGE_CODE, "").orEmpty()

    override fun setLastConnectedHeadsetLanguage(value: String) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_LANGUAGE, value)
    }

    override val lastConnectedHeadsetLanguage
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_LANGUAGE, "").orEmpty()

    override fun setLastConnectedHeadsetRateUrl(value: String) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_RATE_URL, value)
    }

    override val lastConnectedHeadsetRateUrl
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_RATE_URL, "").orEmpty()

    /**
     * The enum is stored by its constant name. The getter below turns that name back into the
     * enum.
     */
    override fun setLastConnectedHeadsetAlexaMode(alexaMode: DeviceAlexaMode) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_ALEXA_MODE, alexaMode.name)
    }

    /**
     * A missing or blank entry gives UNSUPPORTED. A stored name that matches no DeviceAlexaMode
     * constant makes valueOf throw IllegalArgumentException.
     */
    override val lastConnectedHeadsetAlexaMode
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_ALEXA_MODE, "")
            ?.takeIf { it.isNotBlank() }
            ?.let { DeviceAlexaMode.valueOf(it) } ?: DeviceAlexaMode.UNSUPPORTED

    override fun setLastConnectedHeadsetAlexaAMAMode(alexaAMAMode: DeviceAlexaAMAMode) = sharedPreferences.editAndApply {
        putString(LAST_CONNECTED_HEADSET_ALEXA_AMA_MODE, alexaAMAMode.name)
    }

    /**
     * Same decoding as the mode above: blank or missing gives UNSUPPORTED, and an unknown name
     * makes valueOf throw.
     */
    override val lastConnectedHeadsetAlexaAMAMode: DeviceAlexaAMAMode
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_ALEXA_AMA_MODE, "")
            ?.takeIf { it.isNotBlank() }
            ?.let { DeviceAlexaAMAMode.valueOf(it) } ?: DeviceAlexaAMAMode.UNSUPPORTED

    /**
     * The product id is kept as a string. lastConnectedDeviceDefinition parses it as an integer,
     * so a value written here should be numeric.
     */
    @SuppressLint("ApplySharedPref")
    override fun setLastConnectedHeadsetProductId(value: String) = sharedPreferences.editAndCommit {
        putString(LAST_CONNECTED_HEADSET_PRODUCT_ID, value)
    }

    override val lastConnectedHeadsetProductId
        get() = sharedPreferences.getString(LAST_CONNECTED_HEADSET_PRODUCT_ID, "").orEmpty()

    override fun setLastConnectedHeadsetHasQuickStartGuideEnabled(value: Boolean) =
        sharedPreferences.editAndApply {
            putBoolean(LAST_CONNECTED_HEADSET_HAS_QUICK_START_GUIDE_ENABLED, value)
        }

    /**
     * All the capability flags for the last headset default to false until they are written.
     */
    override val lastConnectedHeadsetHasQuickStartGuideEnabled
        get() = sharedPreferences.getBoolean(LAST_CONNECTED_HEADSET_HAS_QUICK_START_GUIDE_ENABLED, false)

    override fun setCogwheelHasBeenClicked(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(COGWHEEL_HAS_BEEN_CLICKED, value)
    }

    override val cogwheelHasBeenClicked
        get() = sharedPreferences.getBoolean(COGWHEEL_HAS_BEEN_CLICKED, false)

    override fun setLastConnectedHeadsetHasMyControlsSupport(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(LAST_CONNECTED_HEADSET_HAS_MY_CONTROLS_SUPPORT, value)
    }

    override val lastConnectedHeadsetHasMyControlsSupport
        get() = sharedPreferences.getBoolean(LAST_CONNECTED_HEADSET_HAS_MY_CONTROLS_SUPPORT, false)

    override fun setLastConnectedHeadsetHasMySoundSupport(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(LAST_CONNECTED_HEADSET_HAS_MY_SOUND_SUPPORT, value)
    }

    override val lastConnectedHeadsetHasMySoundSupport
        get() = sharedPreferences.getBoolean(LAST_CONNECTED_HEADSET_HAS_MY_SOUND_SUPPORT, false)

    override fun setLastConnectedHeadsetHasSealTestSupport(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(LAST_CONNECTED_HEADSET_HAS_SEAL_TEST_SUPPORT, value)
    }

    override val lastConnectedHeadsetHasSealTestSupport
        get() = sharedPreferences.getBoolean(LAST_CONNECTED_HEADSET_HAS_SEAL_TEST_SUPPORT, false)

    override fun setHasReadPhoneStatePermissionBeenRequested(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(HAS_READ_PHONE_STATE_PERMISSION_BEEN_REQUESTED_KEY, value)
    }

    override fun hasReadPhoneStatePermissionBeenRequested() =
        sharedPreferences.getBoolean(
            HAS_READ_PHONE_STATE_PERMISSION_BEEN_REQUESTED_KEY,
            false
        )

    override fun setWasHeadsetConnected(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(WAS_HEADSET_CONNECTED_KEY, value)
    }

    override fun wasHeadsetConnected() = sharedPreferences.getBoolean(WAS_HEADSET_CONNECTED_KEY, false)

    interface DataChangedListener {
        fun dataChanged(key: String)
    }

    /**
     * Per-device flag under the ANC_HAS_BEEN_ACTIVATED prefix, false for an id that was never
     * written.
     */
    override fun getHasFFANCBeenActivatedById(deviceId: String): Boolean = sharedPreferences.getBoolean("$ANC_HAS_BEEN_ACTIVATED$deviceId", false)

    override fun deleteHasFFANCBeenActivatedForId(deviceId: String) = sharedPreferences.editAndApply {
        remove("$ANC_HAS_BEEN_ACTIVATED$deviceId")
    }

    /**
     * Writes the flag and then notifies the ANC listeners directly. This does not depend on the
     * preferences listener being registered.
     */
    override fun setHasFFANCBeenActivatedForId(deviceId: String, activated: Boolean) {
        sharedPreferences.editAndApply {
            putBoolean("$ANC_HAS_BEEN_ACTIVATED$deviceId", activated)
        }
        // Runs in the calling thread right after the write is queued. Listeners receive no id or
        // value and must read the state themselves.
        ancActivatedChangedListeners.forEach { it.onFFANCActivated() }
    }

    /**
     * Saved as JSON under one bare key, so only the most recent device's serial data is kept.
     */
    override fun setLastConnectedDeviceSerialNumbers(deviceSerialNumberData: DeviceSerialNumberData) =
        sharedPreferences.editAndApply {
            putString(LAST_CONNECTED_DEVICE_SN, gson.toJson(deviceSerialNumberData))
        }

    /**
     * The whole set is written as one JSON array and replaces any set stored earlier.
     */
    override fun setDevicesSerialNumbers(serialNumbers: HashSet<DeviceSerialNumberData>) =
        sharedPreferences.editAndApply { putString(DEVICE_SERIAL_NUMBERS, gson.toJson(serialNumbers)) }

    /**
     * Resolves a device definition from the stored product id. An empty id gives null. Otherwise
     * the id is parsed as an integer, for example "1234" gives 1234, and passed to
     * DeviceProductId.fromPid. An unknown pid gives null, and a non-numeric string makes toInt
     * throw NumberFormatException.
     */
    override val lastConnectedDeviceDefinition: DeviceDefinition?
        get() = lastConnectedHeadsetProductId
            .takeIf { it.isNotEmpty() }
            ?.let { pid ->
                pid.let { DeviceProductId.fromPid(it.toInt()) }?.let {
                    DeviceDefinitionFactory.create(context, it)
                }
            }

    /**
     * Returns null when nothing was saved, otherwise the object parsed from the JSON written by
     * setLastConnectedDeviceSerialNumbers.
     */
    override val lastConnectedDeviceSerialNumbers: DeviceSerialNumberData?
        get() {
            val lastConnectedDeviceString: String? = sharedPreferences.getString(LAST_CONNECTED_DEVICE_SN, null)
            return if (lastConnectedDeviceString != null) {
                gson.fromJson(
                    lastConnectedDeviceString,
                    DeviceSerialNumberData::class.java
                )
            } else {
                null
            }
        }

    override fun getDevicesSerialNumbers(): HashSet<DeviceSerialNumberData>? {
        val data: String? = sharedPreferences.getString(DEVICE_SERIAL_NUMBERS, null)
        return if (data != null) {
            // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
            // DeviceSerialNumberData elements instead of generic maps.
            val type = object : TypeToken<HashSet<DeviceSerialNumberData>>() {}.type
            gson.fromJson(data, type)
        } else {
            null
        }
    }

    override fun setFirmwareUpdateFromById(deviceId: String, fwVersion: String) = sharedPreferences.editAndApply {
        putString("$FROM_FW_VERSION$deviceId", fwVersion)
    }

    /**
     * Returns "" when no starting version was recorded for the device.
     */
    override fun getFirmwareUpdateFromById(deviceId: String) = sharedPreferences.getString("$FROM_FW_VERSION$deviceId", "").orEmpty()

    /**
     * Keyed by product id rather than device id, so every unit of the same product shares this
     * flag.
     */
    override fun setChapterListBeenViewedForProductId(productId: String, value: Boolean) = sharedPreferences.editAndApply {
        putBoolean("$DEVICE_SETUP_CHAPTERS_VIEWED$productId", value)
    }

    override fun getChapterListBeenViewedForProductId(productId: String): Boolean = sharedPreferences.getBoolean("$DEVICE_SETUP_CHAPTERS_VIEWED$productId", false)

    /**
     * Null when the key has never been written. Otherwise the list is parsed from the JSON array
     * stored by the two methods below.
     */
    override fun getUnvisitedPushNotification(): List<PushMessage>? =
        sharedPreferences.getString(WILL_SHOW_PUSH_NOTIFICATION, null)?.let {
            val type = object : TypeToken<List<PushMessage>>() {}.type
            gson.fromJson(it, type)
        }

    /**
     * Loads the stored list, or starts an empty one, and writes it back with the message added. An
     * equal message already in the list is removed first, so the message moves to the end instead
     * of appearing twice. For example [a, b] plus a gives [b, a].
     */
    override fun setUnvisitedPushNotification(message: PushMessage) = getUnvisitedPushNotification().let {
        it?.toMutableList() ?: mutableListOf<PushMessage>()
    }.apply {
        // Matching uses PushMessage equality, and removeAt(indexOf) drops only the first equal
        // entry.
        if (contains(message)) {
            removeAt(indexOf(message))
        }
        add(message)
    }.let { notificationList ->
        sharedPreferences.editAndCommit {
            putString(WILL_SHOW_PUSH_NOTIFICATION, gson.toJson(notificationList))
        }
    }

    /**
     * Removes the first entry equal to the message and stores the remaining list through the
     * commit helper. When no list was ever stored, notificationList is null and Gson serializes it
     * as the JSON null literal.
     */
    override fun removeUnvisitedPushNotification(message: PushMessage) = getUnvisitedPushNotification()?.toMutableList()?.apply {
        remove(message)
    }.let { notificationList ->
        sharedPreferences.editAndCommit {
            putString(WILL_SHOW_PUSH_NOTIFICATION, gson.toJson(notificationList))
        }
    }

    /**
     * The key joins three parts, prefix + product id + chapter enum name, so a flag is kept for
     * each chapter of each product.
     */
    override fun getChapterBeenTappedForProductId(productId: String, chapter: ChapterItems): Boolean =
        sharedPreferences.getBoolean("$DEVICE_SETUP_CHAPTERS_TAPPED$productId${chapter.name}", false)

    /**
     * Can only set the flag to true; there is no method here that clears it.
     */
    override fun setChapterBeenTappedForProductId(productId: String, chapter: ChapterItems) = sharedPreferences.editAndApply {
        putBoolean("$DEVICE_SETUP_CHAPTERS_TAPPED$productId${chapter.name}", true)
    }

    /**
     * Same key layout as the tapped flag, but under the value-pack prefix.
     */
    override fun getChapterIsSingleChapterForProductId(productId: String, chapter: ChapterItems): Boolean =
        sharedPreferences.getBoolean("$DEVICE_SETUP_CHAPTERS_VALUE_PACK$productId${chapter.name}", false)

    override fun setChapterIsSingleChapterForProductId(productId: String, chapter: ChapterItems, value: Boolean) {
        sharedPreferences.editAndApply { putBoolean("$DEVICE_SETUP_CHAPTERS_VALUE_PACK$productId${chapter.name}", value) }
    }

    /**
     * Detaches the preferences listener once this removal leaves both lists empty.
     */
    override fun removeDataChangedListener(dataChangedListener: DataChangedListener) {
        dataChangedListeners.remove(dataChangedListener)
        unregisterPreferenceListener()
    }

    /**
     * Does not call unregisterPreferenceListener, so removing the last ANC listener never detaches
     * the preferences listener by itself.
     */
    override fun removeFFANCActivatedChangedListener(listener: FFANCActivatedChangedListener) {
        ancActivatedChangedListeners.remove(listener)
    }

    interface FFANCActivatedChangedListener {
        fun onFFANCActivated()
    }

    /**
     * A missing or blank entry gives VIRTUAL_DIRECTOR. A stored name that matches no VideoMode
     * constant makes valueOf throw.
     */
    override fun getVideoModeSetting(deviceId: String): JCBLEVideoFeature.VideoMode =
        sharedPreferences.getString("$PYTHON_VIDEO_MODE_SETTINGS$deviceId", "")
            .takeIf { !it.isNullOrBlank() }
            ?.let { JCBLEVideoFeature.VideoMode.valueOf(it) }
            ?: JCBLEVideoFeature.VideoMode.VIRTUAL_DIRECTOR

    override fun setVideoModeSetting(deviceId: String, value: JCBLEVideoFeature.VideoMode) =
        sharedPreferences.editAndApply {
            putString("$PYTHON_VIDEO_MODE_SETTINGS$deviceId", value.name)
        }

    /**
     * Reads the bare VIDEO_TAB_ENABLED key, which is shared by all devices, and defaults to false.
     */
    override fun getVideoTabEnabled(): Boolean {
        return sharedPreferences.getBoolean(VIDEO_TAB_ENABLED, false)
    }

    override fun setVideoTabEnabled(value: Boolean) {
        sharedPreferences.editAndApply {
            putBoolean(VIDEO_TAB_ENABLED, value)
        }
    }

    override fun setNotificationPermissionAsked(value: Boolean) = sharedPreferences.editAndApply {
        putBoolean(IS_NOTIFICATION_PERMISSION_ASKED, value)
    }

    override val isNotificationPermissionAsked: Boolean get() = sharedPreferences.getBoolean(IS_NOTIFICATION_PERMISSION_ASKED, false)

    /**
     * Defaults to true, so a device that was never written counts as a first entry until the flag
     * is set to false.
     */
    override fun getIsFirstEntryVoiceAssistant(deviceId: String): Boolean = sharedPreferences.getBoolean("$FIRST_ENTRY_VOICE_ASSISTANT$deviceId", true)

    override fun setIsFirstEntryVoiceAssistant(deviceId: String, value: Boolean) = sharedPreferences.editAndApply {
        putBoolean("$FIRST_ENTRY_VOICE_ASSISTANT$deviceId", value)
    }

    /**
     * Counter per device starting at 0. Callers read it, change it and write it back through the
     * setter, since no increment method is provided here.
     */
    override fun getVoiceAssistantMicrophonePermissionAttempts(deviceId: String): Int = sharedPreferences.getInt("$VOICE_ASSISTANT_MICROPHONE_PERMISSION_ATTEMPTS$deviceId", 0)

    override fun setVoiceAssistantMicrophonePermissionAttempts(deviceId: String, value: Int) = sharedPreferences.editAndApply {
        putInt("$VOICE_ASSISTANT_MICROPHONE_PERMISSION_ATTEMPTS$deviceId", value)
    }

    /**
     * The list is stored as a JSON number array, for example [10.0,20.5], under the
     * device-specific key.
     */
    override fun setMySoundAudiogramForId(deviceId: String, audiogram: List<Float>) {
        val audiogramJsonArray: String = gson.toJson(audiogram)
        sharedPreferences.editAndApply {
            putString("$MY_SOUND_AUDIOGRAM$deviceId", audiogramJsonArray)
        }
    }

    /**
     * When nothing is stored, the string is null and Gson's fromJson returns null for null input,
     * so the method returns null.
     */
    override fun getMySoundAudiogramForId(deviceId: String): List<Float>? {
        val audiogramString: String? = sharedPreferences.getString("$MY_SOUND_AUDIOGRAM$deviceId", null)
        // The TypeToken keeps Float as the element type, so elements come back as Float and not as
        // Gson's default Double.
        val type = object : TypeToken<List<Float>>() {}.type
        return gson.fromJson(audiogramString, type)
    }
}
