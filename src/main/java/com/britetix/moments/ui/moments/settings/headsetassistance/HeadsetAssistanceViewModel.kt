/*
 * Builds the headset assistance settings screen from six child view models, gives each its own
 * MomentFeatureDataProvider, and forwards lifecycle calls to all of them. onStart starts every
 * child and then subscribes this screen's own provider, so that a change of selected moment or a
 * device disconnect closes the screen through the listener. onStop stops the children and then
 * unsubscribes. The listener passed in also serves the prompts and caller ID children, which use
 * it to show confirmation dialogs.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider

class HeadsetAssistanceViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    private val dataProvider: MomentFeatureDataProvider,
    private val listener: Listener,
    resourceProvider: ResourceProvider,
    private val momentsEngine: MomentsEngine
) : BaseViewModel() {
    interface Listener :
        IncomingCallIdViewModel.Listener,
        HeadsetPromptsViewModel.Listener {
        fun closeScreen()
    }

    override val bindingLayoutRes = R.layout.view_headset_assistance

    /**
     * The children are built in declaration order during construction. momentsEngine is a
     * constructor property, so it is already set when createDataProvider runs here.
     */
    val sleepTimerViewModel = AutoSleepTimerViewModel(
        globalSettingsRepo, createDataProvider(), resourceProvider
    )
    val headsetPromptsViewModel = HeadsetPromptsViewModel(createDataProvider(), listener)
    val buttonSoundsViewModel = ButtonSoundsFeatureViewModel(createDataProvider())
    val incomingCallIdViewModel = IncomingCallIdViewModel(createDataProvider(), listener)
    val vibrationViewModel = VibrationFeatureViewModel(createDataProvider())
    val multiVibrationViewModel = MultiVibrationViewModel(createDataProvider())

    override fun onStart() {
        super.onStart()
        sleepTimerViewModel.onStart()
        headsetPromptsViewModel.onStart()
        buttonSoundsViewModel.onStart()
        incomingCallIdViewModel.onStart()
        vibrationViewModel.onStart()
        multiVibrationViewModel.onStart()
        // The first parameter keeps its default value
        dataProvider.subscribeToChanges(
            onMomentSelectionChanged = ::onMomentSelectionChanged,
            onDeviceDisconnected = listener::closeScreen
        )
    }

    override fun onStop() {
        super.onStop()
        sleepTimerViewModel.onStop()
        headsetPromptsViewModel.onStop()
        buttonSoundsViewModel.onStop()
        incomingCallIdViewModel.onStop()
        vibrationViewModel.onStop()
        multiVibrationViewModel.onStop()
        // This pairs with the subscription in onStart, so a stopped screen no longer reacts to
        // selection or disconnect events.
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * The new moment is not inspected, so any selection change closes the screen.
     */
    private fun onMomentSelectionChanged(moment: Moment) {
        closeScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Each call makes a fresh provider and fresh HeadsetPreferences. HeadsetManager is referenced
     * as an object and is not constructed.
     */
    private fun createDataProvider(): MomentFeatureDataProvider {
        val headsetManager = HeadsetManager
        val prefs = HeadsetPreferences(MomentsApp.context)
        return MomentFeatureDataProvider(headsetManager, prefs, momentsEngine)
    }
}
