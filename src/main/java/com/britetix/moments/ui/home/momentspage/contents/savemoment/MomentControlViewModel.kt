/*
 * Backs the moment sidebar and mirrors several live data sources into bindable state. Stored
 * moments become a diffed list of item view models with click callbacks. Selection state marks
 * each item as selected or relieved. The save state shows the save button after a short delay, and
 * a disconnect hides the control. Clicks select a moment or save the relieved moment through the
 * use cases, each launched in a new scope on the given dispatcher.
 */
package com.britetix.moments.ui.home.momentspage.contents.savemoment

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.livedata.MomentSaveStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.models.MomentSaveState
import com.britetix.moments.moments.usecases.SaveMomentUseCase
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItem
import com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.toastAndLog
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class MomentControlViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: HomeViewModel.Listener,
    private val storedMomentsLiveData: StoredMomentsLiveData,
    private val momentSelectedStateLiveData: MomentSelectedStateLiveData,
    private val momentSaveStateLiveData: MomentSaveStateLiveData,
    private val saveMomentUseCase: SaveMomentUseCase,
    private val selectMomentUseCase: SelectMomentUseCase,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Reads the live data on each access, so it is null until stored moments have first been
     * emitted.
     */
    private val moments: List<Moment>?
        get() = storedMomentsLiveData.value

    // 4 is the data binding variable id used by the item layout
    val momentItemBinding: ItemBinding<MomentControlItemViewModel> = ItemBinding
        .of<MomentControlItemViewModel>(4, R.layout.item_moment_control)
    /**
     * The MomentControlItemViewModel companion is passed as the diff callback, so update() only
     * changes items that the callback reports as different.
     */
    val momentItems: DiffObservableList<MomentControlItemViewModel> = DiffObservableList(
        MomentControlItemViewModel
    )

    /**
     * Set true only when a non-empty moment list arrives and false on disconnect. After a
     * reconnect it stays hidden until stored moments emit again.
     */
    val showMomentsControl = ObservableBoolean()
    val showSaveButton = ObservableBoolean()
    /**
     * Holds the pending delayed show. Every save state change and onStop cancel it.
     */
    private var showSaveButtonJob: Job? = null

    val showDebugMenu = AppInfo.isDevBuild()

    override val bindingLayoutRes: Int = R.layout.view_moment_control

    init {
        observe(deviceConnectionStateLiveData, this::onDeviceConnectionStateChanged)
        observe(storedMomentsLiveData, this::onStoredMomentsChanged)
        observe(momentSelectedStateLiveData, this::onMomentSelectedStateChanged)
        observe(momentSaveStateLiveData, this::onMomentSaveStateChanged)
    }

    /**
     * A null list is ignored and the previous items stay on screen.
     */
    private fun onStoredMomentsChanged(momentsNullable: List<Moment>?) {
        momentsNullable ?: return
        showMomentsControl.set(momentsNullable.isNotEmpty())
        momentItems.update(
            momentsNullable.mapIndexed { i, moment ->
                MomentControlItemViewModel(
                    i,
                    MomentControlItem(
                        moment.id,
                        getString(moment.titleTextOrKey),
                        getDrawable(moment.iconKey)
                    ),
                    this::onMomentItemClicked
                )
            }
        )
        // Newly built items start with default flags, so the current selection is applied again.
        // Without this step, highlights would vanish until the next selection event.
        momentSelectedStateLiveData.value?.let(this::onMomentSelectedStateChanged)
    }

    private fun onMomentSelectedStateChanged(selectedState: MomentSelectedState) {
        for (momentItem in momentItems) {
            // A state that is neither Selected nor Relieved leaves both flags false on every item.
            // For example, Selected with moment A sets A selected, and all other items have both
            // flags cleared.
            momentItem.selected.set(momentItem.item.id == (selectedState as? MomentSelectedState.Selected)?.moment?.id)
            momentItem.relieved.set(momentItem.item.id == (selectedState as? MomentSelectedState.Relieved)?.moment?.id)
        }
    }

    private fun onMomentSaveStateChanged(saveState: MomentSaveState) {
        // Cancelling first makes a Saveable then other-state pair within 200 ms never show the
        // button. A repeated Saveable restarts the delay.
        showSaveButtonJob?.cancel()
        if (saveState is MomentSaveState.Saveable) {
            // Show the save button only after a short delay, debouncing rapid state changes.
            showSaveButtonJob = CoroutineScope(dispatcher).launch {
                // For example, Saveable at 0 ms followed by a non-saveable state at 100 ms cancels
                // this job, so the button stays hidden.
                delay(200)
                showSaveButton.set(true)
            }
        } else {
            showSaveButton.set(false)
        }
    }

    private fun onDeviceConnectionStateChanged(connectionState: DeviceConnectionState) {
        // Other connection states leave the visibility flag unchanged.
        if (connectionState is DeviceConnectionState.Disconnected) {
            showMomentsControl.set(false)
        }
    }

    private fun onMomentItemClicked(momentControlItemViewModel: MomentControlItemViewModel) {
        // Clicking the item that is already selected does nothing.
        if (momentControlItemViewModel.isSelected()) return
        // Matches the item to a Moment by id in the current stored list. If the moment is missing
        // or the list is null, nothing is selected.
        val moment = moments?.firstOrNull { moment ->
            moment.id == momentControlItemViewModel.item.id
        } ?: return
        CoroutineScope(dispatcher).launch {
            selectMomentUseCase(moment, false, MomentChangedInsightEvent.Origin.SIDEBAR)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending delayed show from firing after the stop. A button that is already shown
        // stays as it is.
        showSaveButtonJob?.cancel()
    }

    fun onEmulatedDeviceClicked() {
        listener.connectEmulatedDevice()
    }

    fun saveMomentClicked() {
        // Only acts while the current save state is Saveable.
        val saveState = momentSaveStateLiveData.value as? MomentSaveState.Saveable ?: return
        // The features are applied to a copy() of relievedMoment rather than to the instance held
        // by the save state.
        val newMoment = saveState.relievedMoment.copy()
        newMoment.updateWithValidContentsOf(saveState.features)
        CoroutineScope(dispatcher).launch {
            // Success needs no handling here. On failure the exception message is shown and
            // logged.
            when (val result = saveMomentUseCase(newMoment)) {
                is Result.Success -> {
                    // no-op
                }
                is Result.Error -> {
                    toastAndLog("Failed to save moment: ${result.exception.message}")
                }
            }
        }
    }
}
