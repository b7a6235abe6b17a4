/*
 * Serves a fixed set of button-action settings from memory instead of a headset. Three lists of
 * six settings each cover the media, incoming-call and ongoing-call contexts, and every setting
 * starts at "no action". Lookups search these lists, and getSettings joins them.
 * resetConfiguration rebuilds all three lists with new objects. Push, listener and polling calls
 * return success or do nothing without touching the lists. A setting object found by lookup is the
 * same instance held in the lists, so a change to its selectedOption stays visible until the next
 * reset.
 */
package com.britetix.moments.jabralib.emulator.mycontrols

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.handler.Guid
import com.britetix.moments.jabralib.headset.mycontrols.handler.SettingValue
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.proxy.MyControlsProxy
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions.MyControls.IncomingContext
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions.MyControls.MediaContext
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions.MyControls.OngoingContext
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.MultipleOptionsSetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.settings.BritetixDeviceSetting

/**
 * This "MyControls handler" is used when the emulator is active, and returns emulated settings.
 * Pushing a setting to the device does nothing.
 */
class EmulatedMyControls : SettingsHandler, MyControlsProxy {
    /**
     * The option lists must stay above the three default-settings fields. Kotlin initializes
     * properties in declaration order, so moving them below would hand the create functions lists
     * that are still unset.
     */
    private val allMediaActions = listOf(
        MediaContext.VALUE_NO_ACTION,
        MediaContext.VALUE_PLAY_PAUSE,
        MediaContext.VALUE_NEXT_TRACK,
        MediaContext.VALUE_PREVIOUS_TRACK,
        MediaContext.VALUE_VOICE_ASSISTANT,
        MediaContext.VALUE_SOUND_MODES
    )

    private val allCallActions = listOf(
        IncomingContext.VALUE_NO_ACTION,
        IncomingContext.VALUE_ACCEPT_END_CALL,
        IncomingContext.VALUE_REJECT_CALL,
        IncomingContext.VALUE_MUTE,
        IncomingContext.VALUE_SIDETONE,
        IncomingContext.VALUE_HOLD_CALL
    )

    private val allOngoingActions = listOf(
        OngoingContext.VALUE_NO_ACTION,
        OngoingContext.VALUE_MUTE,
        OngoingContext.VALUE_SIDETONE,
        OngoingContext.VALUE_END_ONGOING_CALL,
        OngoingContext.VALUE_HOLD_ONGOING_CALL
    )

    /**
     * These are var only so that resetConfiguration can swap in fresh lists. Code that kept a
     * reference to an older setting object stops seeing the current state after a reset.
     */
    private var defaultEmulatedMediaSettings: List<DeviceSetting> = createEmulatedMediaSettings()
    private var defaultEmulatedIncomingCallSettings: List<DeviceSetting> = createEmulatedCallSettings()
    private var defaultEmulatedOngoingCallSettings: List<DeviceSetting> = createEmulatedOngoingSettings()

    /**
     * Each button id gets the full incoming-call option list, with "no action" selected.
     */
    private fun createEmulatedCallSettings(): List<DeviceSetting> {
        return listOf(
            createEmulatedSetting(IncomingContext.ID_LEFT_BUTTON_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions),
            createEmulatedSetting(IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions),
            createEmulatedSetting(IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions),
            createEmulatedSetting(IncomingContext.ID_RIGHT_BUTTON_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions),
            createEmulatedSetting(IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions),
            createEmulatedSetting(IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP, IncomingContext.VALUE_NO_ACTION, allCallActions)
        )
    }

    private fun createEmulatedMediaSettings(): List<DeviceSetting> {
        return listOf(
            createEmulatedSetting(MediaContext.ID_LEFT_BUTTON_TAP, MediaContext.VALUE_NO_ACTION, allMediaActions),
            createEmulatedSetting(MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP, MediaContext.VALUE_NO_ACTION, allMediaActions),
            createEmulatedSetting(MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP, MediaContext.VALUE_NO_ACTION, allMediaActions),
            createEmulatedSetting(MediaContext.ID_RIGHT_BUTTON_TAP, MediaContext.VALUE_NO_ACTION, emptyList()),
            createEmulatedSetting(MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP, MediaContext.VALUE_NO_ACTION, allMediaActions),
            createEmulatedSetting(MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP, MediaContext.VALUE_NO_ACTION, allMediaActions)
        )
    }

    private fun createEmulatedOngoingSettings(): List<DeviceSetting> {
        return listOf(
            createEmulatedSetting(OngoingContext.ID_LEFT_BUTTON_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions),
            createEmulatedSetting(OngoingContext.ID_LEFT_BUTTON_DOUBLE_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions),
            createEmulatedSetting(OngoingContext.ID_LEFT_BUTTON_TRIPLE_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions),
            createEmulatedSetting(OngoingContext.ID_RIGHT_BUTTON_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions),
            createEmulatedSetting(OngoingContext.ID_RIGHT_BUTTON_DOUBLE_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions),
            createEmulatedSetting(OngoingContext.ID_RIGHT_BUTTON_TRIPLE_TAP, OngoingContext.VALUE_NO_ACTION, allOngoingActions)
        )
    }

