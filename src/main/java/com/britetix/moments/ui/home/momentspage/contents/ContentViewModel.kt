/*
 * Assembles the home screen's scrolling content from a set of child widget view models, and keeps
 * the cogwheel settings icon in step with firmware-update status. Each value from the
 * visible-widgets LiveData runs updateVisibleWidgets, which picks the children to show, sorts them
 * by the user's widget order and pushes them into items, a diffing list that the adapter renders
 * through itemBinding. Firmware status is observed only while the header reports a connected
 * device, and each status becomes cogwheel drawables plus the showFirmwareStatus flag. The
 * persisted cogwheelHasBeenClicked flag in headsetRepo decides throughout whether the icon is
 * animated or static. onStart fans out to a subset of the children.
 */
package com.britetix.moments.ui.home.momentspage.contents

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.devices.definition.isAdvancedEqualizerSupported
import com.britetix.moments.jabralib.devices.definition.isForcedANCSoundModeInCallSupported
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallEqualizerUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.livedata.MomentSaveStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.moments.usecases.SaveMomentUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.headset.HeadsetComponent
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.contents.savemoment.MomentControlViewModel
import com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel
import com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel
import com.britetix.moments.ui.home.momentspage.widgets.SoundModeStatusIndicatorViewModel
import com.britetix.moments.ui.home.momentspage.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel
import com.britetix.moments.ui.home.momentspage.widgets.equalizerpresets.EqualizerPresetsWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.musicequalizer.MusicEqualizerWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.MultiItemDiffCallback
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Owns every child view model and wires the shared LiveData and use cases into them; most
 * constructor parameters are only forwarded. Property initializers run in declaration order, so
 * multiItemDiffCallback and headTrackingEnabledLiveData must stay declared above the children that
 * use them.
 */
