/*
 * Declares how callers talk to one headset, known by its Bluetooth address. It covers connection
 * control and groups of settings such as sound modes, ANC, side tone, hear-through, equalizer,
 * controls, wear detection, firmware upgrade and voice assistants. Most settings follow one
 * pattern: a suspending getter, a suspending setter returning Result<Unit>, and a non-suspending
 * add and remove pair for change listeners. Reads and writes report their outcome through Result,
 * and changes pushed by the headset arrive through the listeners. Firmware upgrade departs from
 * this, since its calls return no Result.
 */
package com.britetix.moments.gaialib.repositories

import kotlin.Result
import android.content.Context
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.repositories.upgrade.GaiaUpdateOptions
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress
import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import unnamed.CommitAction
import unnamed.ErrorWrapper
import unnamed.GainValue
import com.britetix.moments.ui.util.Effect
import unnamed.FitTestState
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

/**
 * Most members suspend and return a Kotlin Result, carrying the repositories' payloads; callers
 * must handle a failure.
 */
interface GaiaDevice {

    val context: Context

    val bluetoothAddress: String

    /**
     * This is a synchronous snapshot, unlike connect, which suspends and returns the reached
     * ConnectionState.
     */
    val isDeviceConnected: Boolean

    suspend fun connect(): Result<ConnectionState>

    /**
     * Neither suspends nor returns anything, so its effect is only visible through the connection
     * state listeners.
     */
    fun disconnect()

    /**
     * Kotlin lambdas are compared by identity. A caller must keep the same function reference it
     * added in order to remove it later, in this pair and every other add and remove pair.
     */
    fun addGaiaDeviceConnectionStateChangedListener(listener: (ConnectionState) -> Unit)

    fun removeGaiaDeviceConnectionStateChangedListener(listener: (ConnectionState) -> Unit)

    /**
     * Leveled ANC levels are plain Ints with no type for their range. getLeveledANCMaxLevel is the
     * only member here that gives an upper value.
     */
    fun addLeveledANCChangeListener(listener: (Int) -> Unit)
    suspend fun getLeveledANCMaxLevel(): Result<Int>
    /**
     * Unlike setSideToneLevel, a successful call here carries an Int rather than Unit.
     */
    suspend fun setLeveledANCCurrentLevel(level: Int): Result<Int>
    suspend fun getLeveledANCCurrentLevel(): Result<Int>
    fun removeLeveledANCChangeListener(listener: (Int) -> Unit)

    suspend fun getSoundMode(): Result<SoundMode>
    suspend fun setSoundMode(soundMode: SoundMode): Result<Unit>
    /**
     * getSoundModeLoop returns a list of modes, and setSoundModeLoop accepts the same shape.
     */
    suspend fun getSoundModeLoop(): Result<List<SoundMode>>
    suspend fun setSoundModeLoop(soundModeLoop: List<SoundMode>): Result<Unit>
    /**
     * The single mode and the loop each have their own listener pair, so a caller watching both
     * registers two listeners.
     */
    fun addSoundModeChangeListener(listener: (SoundMode) -> Unit)
    fun removeSoundModeChangeListener(listener: (SoundMode) -> Unit)
    fun addSoundModeLoopChangeListener(listener: (List<SoundMode>) -> Unit)
    fun removeSoundModeLoopChangeListener(listener: (List<SoundMode>) -> Unit)

    /**
     * Maximum and current values share the AncValues type, but only the current values can be set
     * or listened to.
     */
    suspend fun getMaxAncValues(): Result<AncValues>
    suspend fun getCurrentAncValues(): Result<AncValues>
    suspend fun setCurrentAncValues(ancValues: AncValues): Result<Unit>
    fun addAncValuesChangeListener(listener: (AncValues) -> Unit)
    fun removeAncValuesChangeListener(listener: (AncValues) -> Unit)

    /**
     * Side tone has two parts, a state object and a numeric level with its own maximum. Each part
     * has its own listeners.
     */
    suspend fun getSideToneState(): Result<SideToneState>
    suspend fun setSideToneState(state: SideToneState): Result<Unit>
    fun addSideToneStateChangeListener(listener: (SideToneState) -> Unit)
    fun removeSideToneStateChangeListener(listener: (SideToneState) -> Unit)
    suspend fun getSideToneMaxLevel(): Result<Int>
    suspend fun getSideToneLevel(): Result<Int>
    suspend fun setSideToneLevel(level: Int): Result<Unit>
    fun addSideToneLevelChangeListener(listener: (Int) -> Unit)
    fun removeSideToneLevelChangeListener(listener: (Int) -> Unit)

