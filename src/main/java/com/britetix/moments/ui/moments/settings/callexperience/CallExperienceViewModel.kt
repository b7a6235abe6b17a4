/*
 * Builds the call-experience settings screen out of nine feature view models, each holding its own
 * MomentFeatureDataProvider, and keeps them in one list so this screen's onStart and onStop reach
 * all of them. The screen itself watches only for a change of selected moment, and it closes
 * through the listener when the selection changes or when the provider invokes the close callback
 * given in onStart. Start and stop must be paired, because onStop both stops the children and
 * drops this screen's subscription.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.settings.audioexperience.SettingAffectedByOHDViewModel
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel

class CallExperienceViewModel(
    globalSettingsRepo: GlobalSettingsRepo,
    private val dataProvider: MomentFeatureDataProvider,
    private val listener: Listener,
    private val momentsEngine: MomentsEngine,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_call_experience
    override fun onStart() {
        super.onStart()
        viewModels.forEach(BaseViewModel::onStart)
        // No contents callback is passed, so edits to the current moment do not reach this screen.
        // A new selection and the third callback both end in closing the screen.
        dataProvider.subscribeToChanges(
            null,
            ::onMomentSelectionChanged,
            listener::closeScreen,
        )
    }

    override fun onStop() {
        super.onStop()
        viewModels.forEach(BaseViewModel::onStop)
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * Properties are initialised in declaration order, so this list must stay above the feature
     * properties below. Otherwise addToViewModels would add to a list that is not yet created.
     */
    val viewModels = mutableListOf<BaseViewModel>()
    val autoAnswerCallFeatureViewModel =
        addToViewModels(
            AutoAnswerCallFeatureViewModel(
                globalSettingsRepo,
                listener,
                createDataProvider(),
            ),
        )
    val autoRejectCallFeatureViewModel =
        addToViewModels(AutoRejectCallFeatureViewModel(createDataProvider()))
    val voiceControlForCallsViewModel =
        addToViewModels(VoiceControlForCallsViewModel(createDataProvider()))
    val muteReminderToneFeatureViewModel =
        addToViewModels(MuteReminderToneFeatureViewModel(createDataProvider()))
    val inCallBusyLightFeatureViewModel =
        addToViewModels(
            InCallBusyLightFeatureViewModel(
                createDataProvider(),
                InCallBusyLightFeatureViewModel.Configuration.SETTNGS,
            ),
        )
    val autoMuteCallFeatureViewModel =
        addToViewModels(
            AutoMuteCallFeatureViewModel(
                globalSettingsRepo,
                listener,
                createDataProvider(),
                AutoMuteCallFeatureViewModel.Configuration.SETTINGS,
            ),
        )
    val sideToneFeatureViewModel =
        addToViewModels(
            SideToneFeatureViewModel(
                createDataProvider(),
                SideToneFeatureViewModel.Configuration.SETTINGS,
            ),
        )
    val inCallAudioFeatureViewModel =
        addToViewModels(
            InCallAudioFeatureViewModel(
                createDataProvider(),
                InCallAudioFeatureViewModel.Configuration.SETTINGS,
            ),
        )
    val optimizeCallQualityFeatureViewModel =
        addToViewModels(OptimizeCallQualityFeatureViewModel(createDataProvider()))

    /**
     * Any selection change closes the screen, and the moment passed in is not read.
     */
    fun onMomentSelectionChanged(moment: Moment) {
        closeScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * This listener is passed to the auto-answer and auto-mute children as well as being used here
     * to close the screen.
     */
    interface Listener : SettingAffectedByOHDViewModel.Listener {
        fun closeScreen()
    }

    /**
     * Each call builds a new provider, so every child subscribes and unsubscribes on its own
     * instance in its own onStart and onStop.
     */
    private fun createDataProvider() =
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.getContext()),
            momentsEngine,
        )

    /**
     * Returns the argument unchanged but typed as BaseViewModel, so the public feature properties
     * expose only that type.
     */
    private fun addToViewModels(viewModel: BaseViewModel): BaseViewModel {
        viewModels.add(viewModel)
        return viewModel
    }
}