class ContentViewModel(
    private val lifecycleOwner: LifecycleOwner,
    dataProvider: HeaderDataProvider,
    private val headsetRepo: HeadsetRepo,
    component: HeadsetComponent,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    storedMomentsLiveData: StoredMomentsLiveData,
    momentSelectedStateLiveData: MomentSelectedStateLiveData,
    momentSaveStateLiveData: MomentSaveStateLiveData,
    visibleWidgetsLiveData: VisibleWidgetsLiveData,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    stepCounterSessionLiveData: StepCounterSessionLiveData,
    stepCounterHelperLiveData: StepCounterHelperLiveData,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    hearThroughLiveData: HearThroughLiveData,
    soundModeStateLiveData: SoundModeStateLiveData,
    manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    manualBusyLightLiveData: ManualBusyLightLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateManualBusyLightUseCase: UpdateManualBusyLightUseCase,
    inCallEqualizerLiveData: InCallEqualizerLiveData,
    sideToneLiveData: SideToneLiveData,
    inCallLiveData: InCallLiveData,
    spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    saveMomentUseCase: SaveMomentUseCase,
    selectMomentUseCase: SelectMomentUseCase,
    updateInCallEqualizerUseCase: UpdateInCallEqualizerUseCase,
    updateSideTone: UpdateSideToneUseCase,
    updateInCallBusyLightUseCase: UpdateInCallBusyLightUseCase,
    updateSoundModesUseCase: UpdateSoundModesUseCase,
    updateHearThroughUseCase: UpdateHearThroughUseCase,
    getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    updateMomentMusicEqualizer: UpdateMusicEqualizerUseCase,
    private val listener: HomeViewModel.Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    resourceProvider: ResourceProvider,
    scenarioCountDataProvider: ScenarioCountDataProvider,
    imageManager: ImageManager
) : LifecycleViewModel(lifecycleOwner) {

    // Last device seen in a DeviceConnected state. It is read only to decide whether the music
    // equalizer widget is offered, and no branch here sets it back to null.
    private var device: Device? = null

    // Outer cogwheel icon read by the layout. It holds either an AnimatedVectorDrawableCompat or a
    // static drawable, so code that stops it casts with as? first.
    val cogwheelDrawable: ObservableField<Drawable> = ObservableField()
    // Overlay drawn on the cogwheel: the firmware badge, a progress animation, or null when there
    // is nothing to overlay.
    val cogwheelInnerDrawable: ObservableField<Drawable> = ObservableField()
    // True only while the latest status received is a FirmwareUpdateInProgress.
    var showFirmwareStatus: ObservableBoolean = ObservableBoolean(false)
    // Taken once from FWUStateFlow at construction. The connection-state observer in init attaches
    // and removes fwuStateFlowObserver on it.
    private val fwuStateFlowLiveData: LiveData<FWUStatus> = FWUStateFlow.getFwuStateFlowLiveData()
    // Shared diff callback behind items. Each child that can appear in the list registers its own
    // diff here right after construction, so the list can compare items of different types.
    private val multiItemDiffCallback = MultiItemDiffCallback<Any>()
    // Holds the children currently shown. update() computes the difference against the previous
    // contents and emits only the changes to the adapter.
    val items = DiffObservableList<Any>(multiItemDiffCallback)
    // The layout for each position is chosen by bindItem.
    val itemBinding: ItemBinding<Any> = ItemBinding.of(::bindItem)
    // Passed to both the media spatial-sound view model and its head-tracking view model, so the
    // two share one head-tracking state.
    private val headTrackingEnabledLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    // Vertical spacing between widget cards, sized by the vertical_spacing_widgets dimension.
    val decorator = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        orientationMode = SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        dimenRes = R.dimen.vertical_spacing_widgets
    )

    // firmwareStatusViewModel, momentControlViewModel and deviceInfoViewModel are exposed as
    // public properties and are never placed in items.
    val firmwareStatusViewModel = FirmwareStatusViewModel(
        lifecycleOwner = lifecycleOwner,
        component = component,
        listener = listener
    )

    val momentControlViewModel = MomentControlViewModel(
        lifecycleOwner,
        listener,
        storedMomentsLiveData,
        momentSelectedStateLiveData,
        momentSaveStateLiveData,
        saveMomentUseCase,
        selectMomentUseCase,
        deviceConnectionStateLiveData
    )

    val deviceInfoViewModel = DeviceInfoViewModel(
        lifecycleOwner = lifecycleOwner,
        dataProvider = dataProvider,
        headsetRepo = headsetRepo,
        imageManager = imageManager
    )

    // Besides being a list item, the panel is queried in updateVisibleWidgets. What it reports
    // about its spatial-sound info view decides whether the media spatial-sound widget appears.
    private val inCallSettingsPanel = InCallPanelViewModel(
        lifecycleOwner = lifecycleOwner,
        inCallEqualizerLiveData = inCallEqualizerLiveData,
        updateInCallEqualizerUseCase = updateInCallEqualizerUseCase,
        sideToneLiveData = sideToneLiveData,
        updateSideTone = updateSideTone,
        deviceConnectionStateLiveData = deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
        inCallLiveData = inCallLiveData,
        spatialSoundChangeEventLiveData = spatialSoundChangeEventLiveData,
        updateAmbienceModeUseCase = updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase = updateAmbienceModeLevelUseCase,
        getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase = updateSpatialSoundUseCase,
        updateSpatialSoundHeadTrackingUseCase = updateSpatialSoundHeadTrackingUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider,
        deviceProvider = HeadsetManager.deviceProvider,
        headsetRepo = headsetRepo,
        listener = listener,
        ambienceModeViewModelListener = listener,
        spatialSoundListener = listener
    ).also {
        multiItemDiffCallback.addCallback(it.diff)
    }

    // Whenever it is present, the comparator gives it key -1, which places it right after the
    // in-call panel.
    private val soundModeStatusIndicatorViewModel = SoundModeStatusIndicatorViewModel(
        lifecycleOwner = lifecycleOwner,
        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
        soundModeStateLiveData = soundModeStateLiveData
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    private val activeWidgetViewModel = ActiveWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        stepCounterSessionLiveData = stepCounterSessionLiveData,
        stepCounterHelperLiveData = stepCounterHelperLiveData,
        listener = listener
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // Shown for both the AmbienceWidget and the ValueAncWidget sound-mode UI.
    private val ambienceModeWidgetViewModel = AmbienceModeWidgetViewModel(
        deviceConnectionStateLiveData = deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
        inCallLiveData = inCallLiveData,
        updateAmbienceModeUseCase = updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase = updateAmbienceModeLevelUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider,
        deviceProvider = HeadsetManager.deviceProvider,
        headsetRepo = headsetRepo,
        lifecycleOwner = lifecycleOwner,
        listener = listener
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    private val complexSoundModeWidgetViewModel = ComplexSoundModeWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        soundModeStateLiveData = soundModeStateLiveData,
        updateSoundModesUseCase = updateSoundModesUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // Picked when soundModeUI is Widget. It is driven by the hear-through LiveData and its use
    // case.
    private val soundModeWidgetViewModel = SoundModeWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        hearThroughLiveData = hearThroughLiveData,
        updateHearThroughUseCase = updateHearThroughUseCase
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // Not placed in items and not registered with the diff callback. It reaches the screen only
    // through spatialSoundForMediaViewModel, which receives it as headTrackingViewModel.
    private val spatialSoundHeadTrackingForMediaViewModel = SpatialSoundHeadTrackingViewModel(
        lifecycleOwner = lifecycleOwner,
        getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
        updateSpatialSoundHeadTrackingUseCase = updateSpatialSoundHeadTrackingUseCase,
        headTrackingEnabledLiveData = headTrackingEnabledLiveData,
        context = SpatialSoundHandler.Context.Media
    )

    // Sorted by the position of Widget.SpatialSound in the user's order, through its own branch of
    // the comparator.
    private val spatialSoundForMediaViewModel = SpatialSoundViewModel(
        lifecycleOwner = lifecycleOwner,
        listener = listener,
        deviceProvider = HeadsetManager.deviceProvider,
        getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase = updateSpatialSoundUseCase,
        headTrackingEnabledLiveData = headTrackingEnabledLiveData,
        spatialSoundChangeEventLiveData = spatialSoundChangeEventLiveData,
        headTrackingViewModel = spatialSoundHeadTrackingForMediaViewModel,
        context = SpatialSoundHandler.Context.Media
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    private val soundScapeWidgetViewModel = SoundscapeWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        listener = listener
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    private val musicEqualizerWidgetViewModel = MusicEqualizerWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        musicEqualizerLiveData = musicEqualizerLiveData,
        updateMomentMusicEqualizer = updateMomentMusicEqualizer
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    private val equalizerPresetsWidgetViewModel = EqualizerPresetsWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        resourceProvider = resourceProvider,
        container = Container.WIDGET,
        equalizerPresetsLiveData = equalizerPresetsLiveData,
        selectedEqualizerPresetLiveData = selectedEqualizerPresetLiveData,
        updateEqualizerPresetUseCase = updateEqualizerPresetUseCase,
        musicEqualizerLiveData = musicEqualizerLiveData,
        spaceDecoratorFactory = spaceDecoratorFactory,
        listener = listener,
        headsetRepo = headsetRepo,
        deviceProvider = HeadsetManager.deviceProvider
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // Listed whenever Widget.InCallBusyLight is visible. It combines busy-light support, wearing
    // detection and the in-call and manual busy-light states.
    private val inCallBusyLightWidgetViewModel = InCallBusyLightWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        manualBusyLightSupportLiveData = manualBusyLightSupportLiveData,
        inCallBusyLightLiveData = inCallBusyLightLiveData,
        wearingDetectionLiveData = wearingDetectionLiveData,
        updateInCallBusyLightUseCase = updateInCallBusyLightUseCase,
        manualBusyLightLiveData = manualBusyLightLiveData,
        updateManualBusyLightUseCase = updateManualBusyLightUseCase
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // The comparator gives it Int.MAX_VALUE, so it always ends up last. A click goes straight to
    // listener.openEditWidgetsScreen.
    private val editWidgetsViewModel = EditWidgetsItemViewModel(
        deviceProvider = HeadsetManager.deviceProvider,
        lifecycleOwner = lifecycleOwner,
        onItemClicked = listener::openEditWidgetsScreen
    ).also { multiItemDiffCallback.addCallback(it.diff) }

    // bindItem reads this same property from each child to pick that child's layout.
    override val bindingLayoutRes = R.layout.view_content

    init {
        // Every emission rebuilds the list, including the first value delivered. Null values are
        // dropped inside updateVisibleWidgets.
        observe(visibleWidgetsLiveData) { visibleWidgets ->
            updateVisibleWidgets(visibleWidgets)
        }

        // This is a hard cast: lifecycleOwner must be an Activity, or construction throws
        // ClassCastException. updateCogwheelIcon uses a safe cast instead.
        val activity = lifecycleOwner as Activity
        // Sets the icon before any firmware status arrives, matching the NONE cases of
        // updateCogwheelIcon. The cogwheel stays animated until the user has tapped it once and
        // uses the static normal icon after that.
        if (!headsetRepo.cogwheelHasBeenClicked) {
            cogwheelDrawable.set(
                AnimatedVectorDrawableCompat.create(
                    activity,
                    R.drawable.anim_cogwheel
                )
            )
            cogwheelInnerDrawable.set(
                null
            )
        } else {
            cogwheelDrawable.set(
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ic_settings_normal,
                    null
                )
            )
            cogwheelInnerDrawable.set(
                null
            )
        }

        // Firmware status is followed only while a device is attached. The observer is added on
        // DeviceConnected and removed on any other state.
        observe(dataProvider.advancedDeviceConnectionState) { state ->
            if (state is AdvancedConnectionState.DeviceConnected) {
                device = state.device
                // If DeviceConnected arrives again, the same observer is re-added with the same
                // owner, and LiveData ignores that. After a removal and re-attach, LiveData hands
                // the re-attached observer its latest value, if it has one.
                this.fwuStateFlowLiveData.observe(lifecycleOwner, fwuStateFlowObserver)
            } else {
                // After removal, status changes made while disconnected leave the cogwheel as it
                // was last set.
                this@ContentViewModel.fwuStateFlowLiveData.removeObserver(fwuStateFlowObserver)
            }
        }
    }

    // Forwards each FWUStatus to onFirmwareStatusChanged. It is a single stored instance, so
    // removeObserver detaches exactly the observer that observe attached.
    private val fwuStateFlowObserver = Observer<FWUStatus> {
        onFirmwareStatusChanged(it)
    }

    // Builds the list of children for a VisibleWidgets value and replaces items with it, sorted by
    // the user's order. The block runs on Dispatchers.Main.immediate: it runs inline when already
    // on the main thread and is otherwise posted there, so items is changed on the main thread.
    private fun updateVisibleWidgets(visibleWidgets: VisibleWidgets?) {
        // A null value leaves the current list untouched.
        if (visibleWidgets == null) return
        CoroutineScope(Dispatchers.Main.immediate).launch {
        if (visibleWidgets.showInCallPanel) {
            // These checks finish before the list update below, so the spatial-sound test there
            // reads showSpatialSoundInfoView from this run.
                inCallSettingsPanel.shouldShowAmbienceMode()
                // These queries run only when the in-call panel is shown.
                inCallSettingsPanel.shouldShowSoundModeInfo()
                inCallSettingsPanel.shouldShowSpatialSoundInfo()
        }
        // Maps each widget to its index in the user's order. For example, [Soundscape, Active,
        // SpatialSound] becomes Soundscape→0, Active→1, SpatialSound→2. If a widget appears twice,
        // toMap keeps its last index.
        val widgetOrder =
            visibleWidgets.widgetOrder
                .mapIndexed { index, widget -> widget to index }
                .toMap()
        // listOfNotNull drops every child whose condition failed, so each chosen child appears at
        // most once.
        items.update(
            listOfNotNull(
                if (visibleWidgets.showInCallPanel) inCallSettingsPanel else null,
                when {
                    // While the in-call panel is shown for a device whose definition supports a
                    // forced ANC sound mode in calls, no sound-mode widget is added at all.
                    // Otherwise soundModeUI picks one, or none for any other value.
                    visibleWidgets.showInCallPanel &&
                        HeadsetManager.deviceProvider.connectedDevice?.definition
                            .isForcedANCSoundModeInCallSupported() -> null

                    else -> when (visibleWidgets.soundModeUI) {
                        VisibleWidgets.SoundModeUI.AmbienceWidget,
                        VisibleWidgets.SoundModeUI.ValueAncWidget -> ambienceModeWidgetViewModel

                        VisibleWidgets.SoundModeUI.ComplexWidget -> complexSoundModeWidgetViewModel
                        VisibleWidgets.SoundModeUI.StatusPanel -> soundModeStatusIndicatorViewModel
                        VisibleWidgets.SoundModeUI.Widget -> soundModeWidgetViewModel
                        else -> null
                    }
                },
                if (visibleWidgets.isVisible(Widget.Active)) {
                    activeWidgetViewModel
                } else {
                    null
                },
                if (visibleWidgets.isVisible(Widget.SpatialSound) &&
                    !inCallSettingsPanel.showSpatialSoundInfoView.get()
                ) {
                    // Left out while the in-call panel shows its own spatial-sound info view. When
                    // showInCallPanel is false, the checks above are skipped and the flag keeps
                    // whatever value the panel last set.
                    spatialSoundForMediaViewModel
                } else {
                    null
                },
                if (visibleWidgets.isVisible(Widget.Soundscape)) {
                    soundScapeWidgetViewModel
                } else {
                    null
                },
                if (visibleWidgets.isVisible(Widget.MusicEqualizer) &&
                    device?.definition.isAdvancedEqualizerSupported()
                ) {
                    // Needs both the user's choice and a device definition that supports the
                    // advanced equalizer, read from the device stored on connection.
                    musicEqualizerWidgetViewModel
                } else {
                    null
                },
                if (visibleWidgets.isVisible(Widget.EqualizerPresets)) {
                    equalizerPresetsWidgetViewModel
                } else {
                    null
                },
                if (visibleWidgets.isVisible(Widget.InCallBusyLight)) {
                    inCallBusyLightWidgetViewModel
                } else {
                    null
                },
                if (visibleWidgets.showEditButton) {
                    // Added only when showEditButton is set, whatever widgets are in the order.
                    editWidgetsViewModel
                } else {
                    null
                }
            ).sortedWith { oldItem, newItem ->
                val oldPosition =
                    when (oldItem) {
                        is InCallPanelViewModel -> -2
                        is SoundModeStatusIndicatorViewModel -> -1
                        is WidgetViewModel -> widgetOrder[oldItem.widget] ?: Int.MAX_VALUE
                        is SpatialSoundViewModel -> widgetOrder[Widget.SpatialSound] ?: Int.MAX_VALUE
                        is EditWidgetsItemViewModel -> Int.MAX_VALUE
                        else -> -3
                    }
                // Both items get their sort key the same way. Anything unmatched gets -3, the
                // in-call panel -2 and the status indicator -1. A WidgetViewModel gets its
                // widget's index in widgetOrder, and the media spatial-sound view model gets the
                // index of Widget.SpatialSound. The edit button gets Int.MAX_VALUE, and so does a
                // widget absent from the order. The first matching branch wins.
                val newPosition =
                    when (newItem) {
                        is InCallPanelViewModel -> -2
                        is SoundModeStatusIndicatorViewModel -> -1
                        is WidgetViewModel -> widgetOrder[newItem.widget] ?: Int.MAX_VALUE
                        is SpatialSoundViewModel -> widgetOrder[Widget.SpatialSound] ?: Int.MAX_VALUE
                        is EditWidgetsItemViewModel -> Int.MAX_VALUE
                        else -> -3
                    }
                // compareTo avoids the overflow that subtracting keys such as -3 and Int.MAX_VALUE
                // would cause. sortedWith is stable, so equal keys keep their listOfNotNull order,
                // which keeps the edit button after widgets missing from widgetOrder. Example:
                // panel -2, Active 1, Soundscape 0, edit MAX gives panel, Soundscape, Active,
                // edit.
                oldPosition.compareTo(newPosition)
            }
        )
        }
    }

    // Maps each firmware status onto an icon type and the showFirmwareStatus flag. The click flag
    // is read fresh each time, so a tap made since the previous status is taken into account.
    private fun onFirmwareStatusChanged(status: FWUStatus) {
        log("FWU ContentViewModel state observer -> $status")
        val cogwheelClicked = headsetRepo.cogwheelHasBeenClicked
        when {
            // FirmwareAvailable is matched by equality, while FirmwareUpdateInProgress is matched
            // by type, so any instance of it counts whatever it carries.
            status == FWUStatus.FirmwareAvailable -> {
                updateCogwheelIcon(CogwheelIconType.FIRMWARE_AVAILABLE, cogwheelClicked)
                showFirmwareStatus.set(false)
            }

            status is FWUStatus.FirmwareUpdateInProgress -> {
                updateCogwheelIcon(CogwheelIconType.UPDATE_IN_PROGRESS, cogwheelClicked)
                showFirmwareStatus.set(true)
            }

            else -> {
                // Every other status resets the icon to the plain cogwheel and hides the firmware
                // status.
                updateCogwheelIcon(CogwheelIconType.NONE, cogwheelClicked)
                showFirmwareStatus.set(false)
            }
        }
    }

    // Picks the layout for an item from its bindingLayoutRes. Items that are not a
    // LifecycleViewModel get layout 0.
    private fun bindItem(
        binding: ItemBinding<*>,
        position: Int,
        item: Any
    ) {
        // 4 is the data binding variable id the item is bound to
        binding.set(4, (item as? LifecycleViewModel)?.bindingLayoutRes ?: 0)
    }

    // Replaces both cogwheel drawables for the given icon type. It does nothing when the owner is
    // not an Activity or the activity is finishing. A running animated outer drawable is stopped
    // before it is replaced, and the new animated drawables are not started in this method.
    private fun updateCogwheelIcon(cogwheelIconType: CogwheelIconType, cogWheelClicked: Boolean) {
        val activity = lifecycleOwner as? Activity
        if (activity != null && !activity.isFinishing) {
            (cogwheelDrawable.get() as? AnimatedVectorDrawableCompat)?.stop()
            // Plain cogwheel: the static normal icon once the user has tapped it, no overlay.
            if (cogwheelIconType == CogwheelIconType.NONE && cogWheelClicked) {
                cogwheelDrawable.set(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_settings_normal,
                        null
                    )
                )
                cogwheelInnerDrawable.set(
                    null
                )
            } else if (cogwheelIconType == CogwheelIconType.NONE && !cogWheelClicked) {
                // Not yet tapped: the animated cogwheel, so the icon keeps drawing attention until
                // the first tap.
                cogwheelDrawable.set(
                    AnimatedVectorDrawableCompat.create(
                        activity,
                        R.drawable.anim_cogwheel
                    )
                )
                cogwheelInnerDrawable.set(
                    null
                )
            } else if (cogwheelIconType == CogwheelIconType.FIRMWARE_AVAILABLE && cogWheelClicked) {
                // Firmware available after a tap: the static filled cogwheel with the firmware
                // badge as overlay.
                cogwheelDrawable.set(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_settings_filled,
                        null
                    )
                )
                cogwheelInnerDrawable.set(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_fw_available,
                        null
                    )
                )
            } else if (cogwheelIconType == CogwheelIconType.FIRMWARE_AVAILABLE && !cogWheelClicked) {
                // Firmware available before any tap: the animated filled cogwheel with the same
                // badge.
                cogwheelDrawable.set(
                    AnimatedVectorDrawableCompat.create(
                        activity,
                        R.drawable.anim_cogwheel_filled
                    )
                )
                cogwheelInnerDrawable.set(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_fw_available,
                        null
                    )
                )
            } else if (cogwheelIconType == CogwheelIconType.UPDATE_IN_PROGRESS) {
                // An update in progress ignores the click flag. It shows the static filled
                // cogwheel with an animated overlay.
                cogwheelDrawable.set(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.ic_settings_filled,
                        null
                    )
                )
                cogwheelInnerDrawable.set(
                    AnimatedVectorDrawableCompat.create(
                        activity,
                        R.drawable.anim_cogwheel_firmware_initiated
                    )
                )
            }
        }
    }

    // Icon states that onFirmwareStatusChanged derives from FWUStatus.
    enum class CogwheelIconType {
        FIRMWARE_AVAILABLE,
        UPDATE_IN_PROGRESS,
        NONE
    }

    companion object {
        const val COGWHEEL_ANIMATION_DELAY_IN_MS = 5000L
    }

    // Runs the base onStart, then forwards onStart to eight of the children. Children also shown
    // in items, such as the active, soundscape and equalizer widgets, are not started from here.
    override fun onStart() {
        super.onStart()
        complexSoundModeWidgetViewModel.onStart()
        ambienceModeWidgetViewModel.onStart()
        soundModeStatusIndicatorViewModel.onStart()
        deviceInfoViewModel.onStart()
        firmwareStatusViewModel.onStart()
        spatialSoundForMediaViewModel.onStart()
        inCallSettingsPanel.onStart()
        inCallBusyLightWidgetViewModel.onStart()
    }

    // Handles a cogwheel tap. It stops the current animation and stores the click once, so later
    // icon updates pick static drawables, then opens the settings screen. The drawable itself is
    // not swapped here; it changes on the next firmware status.
    fun onHeadsetSettingsClicked() {
        (cogwheelDrawable.get() as? AnimatedVectorDrawableCompat)?.stop()
        if (!headsetRepo.cogwheelHasBeenClicked) {
            headsetRepo.setCogwheelHasBeenClicked(true)
        }
        listener.openHeadsetSettingsScreen()
    }

    // Members asked of the screen hosting this content: an activity and a way to open the widget
    // editor, on top of the soundscape listener's members.
    interface Listener :
        SoundscapeWidgetViewModel.Listener {
        val activity: BaseActivity
        fun openEditWidgetsScreen()
    }
}
