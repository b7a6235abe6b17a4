/*
 * Presents the headset's button-control tables as per-context configurations of button, gesture
 * and selected action, for media, incoming-call and ongoing-call contexts. Construction starts a
 * coroutine that loads the supported-action lists and then the current tables off the UI
 * dispatcher, and then publishes them on it. A device listener and the write methods keep three
 * cached configurations current. Subscribers of a context receive that context's cache on every
 * change. Each write is a read-modify-write of one whole device table, and default tables for the
 * media context are adjusted by the button control state and the selected voice assistant.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlActions
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The two dispatchers are constructor parameters with IO and Main defaults, so they can be
 * replaced with test dispatchers; device reads run on ioDispatcher during construction, and
 * subscriber callbacks are dispatched on uiDispatcher by init, clearSettingsCache and
 * resetConfiguration.
 */
class GaiaDeviceMyControlsHandler(
    private val gaiaDevice: GaiaDevice,
    private val featureSupportHandler: FeatureSupportHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : MyControlsHandler {
    /**
     * Each CopyOnWriteArraySet iterates over a snapshot, so a callback may subscribe or
     * unsubscribe while a notification loop is running without breaking the loop. Adding the same
     * function value twice keeps one entry.
     */
    private val mediaContextSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()
    private val incomingCallsContextSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()
    private val ongoingCallsSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()
    /**
     * Each cache stays null until a table read for its context succeeds, and a later failed
     * re-read sets it back to null. publishChange and subscribeToConfigurationChanges send nothing
     * while a cache is null.
     */
    private var mediaContextConfiguration: MyControlsConfiguration? = null
    private var incomingCallsContextConfiguration: MyControlsConfiguration? = null
    private var ongoingCallsContextConfiguration: MyControlsConfiguration? = null

    // Lists of the actions the device supports per context.
    private val supportedActionListForMedia: MutableList<Action> = mutableListOf()
    /**
     * These lists stay empty until fetchMyControlsSupportedActionsLists fills them. A
     * configuration built before that has empty possibleActions.
     */
    private val supportedActionListForIncomingCalls: MutableList<Action> = mutableListOf()
    private val supportedActionListForActiveCalls: MutableList<Action> = mutableListOf()

    // Function to map control actions to generic actions
    private fun controlActionsToAction(controlActions: ControlActions): Action = when (controlActions) {
        // Media Context Actions

        ControlActions.NO_FUNCTIONALITY_FOR_MEDIA -> Action(
            "MEDIA_CONTEXT_NONE",
        )

        // Every branch yields an Action named with one of the same strings that toAction and toInt
        // use, so an action from a supported list compares equal to one built from a table entry
        // that has the same name.
        ControlActions.PLAY_PAUSE -> Action(
            "MEDIA_CONTEXT_PLAY_PAUSE",
        )

        ControlActions.NEXT_TRACK -> Action(
            "MEDIA_CONTEXT_NEXT",
        )

        ControlActions.PREVIOUS_TRACK -> Action(
            "MEDIA_CONTEXT_PREVIOUS",
        )

        ControlActions.VOICE_ASSISTANT -> Action(
            "MEDIA_CONTEXT_VOICE_ASSISTANT",
        )

        ControlActions.SOUND_MODES -> Action(
            "MEDIA_CONTEXT_SOUND_MODES",
        )

        // Incoming Context Actions
        ControlActions.NO_FUNCTIONALITY_INCOMING_CALLS -> Action(
            "INCOMING_CONTEXT_NONE",
        )

        ControlActions.REJECT_INCOMING_CALL -> Action(
            "INCOMING_CONTEXT_REJECT_CALL",
        )

        ControlActions.ACCEPT_INCOMING_CALL -> Action(
            "INCOMING_CONTEXT_ACCEPT_END_CALL",
        )

        ControlActions.ACCEPT_INCOMING_CALL_AND_HOLD -> Action(
            "INCOMING_CONTEXT_HOLD_CALL",
        )

        ControlActions.MUTE_UNMUTE_MICROPHONE -> Action(
            "INCOMING_CONTEXT_MUTE",
        )

        ControlActions.SIDETONE_ON_OFF_INCOMING_CALL -> Action(
            "INCOMING_CONTEXT_SIDETONE",
        )

        // Ongoing Context Actions
        ControlActions.NO_FUNCTIONALITY_ACTIVE_CALLS -> Action(
            "ONGOING_CONTEXT_NONE",
        )

        ControlActions.END_ACTIVE_CALL -> Action(
            "ONGOING_CONTEXT_END_ONGOING_CALL",
        )

        ControlActions.HOLD_ACTIVE_CALL -> Action(
            "ONGOING_CONTEXT_HOLD_ONGOING_CALL",
        )

        ControlActions.MUTE_UNMUTE_ONGOING_CALL -> Action(
            "ONGOING_CONTEXT_MUTE",
        )

        ControlActions.SIDETONE_ON_OFF_ACTIVE_CALL -> Action(
            "ONGOING_CONTEXT_SIDETONE",
        )
    }

    /**
     * Reads the media, incoming-call and active-call lists one after another. On success, each
     * read clears its list and refills it in device order. A failed read leaves that context's
     * list as it was, and the later reads still run.
     */
    private suspend fun fetchMyControlsSupportedActionsLists() {
        // Media
        gaiaDevice.getMyControlsSupportedActionsList(ControlType.MEDIA_CONTROL).onSuccess { actions ->
            supportedActionListForMedia.clear()
            // When supportedActionsList is null, the list stays empty after the clear above.
            actions.supportedActionsList?.forEach { action ->
                supportedActionListForMedia.add(controlActionsToAction(action))
            }
        }.onFailure { exception ->
            Result.Error("Failed to getMyControlsSupportedActionsList(ControlType.MEDIA_CONTROL): ${exception.message}")
        }

        // Incoming Calls
        gaiaDevice.getMyControlsSupportedActionsList(ControlType.INCOMING_CALLS).onSuccess { actions ->
            supportedActionListForIncomingCalls.clear()
            actions.supportedActionsList?.forEach { action ->
                supportedActionListForIncomingCalls.add(controlActionsToAction(action))
            }
        }.onFailure { exception ->
            Result.Error("Failed to getMyControlsSupportedActionsList(ControlType.INCOMING_CALLS): ${exception.message}")
        }

        // Active Calls
        gaiaDevice.getMyControlsSupportedActionsList(ControlType.ACTIVE_CALLS).onSuccess { actions ->
            supportedActionListForActiveCalls.clear()
            actions.supportedActionsList?.forEach { action ->
                supportedActionListForActiveCalls.add(controlActionsToAction(action))
            }
        }.onFailure { exception ->
            Result.Error("Failed to getMyControlsSupportedActionsList(ControlType.ACTIVE_CALLS): ${exception.message}")
        }
    }

    /**
     * Copies the table and passes each of the six press slots through
     * setVoiceAssistantActionToNoneOrDefault. For example, a default doublePressLeftEarbud equal
     * to VOICE_ASSISTANT.id becomes NO_FUNCTIONALITY_FOR_MEDIA.id, and a slot holding any other id
     * keeps it. controlType is carried over unchanged.
     */
    private fun getBistoDefaultMediaControls(gaiaDeviceGetDefaultMyControlTable: MyControlTable): MyControlTable {
        return gaiaDeviceGetDefaultMyControlTable.copy(
            controlType = gaiaDeviceGetDefaultMyControlTable.controlType,
            singlePressLeftEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.singlePressLeftEarbud),
            singlePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.singlePressRightEarbud),
            doublePressLeftEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.doublePressLeftEarbud),
            doublePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.doublePressRightEarbud),
            triplePressLeftEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.triplePressLeftEarbud),
            triplePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.triplePressRightEarbud),
        )
    }

    /**
     * Differs from getBistoDefaultMediaControls only on the left earbud. The double press is
     * forced to VOICE_ASSISTANT.id and the triple press to NO_FUNCTIONALITY_FOR_MEDIA.id, whatever
     * the default table held. The single press and all three right-earbud slots are stripped of
     * the voice-assistant action.
     */
    private fun getSpotifyDefaultMediaControls(gaiaDeviceGetDefaultMyControlTable: MyControlTable): MyControlTable {
        return gaiaDeviceGetDefaultMyControlTable.copy(
            controlType = gaiaDeviceGetDefaultMyControlTable.controlType,
            singlePressLeftEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.singlePressLeftEarbud),
            singlePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.singlePressRightEarbud),
            doublePressLeftEarbud = ControlActions.VOICE_ASSISTANT.id,
            doublePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.doublePressRightEarbud),
            triplePressLeftEarbud = ControlActions.NO_FUNCTIONALITY_FOR_MEDIA.id,
            triplePressRightEarbud = setVoiceAssistantActionToNoneOrDefault(gaiaDeviceGetDefaultMyControlTable.triplePressRightEarbud),
        )
    }

    init {
        // The scope is created here and is not kept in a field, so this load cannot be cancelled
        // from the handler.
        CoroutineScope(uiDispatcher).launch {
            withContext(ioDispatcher) {
                // Must run before the three reads below, because getConfiguration copies the
                // supported lists into possibleActions at the time it is called.
                fetchMyControlsSupportedActionsLists()
                // successOrNull turns a failed read into null. That context's subscribers then get
                // nothing from the publish that follows.
                mediaContextConfiguration = getConfiguration(MyControlsHandler.Context.Media).successOrNull()
                incomingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.IncomingCalls).successOrNull()
                ongoingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.OngoingCalls).successOrNull()
            }
            // Runs back on uiDispatcher after the IO block. It reaches only subscribers registered
            // by now. Later subscribers get the cached value from subscribeToConfigurationChanges.
            publishChange(MyControlsHandler.Context.Media)
            publishChange(MyControlsHandler.Context.IncomingCalls)
            publishChange(MyControlsHandler.Context.OngoingCalls)
        }
        // Registered synchronously, before the coroutine above has finished. A table pushed early
        // is converted with whatever the supported lists hold at that moment.
        gaiaDevice.addMyControlTableChangedListener(::onMyControlTableStatusChanged)
    }

    /**
     * Chooses the context by comparing the table's controlType with each ControlType id. A table
     * whose controlType matches none of the three is ignored. The cache and every subscriber get
     * separately built but equal configurations.
     */
    private fun onMyControlTableStatusChanged(myControls: MyControlTable) {
        when (myControls.controlType) {
            ControlType.MEDIA_CONTROL.id -> {
                mediaContextConfiguration = toMyControlsConfiguration(myControls, supportedActionListForMedia)
                mediaContextSubscribers.forEach {
                    it.invoke(toMyControlsConfiguration(myControls, supportedActionListForMedia))
                }
            }
            ControlType.INCOMING_CALLS.id -> {
                incomingCallsContextConfiguration =
                    toMyControlsConfiguration(myControls, supportedActionListForIncomingCalls)
                incomingCallsContextSubscribers.forEach {
                    it.invoke(toMyControlsConfiguration(myControls, supportedActionListForIncomingCalls))
                }
            }
            ControlType.ACTIVE_CALLS.id -> {
                ongoingCallsContextConfiguration =
                    toMyControlsConfiguration(myControls, supportedActionListForActiveCalls)
                ongoingCallsSubscribers.forEach {
                    it.invoke(toMyControlsConfiguration(myControls, supportedActionListForActiveCalls))
                }
            }
        }
    }

    /**
     * Reads the cache when it is called, not when a change was made. When that cache is null, no
     * subscriber is called. Otherwise every subscriber of the context receives the same instance.
     */
    private fun publishChange(context: MyControlsHandler.Context) {
        when (context) {
            MyControlsHandler.Context.Media ->
                mediaContextSubscribers.forEach { fe ->
                    mediaContextConfiguration?.let { fe.invoke(it) }
                }
            MyControlsHandler.Context.IncomingCalls ->
                incomingCallsContextSubscribers.forEach { fe ->
                    incomingCallsContextConfiguration?.let { fe.invoke(it) }
                }
            MyControlsHandler.Context.OngoingCalls ->
                ongoingCallsSubscribers.forEach { fe ->
                    ongoingCallsContextConfiguration?.let { fe.invoke(it) }
                }
        }
    }

    /**
     * Changes only the one id that equals VOICE_ASSISTANT.id. For example, a slot holding
     * VOICE_ASSISTANT.id returns NO_FUNCTIONALITY_FOR_MEDIA.id, and any other value, valid or not,
     * is returned unchanged.
     */
    private fun setVoiceAssistantActionToNoneOrDefault(defaultAction: Int) =
        if (defaultAction == ControlActions.VOICE_ASSISTANT.id) {
            // if the default action is set to VOICE_ASSISTANT then change it to NO_FUNCTIONALITY_FOR_MEDIA
            ControlActions.NO_FUNCTIONALITY_FOR_MEDIA.id
        } else {
            // if it is anything else just return the default action
            defaultAction
        }

    /**
     * Turns a table slot value into an Action. Values 0 to 5 are media actions, 6 to 11
     * incoming-call actions and 12 to 16 ongoing-call actions. Any other value, such as 17 or -1,
     * falls back to MEDIA_CONTEXT_NONE, so writing it back through toInt stores 0.
     */
    private fun toAction(controlSettingsId: Int): Action {
        return when (controlSettingsId) {
            0 -> Action("MEDIA_CONTEXT_NONE")
            1 -> Action("MEDIA_CONTEXT_PLAY_PAUSE")
            2 -> Action("MEDIA_CONTEXT_NEXT")
            3 -> Action("MEDIA_CONTEXT_PREVIOUS")
            4 -> Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
            5 -> Action("MEDIA_CONTEXT_SOUND_MODES")
            6 -> Action("INCOMING_CONTEXT_NONE")
            7 -> Action("INCOMING_CONTEXT_REJECT_CALL")
            8 -> Action("INCOMING_CONTEXT_ACCEPT_END_CALL")
            9 -> Action("INCOMING_CONTEXT_HOLD_CALL")
            10 -> Action("INCOMING_CONTEXT_MUTE")
            11 -> Action("INCOMING_CONTEXT_SIDETONE")
            12 -> Action("ONGOING_CONTEXT_NONE")
            13 -> Action("ONGOING_CONTEXT_END_ONGOING_CALL")
            14 -> Action("ONGOING_CONTEXT_HOLD_ONGOING_CALL")
            15 -> Action("ONGOING_CONTEXT_MUTE")
            16 -> Action("ONGOING_CONTEXT_SIDETONE")
            else -> {
                // If the controlSettingsId is not recognized, default to a generic action.
                Action("MEDIA_CONTEXT_NONE")
            }
        }
    }

    /**
     * Inverse of toAction. Each branch compares the argument with equals against a newly built
     * Action, so matching relies on Action's equality. For example,
     * Action("INCOMING_CONTEXT_MUTE") gives 10, and toAction(10) gives that name back. An
     * unmatched action gives 0.
     */
    private fun toInt(action: Action): Int {
        return when (action) {
            Action("MEDIA_CONTEXT_NONE") -> 0
            Action("MEDIA_CONTEXT_PLAY_PAUSE") -> 1
            Action("MEDIA_CONTEXT_NEXT") -> 2
            Action("MEDIA_CONTEXT_PREVIOUS") -> 3
            Action("MEDIA_CONTEXT_VOICE_ASSISTANT") -> 4
            Action("MEDIA_CONTEXT_SOUND_MODES") -> 5

            Action("INCOMING_CONTEXT_NONE") -> 6
            Action("INCOMING_CONTEXT_REJECT_CALL") -> 7
            Action("INCOMING_CONTEXT_ACCEPT_END_CALL") -> 8
            Action("INCOMING_CONTEXT_HOLD_CALL") -> 9
            Action("INCOMING_CONTEXT_MUTE") -> 10
            Action("INCOMING_CONTEXT_SIDETONE") -> 11

            Action("ONGOING_CONTEXT_NONE") -> 12
            Action("ONGOING_CONTEXT_END_ONGOING_CALL") -> 13
            Action("ONGOING_CONTEXT_HOLD_ONGOING_CALL") -> 14
            Action("ONGOING_CONTEXT_MUTE") -> 15
            Action("ONGOING_CONTEXT_SIDETONE") -> 16
            else -> {
                // If the action is not recognized, default to the mediaContextNone.
                0
            }
        }
    }

    /**
     * Builds exactly six entries, one per earbud and gesture, each taking its selectedAction from
     * the matching slot through toAction. All six share the possibleActions list passed in, so the
     * caller decides whether that is a copy or one of the supported-list fields.
     */
    private fun toMyControlsConfiguration(
        controlSettings: MyControlTable,
        supportedActionList: List<Action>,
    ): MyControlsConfiguration {
        // The list order is left single, double and triple, then right single, double and triple.
        // setButtonConfiguration may later move an entry to the end.
        val buttonConfigurations = mutableListOf<ButtonConfiguration>()

        // Map each press type to a corresponding button type and gesture
        val leftSingleTap = ButtonConfiguration(
            button = Button.LEFT,
            gesture = Gesture.SINGLE_TAP,
            selectedAction = toAction(controlSettings.singlePressLeftEarbud),
            possibleActions = supportedActionList,
        )

        val leftDoubleTap = ButtonConfiguration(
            button = Button.LEFT,
            gesture = Gesture.DOUBLE_TAP,
            selectedAction = toAction(controlSettings.doublePressLeftEarbud),
            possibleActions = supportedActionList,
        )

        val leftTripleTap = ButtonConfiguration(
            button = Button.LEFT,
            gesture = Gesture.TRIPLE_TAP,
            selectedAction = toAction(controlSettings.triplePressLeftEarbud),
            possibleActions = supportedActionList,
        )

        val rightSingleTap = ButtonConfiguration(
            button = Button.RIGHT,
            gesture = Gesture.SINGLE_TAP,
            selectedAction = toAction(controlSettings.singlePressRightEarbud),
            possibleActions = supportedActionList,
        )

        val rightDoubleTap = ButtonConfiguration(
            button = Button.RIGHT,
            gesture = Gesture.DOUBLE_TAP,
            selectedAction = toAction(controlSettings.doublePressRightEarbud),
            possibleActions = supportedActionList,
        )

        val rightTripleTap = ButtonConfiguration(
            button = Button.RIGHT,
            gesture = Gesture.TRIPLE_TAP,
            selectedAction = toAction(controlSettings.triplePressRightEarbud),
            possibleActions = supportedActionList,
        )
        // Add all button configurations to the list
        buttonConfigurations.add(leftSingleTap)
        // Appends in a fixed order. Subscribers that read entries by position see this order until
        // an entry is replaced.
        buttonConfigurations.add(leftDoubleTap)
        buttonConfigurations.add(leftTripleTap)
        buttonConfigurations.add(rightSingleTap)
        buttonConfigurations.add(rightDoubleTap)
        buttonConfigurations.add(rightTripleTap)

        // Only the button configurations are passed. The table's controlType does not appear in
        // the result.
        return MyControlsConfiguration(buttonConfigurations)
    }

    /**
     * Returns a copy of the table with exactly one slot replaced, chosen by button and gesture.
     * The other five slots and controlType are kept. For example, RIGHT with DOUBLE_TAP and
     * Action("MEDIA_CONTEXT_NEXT") sets doublePressRightEarbud to 2. The nested when expressions
     * cover every Button and Gesture value without an else branch.
     */
    private fun updateMyControlTable(
        buttonConfiguration: ButtonConfiguration,
        controlSettings: MyControlTable,
    ): MyControlTable {
        // Adding a Button or Gesture value makes these when expressions fail to compile until a
        // branch for it is added.
        return when (buttonConfiguration.button) {
            Button.LEFT -> when (buttonConfiguration.gesture) {
                Gesture.SINGLE_TAP -> {
                    controlSettings.copy(
                        singlePressLeftEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
                Gesture.DOUBLE_TAP -> {
                    controlSettings.copy(
                        doublePressLeftEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
                Gesture.TRIPLE_TAP -> {
                    controlSettings.copy(
                        triplePressLeftEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
            }
            Button.RIGHT -> when (buttonConfiguration.gesture) {
                Gesture.SINGLE_TAP -> {
                    controlSettings.copy(
                        singlePressRightEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
                Gesture.DOUBLE_TAP -> {
                    controlSettings.copy(
                        doublePressRightEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
                Gesture.TRIPLE_TAP -> {
                    controlSettings.copy(
                        triplePressRightEarbud = toInt(buttonConfiguration.selectedAction),
                    )
                }
            }
        }
    }

    /**
     * Copies the list into a new mutable list, lets modify change the copy, and returns it. The
     * receiver list is left as it was. Because this extension is a member of the handler, it
     * resolves only where the handler is in scope, as in setButtonConfiguration.
     */
    fun <T> List<T>.copy(modify: (MutableList<T>) -> Unit): List<T> {
        val newList = this.toMutableList()
        modify(newList)
        return newList
    }

    /**
     * Reads the device's current table for the context and changes one slot through
     * updateMyControlTable. It then sends the whole table back with setCurrentMyControlTable. It
     * does not touch the cache or notify anyone; setButtonConfiguration does that.
     */
    private suspend fun updateSettingForButtonConfiguration(
        context: MyControlsHandler.Context,
        buttonConfiguration: ButtonConfiguration,
    ): Result<Unit> {
        // Context to table mapping: Media reads MEDIA_CONTROL, IncomingCalls reads INCOMING_CALLS
        // and OngoingCalls reads ACTIVE_CALLS. The same mapping appears in every method below that
        // reads or resets a table.
        val getCurrentMyControlTableResult = when (context) {
            MyControlsHandler.Context.Media ->
                gaiaDevice.getCurrentMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls ->
                gaiaDevice.getCurrentMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls ->
                gaiaDevice.getCurrentMyControlTable(ControlType.ACTIVE_CALLS)
        }

        val error = getCurrentMyControlTableResult.exceptionOrNull()
        if (error != null) {
            Result.Error("Failed to getCurrentMyControlTable: ${error.message}")
        }

        // When the read failed, getOrNull gives null and the method returns here with this plain
        // message, without calling the device again.
        val getCurrentMyControlTableResultResolved =
            getCurrentMyControlTableResult.getOrNull() ?: return Result.Error("Failed to getCurrentMyControlTable")
        val updateMyControlTableResolved =
            updateMyControlTable(buttonConfiguration, getCurrentMyControlTableResultResolved) ?: return Result.Error(
                "Failed to updateMyControlTable",
            )

        // The write covers all six slots, so any slot whose value was changed on the device after
        // the read above is replaced by the value that was read.
        val setCurrentMyControlTableResult = gaiaDevice.setCurrentMyControlTable(updateMyControlTableResolved)
        val errorSetMyControlsTable = setCurrentMyControlTableResult.exceptionOrNull()

        // Success only means the device write reported no exception. The written table is not read
        // back.
        return if (errorSetMyControlsTable == null) {
            Result.Success(Unit)
        } else {
            Result.Error("Failed to setCurrentMyControlTable: ${errorSetMyControlsTable.message}")
        }
    }

    /**
     * Re-reads the three current tables in the caller's context and replaces all three caches,
     * with null for any read that fails. The supported lists are not re-fetched. Subscribers are
     * then notified on uiDispatcher in the order media, incoming, ongoing.
     */
    override suspend fun clearSettingsCache() {
        mediaContextConfiguration = getConfiguration(MyControlsHandler.Context.Media).successOrNull()
        incomingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.IncomingCalls).successOrNull()
        ongoingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.OngoingCalls).successOrNull()
        withContext(uiDispatcher) {
            publishChange(MyControlsHandler.Context.Media)
            publishChange(MyControlsHandler.Context.IncomingCalls)
            publishChange(MyControlsHandler.Context.OngoingCalls)
        }
    }

    /**
     * Builds a configuration from the device's current table. It takes a local copy of the
     * context's supported list, so a later re-fetch does not change a list already returned. It
     * neither updates the cache nor notifies subscribers.
     */
    override suspend fun getConfiguration(context: MyControlsHandler.Context): Result<MyControlsConfiguration> {
        val localSupportedActionList: MutableList<Action> = mutableListOf()
        when (context) {
            MyControlsHandler.Context.Media ->
                localSupportedActionList.addAll(supportedActionListForMedia)
            MyControlsHandler.Context.IncomingCalls ->
                localSupportedActionList.addAll(supportedActionListForIncomingCalls)
            MyControlsHandler.Context.OngoingCalls ->
                localSupportedActionList.addAll(supportedActionListForActiveCalls)
        }
        val getMyControlTableResult = when (context) {
            MyControlsHandler.Context.Media -> gaiaDevice.getCurrentMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls -> gaiaDevice.getCurrentMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls -> gaiaDevice.getCurrentMyControlTable(ControlType.ACTIVE_CALLS)
        }
        getMyControlTableResult.exceptionOrNull()?.let { e ->
            Result.Error("Failed to getCurrentMyControlTable: ${e.message}")
        } ?: run {
            // Only reached when exceptionOrNull was null, so getOrThrow here returns the table.
            val myControlTable = getMyControlTableResult.getOrThrow()
            return Result.Success(toMyControlsConfiguration(myControlTable, localSupportedActionList))
        }
        // Reached only when the table read failed.
        return Result.Error("Failed to getConfiguration.")
    }

    /**
     * Builds, without writing anything to the device or the cache, the configuration the context
     * would have after resetConfiguration. Failed reads of the voice assistant or the button
     * control state become null, which leads to the unadjusted default table.
     */
    override suspend fun getDefaultConfiguration(context: MyControlsHandler.Context): Result<MyControlsConfiguration> {
        // The selected voice assistant and the button control state decide the default actions.
        val defaultVoiceAssistant = gaiaDevice.getSelectedVoiceAssistant().getOrNull()
        // Read before the default table, so both values apply to the media branch below.
        val defaultButtonControlState = gaiaDevice.getButtonControlState().getOrNull()

        val localSupportedActionList: MutableList<Action> = mutableListOf()
        when (context) {
            MyControlsHandler.Context.Media ->
                localSupportedActionList.addAll(supportedActionListForMedia)
            MyControlsHandler.Context.IncomingCalls ->
                localSupportedActionList.addAll(supportedActionListForIncomingCalls)
            MyControlsHandler.Context.OngoingCalls ->
                localSupportedActionList.addAll(supportedActionListForActiveCalls)
        }
        val getMyControlTableResult = when (context) {
            MyControlsHandler.Context.Media ->
                gaiaDevice.getDefaultMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.ACTIVE_CALLS)
        }
        getMyControlTableResult.exceptionOrNull()?.let { e ->
            return Result.Error("Failed to getDefaultConfiguration: ${e.message}")
        } ?: run {
            val myControlTable = getMyControlTableResult.getOrThrow()
            return when (context) {
                // For media only: VOICE_ASSISTANT state with assistant GAA uses
                // getBistoDefaultMediaControls. SPOTIFY_ONE_TOUCH uses
                // getSpotifyDefaultMediaControls whatever the assistant. Any other state, null
                // included, keeps the device default.
                MyControlsHandler.Context.Media -> when (defaultButtonControlState) {
                    ButtonControlState.VOICE_ASSISTANT ->
                        if (defaultVoiceAssistant == VoiceAssistant.GAA) {
                            Result.Success(toMyControlsConfiguration(getBistoDefaultMediaControls(myControlTable), localSupportedActionList))
                        } else {
                            Result.Success(toMyControlsConfiguration(myControlTable, localSupportedActionList))
                        }
                    ButtonControlState.SPOTIFY_ONE_TOUCH ->
                        Result.Success(toMyControlsConfiguration(getSpotifyDefaultMediaControls(myControlTable), localSupportedActionList))
                    else -> Result.Success(toMyControlsConfiguration(myControlTable, localSupportedActionList))
                }
                // The call contexts always use the device default table as it is.
                MyControlsHandler.Context.IncomingCalls ->
                    Result.Success(toMyControlsConfiguration(myControlTable, localSupportedActionList))
                MyControlsHandler.Context.OngoingCalls ->
                    Result.Success(toMyControlsConfiguration(myControlTable, localSupportedActionList))
            }
        }
    }

    /**
     * Compares only the six press slots of the current table with the adjusted default table;
     * controlType is not compared. Failed reads become null through getOrNull, and the null case
     * is handled by the comparison below.
     */
    override suspend fun isDefaultConfiguration(context: MyControlsHandler.Context): Boolean {
        // The selected voice assistant and the button control state decide the default actions.
        val defaultVoiceAssistant = gaiaDevice.getSelectedVoiceAssistant().getOrNull()
        val defaultButtonControlState = gaiaDevice.getButtonControlState().getOrNull()

        val currentMyControlTableObject = when (context) {
            MyControlsHandler.Context.Media ->
                gaiaDevice.getCurrentMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls ->
                gaiaDevice.getCurrentMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls ->
                gaiaDevice.getCurrentMyControlTable(ControlType.ACTIVE_CALLS)
        }.getOrNull()
        val defaultMyControlTableObject = when (context) {
            MyControlsHandler.Context.Media ->
                gaiaDevice.getDefaultMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.ACTIVE_CALLS)
        }.getOrNull()?.let { controlTable ->
            when (defaultButtonControlState) {
                // The adjusted default is chosen here by button control state and assistant alone.
                // Unlike getDefaultConfiguration, the SPOTIFY_ONE_TOUCH branch uses
                // getSpotifyDefaultMediaControls only when the assistant is GAA.
                ButtonControlState.VOICE_ASSISTANT ->
                    if (defaultVoiceAssistant == VoiceAssistant.GAA) {
                        getBistoDefaultMediaControls(controlTable)
                    } else {
                        controlTable
                    }
                ButtonControlState.SPOTIFY_ONE_TOUCH ->
                    if (defaultVoiceAssistant == VoiceAssistant.GAA) {
                        getSpotifyDefaultMediaControls(controlTable)
                    } else {
                        controlTable
                    }
                else -> controlTable
            }
        }

        // If the default table read fails, the default side is null. The result is then true
        // only when the current side is also null.
        return (currentMyControlTableObject?.singlePressLeftEarbud == defaultMyControlTableObject?.singlePressLeftEarbud &&
            currentMyControlTableObject?.singlePressRightEarbud == defaultMyControlTableObject?.singlePressRightEarbud &&
            currentMyControlTableObject?.doublePressLeftEarbud == defaultMyControlTableObject?.doublePressLeftEarbud &&
            currentMyControlTableObject?.doublePressRightEarbud == defaultMyControlTableObject?.doublePressRightEarbud &&
            currentMyControlTableObject?.triplePressLeftEarbud == defaultMyControlTableObject?.triplePressLeftEarbud &&
            currentMyControlTableObject?.triplePressRightEarbud == defaultMyControlTableObject?.triplePressRightEarbud)
    }

    /**
     * Passes through the feature-support answer. The success value and the error exception are
     * passed on as they are.
     */
    override suspend fun isSupported(): Result<Boolean> = when (val result = featureSupportHandler.isMyControlsSupported()) {
        is Result.Success -> Result.Success(result.value)
        is Result.Error -> Result.Error(result.exception)
    }

    /**
     * Writes the default table for the context to the device and then updates the cache and
     * subscribers. For media, the table is first adjusted by the button control state and the
     * voice assistant, as in getDefaultConfiguration.
     */
    override suspend fun resetConfiguration(context: MyControlsHandler.Context): Result<Unit> {
        // The selected voice assistant and the button control state decide the default actions.
        val defaultVoiceAssistant = gaiaDevice.getSelectedVoiceAssistant().getOrNull()
        val defaultButtonControlState = gaiaDevice.getButtonControlState().getOrNull()

        // A copy of the supported list taken before the device calls, used for the cached
        // configuration built after a successful write.
        val localSupportedActionList: MutableList<Action> = mutableListOf()
        when (context) {
            MyControlsHandler.Context.Media ->
                localSupportedActionList.addAll(supportedActionListForMedia)
            MyControlsHandler.Context.IncomingCalls ->
                localSupportedActionList.addAll(supportedActionListForIncomingCalls)
            MyControlsHandler.Context.OngoingCalls ->
                localSupportedActionList.addAll(supportedActionListForActiveCalls)
        }

        val getDefaultMyControlTableResult = when (context) {
            MyControlsHandler.Context.Media ->
                gaiaDevice.getDefaultMyControlTable(ControlType.MEDIA_CONTROL)
            MyControlsHandler.Context.IncomingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.INCOMING_CALLS)
            MyControlsHandler.Context.OngoingCalls ->
                gaiaDevice.getDefaultMyControlTable(ControlType.ACTIVE_CALLS)
        }

        getDefaultMyControlTableResult.exceptionOrNull()?.let { e ->
            // Handle error case while fetching the default table
            Result.Error("Failed to getDefaultMyControlTable: ${e.message}")
            // A failed default-table read ends here, before anything is written to the device and
            // without touching the cache.
            return Result.Error("Failed to resetConfiguration.")
        } ?: run {
            // Extract the default table on success
            val defaultMyControlTable = getDefaultMyControlTableResult.getOrThrow()

            // Reset the configuration with the default table
            var sentMyControlTable = defaultMyControlTable
            // sentMyControlTable starts as the raw default. The also blocks replace it with the
            // adjusted table only on the two adjusted branches, so the cache built later matches
            // what was actually written.
            val setMyControlTableResult = when (context) {
                MyControlsHandler.Context.Media -> when (defaultButtonControlState) {
                    ButtonControlState.VOICE_ASSISTANT ->
                        if (defaultVoiceAssistant ==
                            VoiceAssistant.GAA
                        ) {
                            gaiaDevice.setCurrentMyControlTable(getBistoDefaultMediaControls(defaultMyControlTable).also { sentMyControlTable = it })
                        } else {
                            gaiaDevice.setCurrentMyControlTable(defaultMyControlTable)
                        }
                    ButtonControlState.SPOTIFY_ONE_TOUCH ->
                        gaiaDevice.setCurrentMyControlTable(getSpotifyDefaultMediaControls(defaultMyControlTable).also { sentMyControlTable = it })
                    else -> gaiaDevice.setCurrentMyControlTable(defaultMyControlTable)
                }
                MyControlsHandler.Context.IncomingCalls ->
                    gaiaDevice.setCurrentMyControlTable(defaultMyControlTable)
                MyControlsHandler.Context.OngoingCalls ->
                    gaiaDevice.setCurrentMyControlTable(defaultMyControlTable)
            }
            // A failed write returns here, leaving the cache and subscribers unchanged.
            setMyControlTableResult.exceptionOrNull()?.let { e ->
                return Result.Error("Failed to setCurrentMyControlTable: ${e.message}")
            } ?: run {
                // The table that was sent. For the two call contexts it equals
                // defaultMyControlTable, which those branches use directly.
                val result = sentMyControlTable
                when (context) {
                    MyControlsHandler.Context.Media ->
                        mediaContextConfiguration = toMyControlsConfiguration(result, localSupportedActionList)
                    MyControlsHandler.Context.IncomingCalls ->
                        incomingCallsContextConfiguration =
                            toMyControlsConfiguration(defaultMyControlTable, localSupportedActionList)
                    MyControlsHandler.Context.OngoingCalls ->
                        ongoingCallsContextConfiguration =
                            toMyControlsConfiguration(defaultMyControlTable, localSupportedActionList)
                }
                // Notifies only this context's subscribers, on uiDispatcher, after the cache has
                // been set.
                withContext(uiDispatcher) {
                    publishChange(context)
                }
            }
            return Result.Success(Unit)
        }
    }

    /**
     * Writes one button and gesture assignment to the device. On success it patches the cached
     * configuration instead of re-reading the table. For example, with cached entries in the order
     * left single, double, triple, right single, double, triple, setting right single removes the
     * old right single entry and appends the new one, giving left single, double, triple, right
     * double, triple, new right single.
     */
    override suspend fun setButtonConfiguration(
        context: MyControlsHandler.Context,
        buttonConfiguration: ButtonConfiguration,
    ): Result<Unit> {
        val getResultOfUpdateSettings = updateSettingForButtonConfiguration(context, buttonConfiguration)
        val result: Result<Unit> = when (getResultOfUpdateSettings) {
            is Result.Success -> {
                when (context) {
                    MyControlsHandler.Context.Media -> {
                        // When the cache is null, let is skipped and the cache stays null. When
                        // buttonConfigurations is null, the cache becomes an empty list without
                        // the new entry.
                        mediaContextConfiguration =
                            mediaContextConfiguration?.let { controlsConfiguration ->
                                controlsConfiguration.copy(
                                    buttonConfigurations =
                                    controlsConfiguration.buttonConfigurations?.copy {
                                        // Matches on button and gesture only, so at most one old
                                        // entry per pair is expected. Any number of matches are
                                        // all removed before the single add.
                                        it.removeAll { oldButton ->
                                            oldButton.button == buttonConfiguration.button && oldButton.gesture == buttonConfiguration.gesture
                                        }
                                        it.add(buttonConfiguration)
                                    }
                                        ?: listOf(),
                                )
                            }
                    }
                    MyControlsHandler.Context.IncomingCalls -> {
                        incomingCallsContextConfiguration =
                            incomingCallsContextConfiguration?.let { controlsConfiguration ->
                                controlsConfiguration.copy(
                                    buttonConfigurations =
                                    controlsConfiguration.buttonConfigurations?.copy {
                                        it.removeAll { oldButton ->
                                            oldButton.button == buttonConfiguration.button && oldButton.gesture == buttonConfiguration.gesture
                                        }
                                        it.add(buttonConfiguration)
                                    }
                                        ?: listOf(),
                                )
                            }
                    }
                    MyControlsHandler.Context.OngoingCalls -> {
                        ongoingCallsContextConfiguration =
                            ongoingCallsContextConfiguration?.let { controlsConfiguration ->
                                controlsConfiguration.copy(
                                    buttonConfigurations =
                                    controlsConfiguration.buttonConfigurations?.copy {
                                        it.removeAll { oldButton ->
                                            oldButton.button == buttonConfiguration.button && oldButton.gesture == buttonConfiguration.gesture
                                        }
                                        it.add(buttonConfiguration)
                                    }
                                        ?: listOf(),
                                )
                            }
                    }
                }
                Result.Success(Unit)
            }
            is Result.Error -> {
                // The error keeps the exception from updateSettingForButtonConfiguration.
                Result.Error(getResultOfUpdateSettings.exception)
            }
        }
        // Runs after both success and failure, on the caller's dispatcher. After a failure,
        // subscribers receive the unchanged cache.
        publishChange(context)
        return result
    }

    /**
     * Adds the callback and then at once calls it, on the caller's thread, with the cached
     * configuration if there is one. Subscribing the same function value again keeps one set entry
     * but still triggers that immediate call.
     */
    override fun subscribeToConfigurationChanges(
        context: MyControlsHandler.Context,
        onChange: (MyControlsConfiguration) -> Unit,
    ) {
        when (context) {
            MyControlsHandler.Context.Media -> {
                mediaContextSubscribers.add(onChange)
                mediaContextConfiguration?.let {
                    onChange.invoke(it)
                }
            }
            MyControlsHandler.Context.IncomingCalls -> {
                incomingCallsContextSubscribers.add(onChange)
                incomingCallsContextConfiguration?.let {
                    onChange.invoke(it)
                }
            }
            MyControlsHandler.Context.OngoingCalls -> {
                ongoingCallsSubscribers.add(onChange)
                ongoingCallsContextConfiguration?.let {
                    onChange.invoke(it)
                }
            }
        }
    }

    /**
     * The set removes by equality, so the caller must pass the same function value that it
     * subscribed. Removing a callback that is not present does nothing.
     */
    override fun unsubscribeFromConfigurationChanges(
        context: MyControlsHandler.Context,
        onChange: (MyControlsConfiguration) -> Unit,
    ) {
        when (context) {
            MyControlsHandler.Context.Media -> {
                mediaContextSubscribers.remove(onChange)
            }
            MyControlsHandler.Context.IncomingCalls -> {
                incomingCallsContextSubscribers.remove(onChange)
            }
            MyControlsHandler.Context.OngoingCalls -> {
                ongoingCallsSubscribers.remove(onChange)
            }
        }
    }
}