    /**
     * Builds a setting whose guid and values come from the given constants through stringValue and
     * intValue. A null defaultValue leaves selectedOption null.
     */
    private fun createEmulatedSetting(
        guid: Guid,
        defaultValue: SettingValue?,
        options: List<SettingValue>
    ): DeviceSetting {
        return object : MultipleOptionsSetting {
            override val guid: String = guid.stringValue

            /**
             * This is mutable and is the only state a caller can change. Writes go straight into
             * the object stored in the list, because lookups return that same instance.
             */
            override var selectedOption: Int? = defaultValue?.intValue

            /**
             * The mapping runs on every read, so each access returns a new list of ints built from
             * options.
             */
            override val allOptions: List<Int>
                get() = options.map { it.intValue }

            /**
             * Applying a device setting has no effect, so the emulated values never follow a real
             * device.
             */
            override fun modify(britetixDeviceSetting: BritetixDeviceSetting) {}
        }
    }

    /**
     * Searches media first, then incoming call, then ongoing call, and the first guid match wins.
     * An unknown guid produces an Error whose message includes the guid rather than throwing.
     */
    override suspend fun getSetting(guid: String): Result<DeviceSetting> {
        val setting = defaultEmulatedMediaSettings.find { it.guid == guid }
            ?: defaultEmulatedIncomingCallSettings.find { it.guid == guid }
            ?: defaultEmulatedOngoingCallSettings.find { it.guid == guid }
        return setting?.let { Result.Success(it) }
            ?: Result.Error("No such setting exists ($guid)")
    }

    /**
     * Uses the same lookup as getSetting, because the in-memory lists stand in for the device and
     * there is nothing separate to read.
     */
    override suspend fun getSettingFromDevice(guid: String): Result<DeviceSetting> {
        val setting = defaultEmulatedMediaSettings.find { it.guid == guid }
            ?: defaultEmulatedIncomingCallSettings.find { it.guid == guid }
            ?: defaultEmulatedOngoingCallSettings.find { it.guid == guid }
        return setting?.let { Result.Success(it) }
            ?: Result.Error("No such setting exists ($guid)")
    }

    /**
     * The context is ignored, and an empty configuration is returned for every context.
     */
    override suspend fun getDefaultConfiguration(
        context: MyControlsHandler.Context
    ): Result<MyControlsConfiguration> {
        return Result.Success(MyControlsConfiguration(emptyList()))
    }

    /**
     * Always VOICE_ASSISTANT. setButtonControlState does not store anything, so a later call here
     * still returns this value.
     */
    override suspend fun getButtonControlState(): Result<ButtonControlState> {
        return Result.Success(ButtonControlState.VOICE_ASSISTANT)
    }

    /**
     * Reports false even right after resetConfiguration, so callers always treat the configuration
     * as customized.
     */
    override suspend fun isDefaultIncomingCallConfiguration(): Result<Boolean> {
        return Result.Success(false)
    }

    override suspend fun isDefaultMediaConfiguration(): Result<Boolean> {
        return Result.Success(false)
    }

    override suspend fun isDefaultOngoingCallConfiguration(): Result<Boolean> {
        return Result.Success(false)
    }

    /**
     * The joined list is in media, incoming, ongoing order, with 6 + 6 + 6 = 18 entries, and holds
     * the same instances that getSetting returns.
     */
    override suspend fun getSettings(): Result<List<DeviceSetting>> {
        val allSettings = defaultEmulatedMediaSettings + defaultEmulatedIncomingCallSettings + defaultEmulatedOngoingCallSettings
        return Result.Success(allSettings)
    }

    override suspend fun logSettings() {
        return
    }

    override suspend fun setButtonControlState(state: ButtonControlState): Result<Unit> {
        return Result.Success(Unit)
    }

    /**
     * Succeeds without storing anything. Only direct changes to a returned setting's
     * selectedOption persist.
     */
    override suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit> {
        return Result.Success(Unit)
    }

    /**
     * Rebuilds all three contexts whatever context is passed, and drops any selectedOption changes
     * made through earlier lookups.
     */
    override suspend fun resetConfiguration(context: MyControlsHandler.Context): Result<Unit> {
        defaultEmulatedMediaSettings = createEmulatedMediaSettings()
        defaultEmulatedIncomingCallSettings = createEmulatedCallSettings()
        defaultEmulatedOngoingCallSettings = createEmulatedOngoingSettings()
        return Result.Success(Unit)
    }

    /**
     * Neither callback is stored or ever invoked, so listeners receive no change notifications.
     */
    override suspend fun addSettingsChangedListener(
        onSettingsChange: (List<DeviceSetting>) -> Unit,
        onError: ((List<DeviceSetting>) -> Unit)?
    ): Result<Unit> {
        return Result.Success(Unit)
    }

    override fun removeSettingsChangeListener(onSettingsChange: (List<DeviceSetting>) -> Unit) {}

    override fun clearCache() {}

    /**
     * Both arguments are ignored, because no polling happens in the emulator.
     */
    override fun setSettingsPollingStrategy(
        strategy: SettingsPollingStrategy,
        useWhenSettingsChangeSupported: Boolean
    ) {}
}
