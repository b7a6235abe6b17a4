/*
 * Keeps the moments for the connected headset, tracks which one is selected, applies it through a
 * MomentSwitcher and reports changes to three subscriber lists. Connection listeners are added
 * lazily by the first select, update or subscribe call. They are removed through runLaterThingy
 * after every subscriber leaves. On connect it gathers device settings, equalizer state and step
 * counter state, loads provided and edited moment configs, and builds each moment from its config
 * plus features mapped from that state. Selection switches pass through MomentChangeQueuer so a
 * prompt can play first, while headset-side setting changes come back through onSettingsChange and
 * are not written back.
 */
package com.britetix.moments.ui.moments

import android.content.Context
import android.media.AudioManager
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.equalizer.EqualizerState
import com.britetix.moments.jabralib.headset.getEqualizerHandler
import com.britetix.moments.jabralib.headset.getSettingsHandler
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterState
import com.britetix.moments.jabralib.util.callbacks.SimpleCallback
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingRepoImpl
import com.britetix.moments.ui.moments.test.mapping.MomentHeadsetFeatureMapper
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.features.SideTone
import com.britetix.moments.ui.moments.test.storage.MomentConfigRepository
import com.britetix.moments.ui.moments.test.storage.config.EditedMomentConfig
import com.britetix.moments.ui.moments.test.storage.config.MomentConfig
import com.britetix.moments.ui.moments.test.storage.config.ProvidedMomentConfig
import com.britetix.moments.ui.moments.test.switching.MomentHeadsetUpdater
import com.britetix.moments.ui.moments.test.switching.MomentSwitcher
import com.britetix.moments.ui.moments.utils.deepCopy
import com.britetix.moments.ui.moments.utils.deepDiff
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.safeLet
import com.britetix.moments.util.RunLaterThingy
import com.britetix.moments.util.soundplayer.AudioFocusRequestDuration
import com.britetix.moments.util.soundplayer.DuckableSoundPlayer
import com.britetix.moments.util.soundplayer.SoundPlayerImpl
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch



/**
 * The constructor is private, so instances come only from createEngine. Each call to createEngine
 * builds a separate manager with its own lists and subscribers.
 */