    /**
     * Removers with no parameter cannot pick out one registration, unlike the ones that take the
     * listener being dropped.
     */
    fun removeHearThroughStateChangeListener()
    /**
     * This listener receives a non-null HearThroughState.
     */
    fun addHearThroughStateChangeListener(listener: (HearThroughState) -> Unit)
    suspend fun setHearThroughState(state: HearThroughState): Result<Unit>
    suspend fun getHearThroughState(): Result<HearThroughState>
    fun removeHearThroughLevelChangeListener(listener: (Int) -> Unit)
    fun addHearThroughLevelChangeListener(listener: (Int) -> Unit)
    suspend fun setHearThroughLevel(level: Int): Result<Unit>
    suspend fun getHearThroughLevel(): Result<Int>
    /**
     * Hear-through follows the same split as side tone: a state, a level with a separate maximum,
     * and here also a mix mode.
     */
    suspend fun getHearThroughMaxLevel(): Result<Int>
    fun removeHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit)
    suspend fun getHearThroughMixMode(): Result<HearThroughMixMode>
    suspend fun setHearThroughMixMode(mode: HearThroughMixMode): Result<Unit>
    fun addHearThroughMixModeChangeListener(listener: (HearThroughMixMode) -> Unit)

    /**
     * The listener's status may be null, as the repository reports it; getBatteryStatus succeeds
     * only with a status.
     */
    fun addBatteryStatusChangedListener(listener: (BatteryStatus?) -> Unit)
    fun removeBatteryStatusChangeListener()
    suspend fun getBatteryStatus(): Result<BatteryStatus>

    /**
     * Support arrives as a Boolean inside Result, so a failed query stays distinct from a headset
     * answering false.
     */
    suspend fun getGraphicEqualizerSupport(): Result<Boolean>
    /**
     * Bands are chosen by a start and end index. Reads return GainValue objects, while setGains
     * takes the same span with plain Double gains.
     */
    suspend fun getBandsInfo(startBand: Int, endBand: Int): Result<List<GainValue>>
    suspend fun getMaxGains(): Result<MaxGains>
    suspend fun setGains(startBand: Int, endBand: Int, gains: List<Double>): Result<Unit>
    /**
     * Gain changes use the Effect type instead of a function type, and removal takes the same
     * Effect instance.
     */
    fun addGainsChangeListener(listener: Effect)
    fun removeGainsChangeListener(listener: Effect)

    /**
     * A successful result holds true. A feature the headset does not list is a failure.
     */
    suspend fun isFeatureSupported(feature: Feature): Result<Boolean>

    /**
     * The current, default and supported-action reads each take a ControlType, but the setter
     * takes only a MyControlTable.
     */
    suspend fun getCurrentMyControlTable(controlType: ControlType): Result<MyControlTable>
    suspend fun getDefaultMyControlTable(controlType: ControlType): Result<MyControlTable>
    suspend fun getMyControlsSupportedActionsList(controlType: ControlType): Result<SupportedActions>
    suspend fun setCurrentMyControlTable(myControlTable: MyControlTable): Result<Unit>
    fun addMyControlTableChangedListener(listener: (MyControlTable) -> Unit)
    /**
     * This is the remover paired with addMyControlTableChangedListener, despite the different
     * name.
     */
    fun removeMyControlChangedListener(listener: (MyControlTable) -> Unit)

    fun addSecondaryStatusChangedListener(listener: (SecondaryStatus) -> Unit)
    fun removeSecondaryStatusChangeListener()
    suspend fun getSecondaryStatus(): Result<SecondaryStatus>

    /**
     * Identity values come back as Strings and the product id as an Int. All are wrapped in
     * Result, so these reads can fail like any setting.
     */
    suspend fun getPrimarySerialNumber(): Result<String>
    suspend fun getSecondarySerialNumber(): Result<String>
    suspend fun getFirmwareVersion(): Result<String>
    suspend fun getProductId(): Result<Int>

    fun addOnboardingStatusListener(listener: (AncOnboardingStatus) -> Unit)
    fun removeOnboardingStatusListener(listener: (AncOnboardingStatus) -> Unit)
    suspend fun getFFAncOnboardingStatus(): Result<AncOnboardingStatus>
    suspend fun setFFAncOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus): Result<Unit>

    /**
     * In-ear detection is a state that can be set. EarbudInEarStatus can only be read, through its
     * getter and listeners.
     */
    suspend fun getInEarDetectionState(): Result<InEarDetectionState>
    suspend fun setInEarDetectionState(state: InEarDetectionState): Result<Unit>
    fun addInEarDetectionStateChangeListener(listener: (InEarDetectionState) -> Unit)
    fun removeInEarDetectionStateChangeListener()
    suspend fun getEarbudInEarStatus(): Result<EarbudInEarStatus>
    fun addEarbudInEarStatusChangeListener(listener: (EarbudInEarStatus) -> Unit)
    fun removeEarbudInEarStatusChangeListener()

    suspend fun getAutoAnswerCallState(): Result<AutoAnswerCallState>
    suspend fun setAutoAnswerCallState(state: AutoAnswerCallState): Result<Unit>
    fun addAutoAnswerCallStateChangeListener(listener: (AutoAnswerCallState) -> Unit)
    fun removeAutoAnswerCallStateChangeListener()

    suspend fun getAutoPauseMusicState(): Result<AutoPauseMusicState>
    suspend fun setAutoPauseMusicState(state: AutoPauseMusicState): Result<Unit>
    fun addAutoPauseMusicStateChangeListener(listener: (AutoPauseMusicState) -> Unit)
    fun removeAutoPauseMusicStateChangeListener()

    /**
     * startFirmwareUpgrade and abortFirmwareUpgrade neither suspend nor return a Result. Progress
     * and errors reach the caller only through the listeners passed to
     * setFirmwareUpgradeListeners.
     */
    fun startFirmwareUpgrade(gaiaUpdateOptions: GaiaUpdateOptions)
    fun abortFirmwareUpgrade()
    /**
     * Returns no Result, so the caller learns the outcome of a confirmation only from the upgrade
     * listeners.
     */
    suspend fun confirmFirmwareUpgrade(
        confirmation: ConfirmationType,
        option: CommitAction
    )
    /**
     * Sets both listeners in one call. It suspends, unlike the start and abort calls.
     */
    suspend fun setFirmwareUpgradeListeners(
        progressListener: (UpgradeProgress) -> Unit,
        failListener: (ErrorWrapper) -> Unit
    )

    /**
     * Button control has only a getter and a setter, with no listener pair.
     */
    suspend fun getButtonControlState(): Result<ButtonControlState>
    suspend fun setButtonControlState(state: ButtonControlState): Result<Unit>

    suspend fun setAutoMuteMicState(state: AutoMuteMicState): Result<Unit>
    suspend fun getAutoMuteMicState(): Result<AutoMuteMicState>
    fun addAutoMuteMicStateChangeListener(listener: (AutoMuteMicState) -> Unit)
    fun removeAutoMuteMicStateChangeListener()

    suspend fun getMuteReminderState(): Result<MuteReminderState>
    suspend fun setMuteReminderState(state: MuteReminderState): Result<Unit>
    fun addMuteReminderStateChangeListener(listener: (MuteReminderState) -> Unit)
    fun removeMuteReminderStateChangeListener()

    /**
     * Voice language can only be read, since the interface has no setter or listener for it.
     */
    suspend fun getVoiceLanguageState(): Result<VoiceLanguageState>

    suspend fun getFitTestState(): Result<FitTestState>
    suspend fun setFitTestState(state: FitTestState): Result<Unit>
    /**
     * The listener takes Any, so receivers must check the runtime type of each value they get.
     */
    fun addEarbudFitTestListener(listener: (Any) -> Unit)
    fun removeEarbudFitTestListener()

    /**
     * The supported list and the selected assistant share the VoiceAssistant type. Wakeword and
     * connection status reads are each asked for one assistant.
     */
    suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistant>>
    suspend fun getSelectedVoiceAssistant(): Result<VoiceAssistant>
    suspend fun setSelectedVoiceAssistant(voiceAssistant: VoiceAssistant): Result<Unit>
    /**
     * The listeners receive each status change as the vendor repository reports it.
     */
    fun addVoiceAssistantWakewordStatusListener(listener: (WakewordStatus) -> Unit)
    fun removeVoiceAssistantWakewordStatusListener(listener: (WakewordStatus) -> Unit)
    fun addVoiceAssistantConnectionStatusListener(listener: (VoiceAssistantStatus) -> Unit)
    fun removeVoiceAssistantConnectionStatusListener(listener: (VoiceAssistantStatus) -> Unit)
    /**
     * Unlike its getter, the wakeword setter takes no VoiceAssistant, only the WakewordStatus.
     */
    suspend fun setVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus): Result<Unit>
    suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistant): Result<WakewordStatus>
    suspend fun getVoiceAssistantConnectionStatus(voiceAssistant: VoiceAssistant): Result<VoiceAssistantStatus>
}
