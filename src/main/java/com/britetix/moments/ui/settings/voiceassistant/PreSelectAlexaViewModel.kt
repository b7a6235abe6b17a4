/*
 * Turns the Alexa pre-selection screen's clicks and the data provider's state into one stream of
 * screen events. Yes and No clicks emit events directly, and No also records setup as skipped.
 * Selection and disconnect changes reach this stream through observers registered at construction.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.LiveEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class PreSelectAlexaViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: PreSelectAlexaDataProvider,
) : LifecycleViewModel(lifecycleOwner) {
    sealed class Event {
        object UseAlexa : Event()
        object DontUseAlexa : Event()
        object CloseScreen : Event()
        object StartSignIn : Event()
    }

    override val bindingLayoutRes: Int
        get() = R.layout.view_preselect_alexa

    // region data
    private val eventLiveData = LiveEvent<Event>()
    // endregion
    // region events
    fun getEventData(): LiveEvent<Event> {
        return eventLiveData
    }
    // endregion

    fun onYesClicked() {
        eventLiveData.sendEvent(Event.UseAlexa)
    }

    fun onNoClicked() {
        dataProvider.setVoiceAssistantSetUpSkipped()
        eventLiveData.sendEvent(Event.DontUseAlexa)
    }

    init {
        // Observed from construction, so the provider's initial NotSelected value reaches
        // onSelectionState and produces no event.
        observe(dataProvider.getSelectionLiveData(), ::onSelectionState)
        observe(dataProvider.getDeviceDisconnectLiveEvent(), ::onDisconnectEvent)
    }

    fun selectAlexa() {
        dataProvider.selectAlexa()
    }

    /**
     * Only Selected leads to StartSignIn; NotSelected, including a failed device change, is
     * ignored.
     */
    fun onSelectionState(selectionState: PreSelectAlexaDataProvider.SelectionState) {
        when (selectionState) {
            PreSelectAlexaDataProvider.SelectionState.Selected -> {
                eventLiveData.sendEvent(Event.StartSignIn)
            }
            else -> return
        }
    }

    fun onDisconnectEvent(connectionState: PreSelectAlexaDataProvider.ConnectionState) {
        when (connectionState) {
            PreSelectAlexaDataProvider.ConnectionState.Disconnected -> {
                // Posted with postValue rather than sendEvent, so the close event is delivered
                // later on the main thread.
                eventLiveData.postValue(Event.CloseScreen)
            }
        }
    }
}