class MomentsManager private constructor(
    private var runLaterThingy: RunLaterThingy,
    private val context: Context,
    private val headsetPreferences: HeadsetPreferences,
    private val headsetManager: HeadsetManager,
) : MomentsEngine {

    /**
     * Restored from the repository, or set to "moment_standard", on connect, and overwritten by
     * updateMomentInternal. It can name an id that is absent from momentList, in which case
     * selectedMoment is null.
     */
    private var selectedMomentId: String? = null
    /**
     * Built from provided configs only. It is the baseline for resetSelectedMoment and is used in
     * analytics. Disconnect does not clear it.
     */
    private var providedMoments: List<Moment> = emptyList()
    /**
     * Provided configs merged with edits, kept in config order, which is the order
     * setNextMomentSelected follows. Rebuilt on each connect and emptied on disconnect.
     */
    private var momentList: MutableList<Moment> = mutableListOf()
    private var mapper = MomentHeadsetFeatureMapper()
    private var momentConfigRepository = MomentConfigRepository(context)
    /**
     * The subscriber lists are copy-on-write, so a callback may subscribe or unsubscribe while a
     * notification loop iterates a snapshot.
     */
    private val momentsChangedCallbacks = CopyOnWriteArrayList<((List<Moment>) -> Unit)>()
    private val selectedMomentChangedEventCallbacks = CopyOnWriteArrayList<((Moment) -> Unit)>()
    private val selectedMomentContentsChangedCallbacks = CopyOnWriteArrayList<((Moment) -> Unit)>()
    private var registered = false
    private var connectedHeadset: Device? = null
    private var connectedHeadsetProductId: String? = null
    private var connectedHeadsetFirmwareVersion: String? = null
    /**
     * Created on the first connection and replaced on each later one. Until then, the ?. calls
     * that apply moments do nothing.
     */
    private var momentSwitcher: MomentSwitcher? = null
    private val globalSettingsRepo = GlobalSettingRepoImpl(headsetManager, getPreferences())
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val soundPlayer = DuckableSoundPlayer(
        AudioFocusManagerImpl(audioManager),
        AudioFocusRequestDuration.SHORT,
        SoundPlayerImpl()
    )
    private val momentPromptFileProvider = MomentPromptFileProvider(HeadsetPreferences(context))
    /**
     * The locale is captured once here, so selection prompts use the default locale from
     * construction time. announceCurrentMoment reads Locale.getDefault() on every call.
     */
    private val momentChangeQueuer =
        MomentChangeQueuer(soundPlayer, momentPromptFileProvider, Locale.getDefault())

    val moments: List<Moment>
        get() {
            return momentList.map {
                it.deepCopy()
            }
        }

    /**
     * Null when selectedMomentId matches nothing, for example after disconnect empties the list.
     * Each read returns a fresh deep copy.
     */
    val selectedMoment: Moment?
        get() {
            return momentList.firstOrNull { it.id == selectedMomentId }?.deepCopy()
        }

    /**
     * One copied list is shared by every callback in a round, so a callback that mutates it
     * changes what later callbacks receive.
     */
    private fun notifyMomentsChangedCallbacks(moments: List<Moment>) {
        val copyOfMoments = moments.map { it.deepCopy() }
        momentsChangedCallbacks.forEach { callback -> callback.invoke(copyOfMoments) }
    }

    /**
     * Unlike the other two notifiers, this passes the moment without copying it. A null moment
     * notifies nobody.
     */
    private fun notifySelectedMomentsChangedCallback(moment: Moment?) {
        moment?.let { nonNullMoment ->
            selectedMomentChangedEventCallbacks.forEach { callback -> callback.invoke(nonNullMoment) }
        }
    }

    private fun notifySelectedMomentContentsChangedCallback(moment: Moment?) {
        moment?.let { nonNullMoment ->
            selectedMomentContentsChangedCallbacks.forEach { callback ->
                callback.invoke(nonNullMoment.deepCopy())
            }
        }
    }

    /**
     * Cancels any pending delayed unregister first, so a caller arriving during that delay keeps
     * the existing listeners.
     */
    private fun registerForHeadsetConnection() {
        runLaterThingy.cancelTask()
        if (registered) return
        log("Registering for headset connection")
        headsetManager.addHeadsetConnectionListener(
            ::onDeviceConnected, null, ::onDeviceDisconnected
        )
        registered = true
    }

    /**
     * Clearing registered lets the next register call add the listeners again.
     */
    private fun unregisterFromHeadsetConnection() {
        headsetManager.removeHeadsetConnectionListener(
            ::onDeviceConnected, null, ::onDeviceDisconnected
        )
        log("Unregistering from headset connections")
        registered = false
    }

    /**
     * Ignores a connect event for a device whose display name matches the current headset.
     * Disconnect clears connectedHeadset, so reconnecting the same headset is still handled.
     */
    private fun onDeviceConnected(device: Device) {
        log("BluetoothConnected: ${device.headsetData().displayName}")
        log("ConnectedHeadset displayName: ${connectedHeadset?.headsetData()?.displayName}")
        log("Device displayName: ${device.headsetData().displayName}")
        if (connectedHeadset?.headsetData()?.displayName ==
            device.headsetData().displayName
        ) return

        CoroutineScope(Dispatchers.Main).launch {
            // If the settings cannot be read, the connect sequence stops here and no moments are
            // loaded.
            val settings = device.getSettingsHandler().getSettings().successOrNull() ?: return@launch
            this@MomentsManager.log("Device settings retrieved")

            val equalizerState = device.getEqualizerHandler().getEqualizerState()
            this@MomentsManager.log("Equalizer state retrieved")

            val stepCounter = headsetManager.stepCounter
            // Step counter state comes from headsetManager rather than from the device, and it
            // arrives through a callback.
            stepCounter.getStepCounterState(SimpleCallback { stepCounterState ->
                this@MomentsManager.log("Step counter state retrieved")
                onHeadsetConnected(device, settings, equalizerState, stepCounterState)
            })
        }
    }

    private fun onDeviceDisconnected() {
        Logg.i(this, "Disconnected")
        onHeadsetDisconnected()
    }

    /**
     * Applies an edit only when it targets the selected moment. It marks the caller's instance
     * hasBeenEdited, stores a deep copy, applies it to the headset unless updateHeadset is false,
     * and then sends copies to contents subscribers.
     */
    @Suppress("LongMethod", "TooGenericExceptionCaught")

    override fun updateMoment(
        moment: Moment,
        origin: SettingChangeOrigin?,
        updateHeadset: Boolean,
    ) {
        log("Update Moment: (current moment = $selectedMomentId, moment = ${moment.id}, origin = $origin)")
        registerForHeadsetConnection()
        if (!registered) return
        if (moment.id != selectedMomentId) {
            log("==> Update applies to a different moment, ignoring")
            return
        }

        // Update moment
        moment.hasBeenEdited = true
        updateMomentInternal(moment, origin, updateHeadset)
        notifySelectedMomentContentsChangedCallback(moment)
    }

    /**
     * Cycles through momentList and wraps around. With three moments and index 2 selected, index 0
     * is chosen. An unknown selected id gives -1 + 1 = 0. An empty list does nothing, and a single
     * moment reselects itself, which setSelectedMoment ignores.
     */
    override fun setNextMomentSelected(origin: MomentChangedInsightEvent.Origin) {
        val currentMomentIndex = momentList.indexOfFirst { it.id == selectedMomentId }
        var nextMomentIndex = currentMomentIndex + 1
        if (nextMomentIndex >= momentList.size) {
            nextMomentIndex = 0
        }

        val nextMomentId = momentList.getOrNull(nextMomentIndex)?.id
        nextMomentId?.let { setSelectedMoment(it, playSelectedMomentPrompt = true, origin) }
    }

    /**
     * Analytics are logged as soon as the id differs, before checking that momentId exists. The
     * switch itself runs later from MomentChangeQueuer, possibly after a prompt has played.
     */
    override fun setSelectedMoment(
        momentId: String,
        playSelectedMomentPrompt: Boolean,
        origin: MomentChangedInsightEvent.Origin,
    ) {
        registerForHeadsetConnection()
        if (!registered) return

        selectedMomentId?.let {
            if (it != momentId) {
                Analytics.logMomentChanged(it, momentId, origin)
            }
        }

        val moment = momentList.firstOrNull { it.id == selectedMomentId }
        val newMoment = momentList.firstOrNull { it.id == momentId }

        log("Set Selected Moment: (current moment: ${moment?.id}, new moment: ${newMoment?.id}")
        // Returns when both ids match, including when both are null. With no current moment, the
        // switch still happens but without a prompt.
        if (newMoment?.id == moment?.id) return

        newMoment?.let {
            momentChangeQueuer.queueMomentChange(moment, newMoment, playSelectedMomentPrompt) {
                // Clears dirty on the list entry itself. updateMomentInternal then replaces that
                // entry with a copy, while selection subscribers receive this uncopied instance.
                newMoment.dirty = false
                updateMomentInternal(newMoment)
                notifySelectedMomentsChangedCallback(newMoment)
            }
        }
    }

    /**
     * The default null origin means selection switches log no per-setting analytics.
     */
    private fun updateMomentInternal(
        moment: Moment,
        origin: SettingChangeOrigin? = null,
        updateHeadset: Boolean = true,
    ) {
        log("UpdateMomentInternal: (current moment = $selectedMomentId, moment = ${moment.id})")

        if (momentList.none { it.id == moment.id }) {
            log("Trying to update moment with id: ${moment.id} but MomentsEngine.moments doesn't contain this moment")
            return
        }

        // Log analytics if needed
        logMomentUpdated(moment, origin)

        // Update moment and moment lists
        selectedMomentId = moment.id
        // logMomentUpdated must run before the selection change and this replacement. It uses the
        // old selection to tell a switch from an edit, and it diffs against the entry still
        // stored. The none-check above guarantees that this index exists.
        val copyOfMoment = moment.deepCopy()
        val index = momentList.indexOfFirst { it.id == moment.id }
        momentList[index] = copyOfMoment

        // Apply updated moment to headset
        momentSwitcher?.applyMoment(copyOfMoment, updateHeadset = updateHeadset)
    }

    /**
     * Rebuilds the selected moment from the provided moment with the same id, or from null if
     * there is none, and applies it with applyResetMoment. The selection itself is unchanged.
     */
    override fun resetSelectedMoment() {
        val currentProvidedMomentConfig = providedMoments.firstOrNull { it.id == selectedMoment?.id }
        selectedMoment?.let { moment ->
            val copyOfMoment = moment.deepCopy()
            copyOfMoment.dirty = false
            copyOfMoment.resetToProvided(currentProvidedMomentConfig)
            val index = momentList.indexOfFirst { it.id == moment.id }
            momentList[index] = copyOfMoment
            momentSwitcher?.applyResetMoment(copyOfMoment)
            notifySelectedMomentContentsChangedCallback(copyOfMoment)
        }
    }

    /**
     * Pushes a copy of the selected moment to the headset again, with dirty cleared.
     */
    override fun reapplyCurrentMoment() {
        selectedMoment?.let { moment ->
            val copyOfMoment = moment.deepCopy()
            copyOfMoment.dirty = false
            val index = momentList.indexOfFirst { it.id == moment.id }
            momentList[index] = copyOfMoment
            momentSwitcher?.applyMoment(copyOfMoment)
            notifySelectedMomentContentsChangedCallback(copyOfMoment)
        }
    }

    /**
     * The callback is added before the registered check, so it stays subscribed even on an early
     * return. Its immediate list is empty until a headset connects.
     */
    override fun subscribeToMoments(onMomentsChanged: ((List<Moment>) -> Unit)) {
        registerForHeadsetConnection()
        momentsChangedCallbacks.add(onMomentsChanged)
        if (!registered) return
        val copyOfMoments = momentList.map { it.deepCopy() }
        onMomentsChanged(copyOfMoments)
    }

    /**
     * Once all three subscriber lists are empty, unregistering is deferred through runLaterThingy,
     * and any register call cancels it. The other unsubscribe methods follow the same rule.
     */
    override fun unsubscribeFromMoments(onMomentsChanged: ((List<Moment>) -> Unit)) {
        momentsChangedCallbacks.remove(onMomentsChanged)
        if (!hasListenersRegistered()) {
            log("All clients unsubscribed")
            runLaterThingy.runLater(::unregisterFromHeadsetConnection)
        }
    }

    /**
     * Delivers the current selection at once only when callWithCurrentValue is true. Unlike the
     * other subscribe methods, it does not check registered.
     */
    override fun subscribeToMomentSelectionChanged(
        callback: ((Moment) -> Unit),
        callWithCurrentValue: Boolean,
    ) {
        registerForHeadsetConnection()
        selectedMomentChangedEventCallbacks.add(callback)
        if (callWithCurrentValue) {
            selectedMoment?.let { callback.invoke(it) }
        }
    }

    override fun unsubscribeFromMomentSelectionChanged(callback: ((Moment) -> Unit)) {
        selectedMomentChangedEventCallbacks.remove(callback)
        if (!hasListenersRegistered()) {
            log("All clients unsubscribed")
            runLaterThingy.runLater(::unregisterFromHeadsetConnection)
        }
    }

    override fun subscribeToCurrentMomentUpdates(onSelectedMomentContentsChanged: ((Moment) -> Unit)) {
        registerForHeadsetConnection()
        selectedMomentContentsChangedCallbacks.add(onSelectedMomentContentsChanged)
        if (!registered) return
        selectedMoment?.let { onSelectedMomentContentsChanged.invoke(it.deepCopy()) }
    }

    override fun unsubscribeFromCurrentMomentUpdates(onSelectedMomentContentsChanged: ((Moment) -> Unit)) {
        selectedMomentContentsChangedCallbacks.remove(onSelectedMomentContentsChanged)
        if (!hasListenersRegistered()) {
            log("All clients unsubscribed")
            runLaterThingy.runLater(::unregisterFromHeadsetConnection)
        }
    }

    /**
     * Returns the stored instance rather than a copy, so changing it alters the baseline that
     * resetSelectedMoment uses.
     */
    override fun providedMoment(momentId: String): Moment? {
        return providedMoments.firstOrNull { it.id == momentId }
    }

    /**
     * Records the headset, its product id and its firmware version from preferences, listens for
     * setting changes and creates a new MomentSwitcher. It then loads the configs for that product
     * and firmware.
     */
    @Suppress("ArgumentListWrapping")
    internal fun onHeadsetConnected(
        headset: Device,
        deviceSettings: List<DeviceSetting>,
        equalizerState: EqualizerState,
        stepCounterState: StepCounterState,
    ) {
        Logg.i(this, "OnHeadsetConnected: ${headset.headsetData().displayName}")
        CoroutineScope(Dispatchers.Main).launch {
            globalSettingsRepo.initializeWithDeviceSettings(headset, deviceSettings)
            connectedHeadset = headset
            connectedHeadsetProductId = headset.productId.asString()
            connectedHeadsetFirmwareVersion =
                headsetPreferences.getFwVersionById(headset.id) // TODO what if null, handle?

            // Listen for headset setting changes
            headset.getSettingsHandler().addSettingsChangedListener(
                ::onSettingsChange
            )
            momentSwitcher = MomentSwitcher(
                connectedHeadsetProductId!!,
                MomentHeadsetUpdater(headsetManager, MomentHeadsetFeatureMapper()),
                MomentConfigRepository(context)
            )

            // Retrieve moment configs
            momentConfigRepository.retrieveMomentConfigs(
                connectedHeadsetProductId!!,
                connectedHeadsetFirmwareVersion!!
            ) { providedMomentConfigs, editedMomentConfigs ->
                val mergedMomentConfigs = providedMomentConfigs.map { providedMomentConfig ->
                    val editedMomentConfig = editedMomentConfigs.firstOrNull {
                        it.id == providedMomentConfig.id
                    }
                    // Provided configs drive the merge. Provided [a, b] with edited [b, c] gives a
                    // alone and b with its edit, and c is dropped.
                    MomentConfig.from(providedMomentConfig, editedMomentConfig)
                }

                if (FeatureToggles.Logging.logMomentConfigs()) {
                    log("mergedMomentConfigs: $mergedMomentConfigs")
                }
                onMomentConfigsRetrieved(
                    providedMomentConfigs,
                    mergedMomentConfigs,
                    deviceSettings,
                    equalizerState,
                    stepCounterState
                )
            }
        }
    }

    /**
     * Builds providedMoments and momentList from the same mapped headset state, giving each moment
     * its own feature list. It then restores the persisted selection, applies it, notifies all
     * three subscriber groups and logs usage.
     */
    internal fun onMomentConfigsRetrieved(
        providedMomentConfigs: List<ProvidedMomentConfig>,
        mergedMomentConfigs: List<MomentConfig>,
        deviceSettings: List<DeviceSetting>,
        equalizerState: EqualizerState,
        stepCounterState: StepCounterState,
    ) {
        // Provided moments
        providedMoments = providedMomentConfigs.map { providedMomentConfig ->
            val moment = Moment.from(providedMomentConfig)
            val momentFeatures: MutableList<Feature> =
                mapper.mapToMomentFeatures(deviceSettings).toMutableList()
            momentFeatures.add(mapper.mapToEqualizerFeature(equalizerState))
            momentFeatures.add(mapper.mapToStepCounterFeature(stepCounterState))
            moment.defineFunctionalityWith(momentFeatures)
        }

        // All Moments
        momentList = mergedMomentConfigs.map { momentConfig ->
            val moment = Moment.from(momentConfig)
            val momentFeatures: MutableList<Feature> =
                mapper.mapToMomentFeatures(deviceSettings).toMutableList()
            momentFeatures.add(mapper.mapToEqualizerFeature(equalizerState))
            momentFeatures.add(mapper.mapToStepCounterFeature(stepCounterState))
            moment.defineFunctionalityWith(momentFeatures)
        }.toMutableList()

        if (FeatureToggles.Logging.logMomentSupportedFeatures()) {
            // Log feature list for first moment
            val firstMoment = momentList.firstOrNull()
            log(getSupportedFeatureList(firstMoment))
        }

        // Retrieve last observed moment id (persisted) and publish it
        selectedMomentId = momentConfigRepository.retrieveSelectedMomentId(
            connectedHeadsetProductId!!
        ) ?: "moment_standard"
        // The restored selection is applied directly through momentSwitcher rather than through
        // MomentChangeQueuer, so no prompt plays on connect.
        Logg.d(this, "Persisted Selected Moment Id: $selectedMomentId")

        // Apply selected moment
        selectedMoment?.let { selected ->
            momentSwitcher?.applyMoment(selected)
        }

        // Notify listeners
        notifyMomentsChangedCallbacks(momentList)
        // If the restored id matches no moment, only list subscribers are notified.
        notifySelectedMomentsChangedCallback(selectedMoment)
        notifySelectedMomentContentsChangedCallback(selectedMoment)

        // Send analytics
        safeLet(selectedMoment, connectedHeadset) { moment, headset ->
            Analytics.logMomentUsed(
                headset,
                moment,
                providedMoments.firstOrNull { it.id == moment.id }
            )
        }
    }

    /**
     * Merges headset-reported settings into a copy of the selected moment. The copy goes through
     * updateMoment with origin HEADSET and updateHeadset false, so the change is stored and
     * reported but not sent back.
     */
    internal fun onSettingsChange(settings: List<DeviceSetting>) {
        log("OnHeadsetSettingsChanged: (settings = ${settings.joinToString { it.name }}, selectedMomentId = ${selectedMoment?.id})")
        selectedMoment?.let { moment ->
            val features = mapper.mapToMomentFeatures(settings)
            val copyOfMoment = moment.deepCopy()
            val updatedMoment = copyOfMoment.updateWithValidContentsOf(features)
            // Dirty when any updated feature differs from the current feature of the same type
            val dirty = updatedMoment.features.any { inputFeature ->
                moment.features.firstOrNull {
                    // Each feature is compared with the current feature of the same class, so
                    // dirty is recomputed on every report and can return to false. A feature type
                    // the current moment lacks counts as a difference.
                    it::class == inputFeature::class
                } != inputFeature
            }
            updatedMoment.dirty = dirty
            updateMoment(updatedMoment, origin = SettingChangeOrigin.HEADSET, updateHeadset = false)
        }
    }

    /**
     * Leaves the selection id, provided moments, switcher and product details in place, and
     * notifies no subscriber.
     */
    private fun onHeadsetDisconnected() {
        Logg.d(this, "Headset disconnected")
        momentList = mutableListOf()
        connectedHeadset = null
    }

    private fun hasListenersRegistered(): Boolean {
        return momentsChangedCallbacks.isNotEmpty() ||
            selectedMomentChangedEventCallbacks.isNotEmpty() ||
            selectedMomentContentsChangedCallbacks.isNotEmpty()
    }

    /**
     * A supported HearThrough with mode and level plus an unsupported SideTone yields "Feature
     * list:[\nHearThrough: supported - [ Mode, Level ], \nSideTone: not supported]" through
     * List.toString. A null moment appends "null".
     */
    private fun getSupportedFeatureList(moment: Moment?): String {
        return buildString {
            append("Feature list:")
            append(
                moment?.features?.map { feature ->
                    val details = when (feature) {
                        is HearThrough -> " - [ " +
                            (if (feature.mode != null) "Mode" else "") +
                            (if (feature.levelPercentage != null) ", Level" else "") + " ]"

                        is SideTone -> " - [ " +
                            (if (feature.levelPercentage != null) "Level" else "") + " ]"

                        else -> ""
                    }
                    buildString {
                        append("\n")
                        append(feature.javaClass.simpleName)
                        append(": ")
                        append(
                            if (feature.supported) {
                                "supported$details"
                            } else {
                                "not supported"
                            }
                        )
                    }
                }?.toString()
            )
        }
    }

    /**
     * With no headset, nothing is logged. An id that differs from the current selection is a
     * switch and is logged as usage. Otherwise, and only when an origin is given, deepDiff of the
     * EditedMomentConfig JSON for the incoming and stored moments yields the changed settings, and
     * each one is logged.
     */
    private fun logMomentUpdated(moment: Moment, origin: SettingChangeOrigin?) {
        val headset = connectedHeadset ?: return

        // Logs if the Moment has been selected
        if (moment.id != selectedMoment?.id) {
            Analytics.logMomentUsed(
                headset,
                moment,
                providedMoments.firstOrNull { it.id == moment.id }
            )
            return
        }

        // Logs the changed settings of an edited Moment
        origin?.let {
            val changedMoment = GsonManager.getGson().toJsonTree(EditedMomentConfig.from(moment)).asJsonObject
            val cachedMoment = GsonManager.getGson().toJsonTree(
                EditedMomentConfig.from(
                    momentList.let {
                        val index = it.indexOfFirst { it.id == moment.id }
                        it[index]
                    }
                )
            ).asJsonObject
            deepDiff(changedMoment, cachedMoment).forEach { changedSettingName ->
                Analytics.logMomentSettingChanged(
                    headset,
                    moment.id,
                    changedSettingName,
                    origin
                )
            }
        }
    }

    /**
     * Plays the prompt only when the selected moment itself has prompts enabled, and provides no
     * end callback.
     */
    override fun announceCurrentMoment() {
        selectedMoment?.let { moment ->
            if (moment.headsetPrompts.enabled == true) {
                val promptFile = momentPromptFileProvider.getPromptFile(moment.promptKey, Locale.getDefault())
                soundPlayer.play(promptFile) {}
            }
        }
    }

    @Suppress("TooManyFunctions")
    companion object {
        const val HEADSET_DISCONNECT_DELAY = 1000L
        fun createEngine(
            runLaterThingy: RunLaterThingy,
            context: Context,
            headsetPreferences: HeadsetPreferences,
            headsetManager: HeadsetManager,
        ) = MomentsManager(
            runLaterThingy,
            context,
            headsetPreferences,
            headsetManager
        )
    }
}
