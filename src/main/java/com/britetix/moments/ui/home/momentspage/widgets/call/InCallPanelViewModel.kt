/*
 * Backs the in-call panel item of a list. It builds and owns the child view models for the in-call
 * equalizer, sidetone, spatial sound with head tracking, ambience mode and forced-ANC sound-mode
 * info, all bound to the caller's lifecycle owner. The host calls onStart to start the children.
 * It calls the shouldShow methods to set the visibility flags from the headset connected through
 * HeadsetManager.deviceProvider. Sidetone reports back through SideToneViewModel.Listener, and
 * this class turns that report into a feedback message sent to its own Listener.
 */
package com.britetix.moments.ui.home.momentspage.widgets.call

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isForcedANCSoundModeInCallSupported
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentDuration
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel
import com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.soundmodeinfo.SoundModeANCForcedViewModel
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel
import com.britetix.moments.ui.home.momentspage.widgets.DiffableItem
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import androidx.lifecycle.LifecycleOwner

class InCallPanelViewModel(
    lifecycleOwner: LifecycleOwner,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase,
    sideToneLiveData: SideToneLiveData,
    updateSideTone: UpdateSideToneUseCase,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    inCallLiveData: InCallLiveData,
    spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    scenarioCountDataProvider: ScenarioCountDataProvider,
    deviceProvider: DeviceProvider,
    headsetRepo: HeadsetRepo,
    ambienceModeViewModelListener: AmbienceModeViewModel.Listener?,
    spatialSoundListener: SpatialSoundViewModel.Listener?,
    val listener: Listener,
) : LifecycleViewModel(lifecycleOwner), DiffableItem, SideToneViewModel.Listener {

    /**
     * Visibility flags for the layout. Each stays false until its shouldShow method runs.
     */
    var showAmbienceModeView = ObservableBoolean()
    var showSoundModeInfoView = ObservableBoolean()
    var showSpatialSoundInfoView = ObservableBoolean()

    val inCallAudioViewModel = InCallEqualizerViewModel(
        lifecycleOwner,
        InCallEqualizerViewModel.UiMode.PANEL,
        inCallEqualizerLiveData,
        updateInCallEqualizerUseCase
    )
    val sideToneFeatureViewModel = SideToneViewModel(
        lifecycleOwner,
        SideToneViewModel.UiMode.PANEL,
        sideToneLiveData,
        updateSideTone, this
    )
    /**
     * Handed to both the head-tracking and the spatial sound view models, so the two share one
     * head-tracking state.
     */
    private val headTrackingEnabledLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * The same communication context is given to both spatial view models, so they work on the
     * same spatial-sound context.
     */
    private val context = SpatialSoundHandler.Context.Communication
    /**
     * Built before spatialSoundViewModel because it is passed into that constructor. Since it is
     * private, only that view model reaches it.
     */
    private val spatialSoundHeadTrackingViewModel = SpatialSoundHeadTrackingViewModel(
        lifecycleOwner,
        getSpatialSoundConfigurationUseCase,
        updateSpatialSoundHeadTrackingUseCase,
        headTrackingEnabledLiveData,
        context
    )

    val spatialSoundViewModel = SpatialSoundViewModel(
        lifecycleOwner,
        spatialSoundListener,
        HeadsetManager.deviceProvider,
        getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase,
        headTrackingEnabledLiveData,
        spatialSoundChangeEventLiveData,
        spatialSoundHeadTrackingViewModel,
        context
    )
    /**
     * Takes InCallLiveData among its inputs, along with the Analytics object and the caller's
     * listener, which may be null.
     */
    val ambienceModeViewModel = AmbienceModeViewModel(
        deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData,
        inCallLiveData,
        updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase,
        scenarioCountDataProvider,
        deviceProvider,
        headsetRepo,
        Analytics,
        AmbienceModeViewModel.UiMode.PANEL,
        lifecycleOwner,
        ambienceModeViewModelListener
    )
    val soundModeANCForcedViewModel = SoundModeANCForcedViewModel(lifecycleOwner)

    /**
     * Treats the panel as a single list item: any two panels count as the same item, and their
     * contents never compare equal. As a result, every diff dispatches a change and the panel is
     * rebound.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is InCallPanelViewModel &&
                newItem is InCallPanelViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
    }
    override val bindingLayoutRes: Int = R.layout.view_in_call_panel

    /**
     * Builds a short feedback message with the sidetone icon, saying sidetone is not available,
     * and hands it to the listener. The host decides how to show it.
     */
    private fun showFeedBack() {
        val feedbackComponentData = FeedbackComponentData(
            getString(R.string.sidetone_not_available_feedback),
            R.drawable.ic_sidetone_icon,
            duration = FeedbackComponentDuration.SHORT
        )
        listener.openFeedback(feedbackComponentData)
    }

    /**
     * super.onStart runs first. Then the equalizer, sidetone, spatial sound and ambience mode
     * children are started, in that order.
     */
    override fun onStart() {
        super.onStart()
        inCallAudioViewModel.onStart()
        sideToneFeatureViewModel.onStart()
        spatialSoundViewModel.onStart()
        ambienceModeViewModel.onStart()
    }

    /**
     * Asks the in-call ambience toggle whether the connected product supports it. With no device
     * connected, productId is null and isSupported decides the result.
     */
    fun shouldShowAmbienceMode() {
        showAmbienceModeView.set(
            DeviceToggle.InCallAmbienceMode.isSupported(
                HeadsetManager.deviceProvider.connectedDevice?.productId
            )
        )
    }

    /**
     * The extension is called on a nullable definition, so with no connected device the outcome is
     * decided inside isForcedANCSoundModeInCallSupported.
     */
    fun shouldShowSoundModeInfo() {
        showSoundModeInfoView.set(
            HeadsetManager.deviceProvider.connectedDevice?.definition.isForcedANCSoundModeInCallSupported()
        )
    }

    /**
     * Suspends while the device is queried, so it must be called from a coroutine. A missing
     * device or handler, a null answer or a failed result all leave the flag false, through
     * successOrNull and the elvis default.
     */
    suspend fun shouldShowSpatialSoundInfo() {
        showSpatialSoundInfoView.set(
            HeadsetManager.deviceProvider.connectedDevice?.featureSupportHandler?.isSpatialSoundForCommunicationSupported()?.successOrNull()
                ?: false
        )
    }

    /**
     * Called by sideToneFeatureViewModel, which received this object as its listener when it was
     * built.
     */
    override fun showFeedbackComponent() {
        showFeedBack()
    }

    /**
     * Implemented by the host, which shows the feedback component that the panel passes it.
     */
    interface Listener {
        fun openFeedback(feedbackComponentData: FeedbackComponentData)
    }
}
