/*
 * Backs a screen where the user turns home widgets on or off and drags them into a new order. One
 * widget view model is built per kind of widget. On each non-null update from the editable-widgets
 * live data, the code picks the ones the device supports and sorts them by the saved order. It
 * wraps each in a SelectableWidgetItemViewModel and fills the drag-and-drop list once. Toggling a
 * row calls the enable or disable use case. Moving rows calls updateWidgetOrder, which saves the
 * new order, and a disconnect closes the screen through the listener.
 */
package com.britetix.moments.ui.editwidgets

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isAdvancedEqualizerSupported
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.home.momentspage.widgets.equalizerpresets.EqualizerPresetsWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.musicequalizer.MusicEqualizerWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.MultiItemDiffCallback
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

import androidx.lifecycle.LifecycleOwner
import me.tatarka.bindingcollectionadapter2.ItemBinding
import androidx.lifecycle.MutableLiveData
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * Takes every live data and use case the embedded widget view models need and passes most of them
 * straight through. Only the enable, disable and reorder use cases and the listener are used by
 * this class's own methods.
 */
class EditWidgetsViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    editableWidgetsLiveData: EditableWidgetsLiveData,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    stepCounterSessionLiveData: StepCounterSessionLiveData,
    stepCounterHelperLiveData: StepCounterHelperLiveData,
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    hearThroughLiveData: HearThroughLiveData,
    soundModeStateLiveData: SoundModeStateLiveData,
    manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    updateInCallBusyLightUseCase: UpdateInCallBusyLightUseCase,
    manualBusyLightLiveData: ManualBusyLightLiveData,
    inCallLiveData: InCallLiveData,
    spatialSoundChangeEventLiveData: SpatialSoundChangeEventLiveData,
    updateManualBusyLightUseCase: UpdateManualBusyLightUseCase,
    enableWidgetUseCase: EnableWidgetUseCase,
    disableWidgetUseCase: DisableWidgetUseCase,
    updateWidgetOrderUseCase: UpdateWidgetOrderUseCase,
    updateSoundModesUseCase: UpdateSoundModesUseCase,
    updateHearThroughUseCase: UpdateHearThroughUseCase,
    getSpatialSoundConfigurationUseCase: GetSpatialSoundConfigurationUseCase,
    updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    updateMomentMusicEqualizer: UpdateMusicEqualizerUseCase,
    private val listener: Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    resourceProvider: ResourceProvider,
    scenarioCountDataProvider: ScenarioCountDataProvider,
    headsetRepo: HeadsetRepo
) : LifecycleViewModel(lifecycleOwner) {

    // Layout resource bound to this view model, declared through LifecycleViewModel.
    override val bindingLayoutRes: Int = R.layout.view_edit_widgets

    // Copied into a property because plain constructor parameters are visible only in
    // initializers, while onWidgetVisibilityChangeClicked runs later, on user clicks. The same
    // reason applies to the next two properties.
    private val enableWidgetUseCase: EnableWidgetUseCase = enableWidgetUseCase
    private val disableWidgetUseCase: DisableWidgetUseCase = disableWidgetUseCase
    private val updateWidgetOrderUseCase: UpdateWidgetOrderUseCase = updateWidgetOrderUseCase
    // Collects the diff callbacks of the widget view models; init adds them one by one, and the
    // spatial sound head tracking view model is not among them.
    private val multiItemDiffCallback = MultiItemDiffCallback<Any>()

    // The list behind the RecyclerView. It is given updateWidgetOrder as its callback, so each
    // list it passes back becomes the saved widget order. It must be declared before items and
    // itemTouchHelper, which read it while the object is being built.
    private val dragAndDropItems =
        DragAndDropObservableArrayList<SelectableWidgetItemViewModel>(::updateWidgetOrder)

    // Called by each row with its widget and the switch's new state. True enables the widget and
    // false disables it, and nothing else on the screen changes here.
    private fun onWidgetVisibilityChangeClicked(widget: Widget, newValue: Boolean) {
        if (newValue) {
            enableWidgetUseCase(widget)
        } else {
            disableWidgetUseCase(widget)
        }
    }

    // Closes the screen on user request by handing off to the host; onConnectionStateChanged uses
    // the same listener call on disconnect.
    fun closeScreen() {
        listener.closeScreen()
    }
    // Holds the last order handed to updateWidgetOrderUseCase; it stays null until the first
    // reorder.
    private var updatedWidgetOrder: Set<Widget>? = null
    // Exposed as a plain ObservableList for binding, but it is the same object as
    // dragAndDropItems.
    val items: ObservableList<SelectableWidgetItemViewModel> = dragAndDropItems

    // Binding variable id 4 receives the item view model
    val itemBinding: ItemBinding<SelectableWidgetItemViewModel> =
        ItemBinding.of<SelectableWidgetItemViewModel> { binding, _, item ->
            binding.set(4, item.bindingLayoutRes)
        }

    // Vertical spacing between widget rows, sized by R.dimen.vertical_spacing_widgets.
    val decorator: DividerItemDecoration = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        R.dimen.vertical_spacing_widgets
    )

    // Makes every row holder a BindingViewHolder, so each row layout gets its holder as a binding
    // variable.
    val viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory = BindingRecyclerViewAdapter.ViewHolderFactory { binding -> BindingViewHolder(binding) }

    // Holder whose only extra work is to register itself on its binding when created.
    class BindingViewHolder(
        binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Binding variable id 3 receives this view holder
            binding.setVariable(3, this)
        }
    }

    // The cast always succeeds because items is assigned dragAndDropItems above. The touch
    // callback works on the same list the adapter shows, so a drag moves the same items that are
    // displayed.
    val itemTouchHelper =
        ItemTouchHelper(DragAndDropItemTouchHelperCallback(items as DragAndDropObservableArrayList<SelectableWidgetItemViewModel>))

    // Shared by the head tracking and spatial sound view models below, so a value one of them
    // writes can be read by the other.
    val headTrackingEnabledLiveData = MutableLiveData<Boolean?>()

    // The listener is null here, as for several widget view models below, so they have no host
    // callback on this screen.
    private val activeWidgetViewModel = ActiveWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        stepCounterSessionLiveData = stepCounterSessionLiveData,
        stepCounterHelperLiveData = stepCounterHelperLiveData,
        listener = null
    )

    private val ambienceModeWidgetViewModel = AmbienceModeWidgetViewModel(
        deviceConnectionStateLiveData = deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
        inCallLiveData = inCallLiveData,
        updateAmbienceModeUseCase = updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase = updateAmbienceModeLevelUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider,
        deviceProvider = deviceProvider,
        headsetRepo = headsetRepo,
        lifecycleOwner = lifecycleOwner,
        listener = null
    )

    private val complexSoundModeWidgetViewModel = ComplexSoundModeWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        soundModeStateLiveData = soundModeStateLiveData,
        updateSoundModesUseCase = updateSoundModesUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider
    )

    private val soundModeWidgetViewModel = SoundModeWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        hearThroughLiveData = hearThroughLiveData,
        updateHearThroughUseCase = updateHearThroughUseCase
    )

    private val soundScapeWidgetViewModel = SoundscapeWidgetViewModel(
        lifecycleOwner,
        listener = null
    )

    // Built before spatialSoundForMediaWidgetViewModel because it is passed into it as
    // headTrackingViewModel. It never becomes a row of its own.
    private val spatialSoundHeadTrackingForMediaWidgetViewModel =
        SpatialSoundHeadTrackingViewModel(
            lifecycleOwner = lifecycleOwner,
            getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
            updateSpatialSoundHeadTrackingUseCase = updateSpatialSoundHeadTrackingUseCase,
            headTrackingEnabledLiveData = headTrackingEnabledLiveData,
            context = SpatialSoundHandler.Context.Media
        )

    private val spatialSoundForMediaWidgetViewModel = SpatialSoundViewModel(
        lifecycleOwner = lifecycleOwner,
        listener = null,
        deviceProvider = deviceProvider,
        getSpatialSoundConfigurationUseCase = getSpatialSoundConfigurationUseCase,
        updateSpatialSoundUseCase = updateSpatialSoundUseCase,
        headTrackingEnabledLiveData = headTrackingEnabledLiveData,
        spatialSoundChangeEventLiveData = spatialSoundChangeEventLiveData,
        headTrackingViewModel = spatialSoundHeadTrackingForMediaWidgetViewModel,
        context = SpatialSoundHandler.Context.Media
    )

    // Built always, but listed only when the widget is supported and the connected device reports
    // the advanced equalizer.
    private val musicEqualizerWidgetViewModel = MusicEqualizerWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        musicEqualizerLiveData = musicEqualizerLiveData,
        updateMomentMusicEqualizer = updateMomentMusicEqualizer,
    )

    private val equalizerPresetsWidgetViewModel = EqualizerPresetsWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        resourceProvider = resourceProvider,
        container = Container.WIDGET,
        equalizerPresetsLiveData = equalizerPresetsLiveData,
        selectedEqualizerPresetLiveData = selectedEqualizerPresetLiveData,
        updateEqualizerPresetUseCase = updateEqualizerPresetUseCase,
        musicEqualizerLiveData = musicEqualizerLiveData,
        spaceDecoratorFactory = spaceDecoratorFactory,
        listener = null,
        headsetRepo = headsetRepo,
        deviceProvider = deviceProvider,
    )
    // The busy light view model gets both the in-call and the manual busy light sources and use
    // cases.
    private val inCallBusyLightWidgetViewModel = InCallBusyLightWidgetViewModel(
        lifecycleOwner = lifecycleOwner,
        manualBusyLightSupportLiveData = manualBusyLightSupportLiveData,
        inCallBusyLightLiveData = inCallBusyLightLiveData,
        wearingDetectionLiveData = wearingDetectionLiveData,
        updateInCallBusyLightUseCase = updateInCallBusyLightUseCase,
        manualBusyLightLiveData = manualBusyLightLiveData,
        updateManualBusyLightUseCase = updateManualBusyLightUseCase,
    )

    // Turns the displayed rows into the saved order. For rows [Soundscape, Active, MusicEqualizer]
    // it sends the set {Soundscape, Active, MusicEqualizer} in that iteration order. toSet keeps
    // the first occurrence of each widget, so a duplicate would be dropped.
    private fun updateWidgetOrder(list: List<SelectableWidgetItemViewModel>) {
        val widgetOrder = list.map { it.widgetViewModel.widget }.toSet()
        updateWidgetOrderUseCase(widgetOrder)
        updatedWidgetOrder = widgetOrder
    }

    // Kotlin runs property initializers and this block in the order they are written. Every widget
    // view model and itemTouchHelper already exist when this block runs.
    init {
        multiItemDiffCallback.addCallback(activeWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(complexSoundModeWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(soundModeWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(soundScapeWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(spatialSoundForMediaWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(musicEqualizerWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(equalizerPresetsWidgetViewModel.diff)
        multiItemDiffCallback.addCallback(inCallBusyLightWidgetViewModel.diff)

        // Each connection change goes to onConnectionStateChanged, which acts only on
        // Disconnected.
        observe(deviceConnectionStateLiveData, ::onConnectionStateChanged)
        // A null value is ignored. Each non-null value rebuilds the candidate rows, but only the
        // first one reaches the list.
        observe(editableWidgetsLiveData) { widgets ->
            widgets?.let { editableWidgetsList ->
                val widgetPriorityMap = editableWidgetsList.widgetOrder
                    .withIndex()
                    .associate { (index, widget) -> widget to index }
                // The sound-mode family gives at most one view model, checked in this order. If
                // valueAnc is supported, the ambience view model is used. Otherwise, if ambience
                // mode is supported, it is also the ambience view model. Otherwise, if complex
                // sound mode is supported, it is the complex one. Otherwise the simple sound mode
                // one is used, but only if Widget.SoundMode is supported.
                val valueAncSupportedWidget =
                    if (!editableWidgetsList.valueAncSupported &&
                        !editableWidgetsList.ambienceModeSupported &&
                        !editableWidgetsList.complexSoundModeWidgetSupported &&
                        editableWidgetsList.isSupported(Widget.SoundMode)
                    ) {
                        soundModeWidgetViewModel
                    } else {
                        null
                    }

                // Chosen only when neither valueAnc nor ambience mode is supported, so it never
                // appears together with the ambience view model.
                val complexSoundModeWidget =
                    if (!editableWidgetsList.valueAncSupported &&
                        !editableWidgetsList.ambienceModeSupported &&
                        editableWidgetsList.complexSoundModeWidgetSupported
                    ) {
                        complexSoundModeWidgetViewModel
                    } else {
                        null
                    }
                val ambienceModeSupportedWidget =
                    if (!editableWidgetsList.valueAncSupported &&
                        editableWidgetsList.ambienceModeSupported
                    ) {
                        ambienceModeWidgetViewModel
                    } else {
                        null
                    }

                // Uses the same ambience view model as ambienceModeSupportedWidget. The two
                // conditions exclude each other, so that object is listed at most once.
                val valueAncSupported =
                    if (editableWidgetsList.valueAncSupported) {
                        ambienceModeWidgetViewModel
                    } else {
                        null
                    }

                val activeSupportedWidget =
                    if (editableWidgetsList.isSupported(Widget.Active)) {
                        activeWidgetViewModel
                    } else {
                        null
                    }
                val soundscapeWidget =
                    if (editableWidgetsList.isSupported(Widget.Soundscape)) {
                        soundScapeWidgetViewModel
                    } else {
                        null
                    }
                val spatialSoundForMediaWidgetViewModel =
                    if (editableWidgetsList.isSupported(Widget.SpatialSound)) {
                        spatialSoundForMediaWidgetViewModel
                    } else {
                        null
                    }
                val musicEqualizerWidgetViewModel =
                    if (editableWidgetsList.isSupported(Widget.MusicEqualizer)) {
                        // Checked against the device connected when this update arrives; a later
                        // device change does not re-run this check by itself.
                        if (deviceProvider.connectedDevice?.definition
                            .isAdvancedEqualizerSupported()
                        ) {
                            musicEqualizerWidgetViewModel
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val presetsWidgetViewModel =
                    if (editableWidgetsList.isSupported(Widget.EqualizerPresets)) {
                        equalizerPresetsWidgetViewModel
                    } else {
                        null
                    }
                val inCallBusyLightWidgetViewModel = if (editableWidgetsList.isSupported(Widget.InCallBusyLight)) {
                    inCallBusyLightWidgetViewModel
                } else {
                    null
                }
                // listOfNotNull drops the unsupported kinds. Its argument order is only the
                // starting order before the sort.
                val items = listOfNotNull(
                    valueAncSupportedWidget,
                    complexSoundModeWidget,
                    ambienceModeSupportedWidget,
                    valueAncSupported,
                    activeSupportedWidget,
                    soundscapeWidget,
                    spatialSoundForMediaWidgetViewModel,
                    musicEqualizerWidgetViewModel,
                    presetsWidgetViewModel,
                    inCallBusyLightWidgetViewModel
                ).sortedWith { o1, o2 ->
                    val priorityA = widgetPriorityMap[o1.widget] ?: Int.MAX_VALUE
                    val priorityB = widgetPriorityMap[o2.widget] ?: Int.MAX_VALUE
                    priorityA.compareTo(priorityB)
                }
                // These wrappers are built on every update, but they are kept only the first time
                // the list is filled below.
                val itemsViewModels =
                    items.map {
                        // Each row starts switched on only if its widget is in
                        // enabledAndSupportedWidgets. It reports toggles to
                        // onWidgetVisibilityChangeClicked and starts a drag by passing its
                        // argument to itemTouchHelper.startDrag.
                        SelectableWidgetItemViewModel(
                            lifecycleOwner,
                            editableWidgetsList.enabledAndSupportedWidgets.contains(it.widget),
                            it,
                            ::onWidgetVisibilityChangeClicked,
                            {
                                itemTouchHelper.startDrag(it)
                            }
                        )
                    }
                // The list is filled only once; later updates keep the current order
                if (dragAndDropItems.size > 0) return@let
                // Fills the list in one call, on the first non-null update, once the list is still
                // empty.
                dragAndDropItems.clear()
                dragAndDropItems.addAll(itemsViewModels)
            }
        }
    }

    // Any state other than Disconnected is ignored, so the screen stays open while the device
    // connects or reconnects.
    private fun onConnectionStateChanged(connectionState: DeviceConnectionState) {
        if (connectionState is DeviceConnectionState.Disconnected) {
            listener.closeScreen()
        }
    }

    // Implemented by the host of this screen. closeScreen is called both from the public
    // closeScreen method and when the device disconnects.
    interface Listener {
        fun closeScreen()
    }
}
