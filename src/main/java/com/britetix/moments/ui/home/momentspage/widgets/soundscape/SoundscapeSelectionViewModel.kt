/*
 * Drives the soundscape picker list. On inflate, it gets the shared SoundscapePlayerController
 * from the Hilt entry point and observes the selected soundscape. Each non-null selection rebuilds
 * the whole list as category headers, each followed by that category's soundscapes, and only the
 * row with the matching id is marked selected. Tapping a row, throttled through one time token,
 * selects and plays that soundscape. A headset disconnect closes the screen through the listener.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.soundscapes.SoundscapeFile
import com.britetix.moments.soundscapes.Soundscapes
import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController
import com.britetix.moments.ui.home.GenericHeaderItemViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.items.SoundscapeSelectionItemViewModel
import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import dagger.hilt.android.EntryPointAccessors
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class SoundscapeSelectionViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val listener: Listener,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_soundscape_selection

    /**
     * Each Companion acts as the ItemCallback for its own type, so DiffObservableList can compare
     * headers and soundscape rows in one list.
     */
    var items = DiffObservableList(
        MultiItemDiffCallback<Any>(
            itemCallbacks = mutableListOf(
                GenericHeaderItemViewModel.Companion,
                SoundscapeSelectionItemViewModel.Companion,
            ),
        ),
    )

    /**
     * One token is shared by the click actions of all rows, so throttling applies across the whole
     * list rather than per row.
     */
    private val timeToken = TimeToken(400L)
    /**
     * Assigned in inflateView; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundscapeController: SoundscapePlayerController

    init {
        observe(deviceConnectionStateLiveData, ::onConnectionStateChanged)
    }

    private fun onConnectionStateChanged(state: DeviceConnectionState) {
        // Only Disconnected closes the screen; every other state is ignored.
        if (state is DeviceConnectionState.Disconnected) {
            listener.closeScreen()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): View {
        val contextInterfaceEntryPoint = EntryPointAccessors.fromApplication(
            inflater.context.applicationContext,
            AppModule.ProvideSoundscapePlayerControllerInterface::class.java,
        )
        soundscapeController = contextInterfaceEntryPoint.get()
        // Observation starts only after inflation, so the list stays empty until the controller
        // reports a non-null selection.
        observe(soundscapeController.selectedSoundscape, ::onSelectedSoundscapeChanged)
        return super.inflateView(inflater, container, attachToParent)
    }

    private fun onSelectedSoundscapeChanged(selectedSoundscape: SoundscapeFile?) {
        // A null selection leaves the current list as it is rather than clearing it.
        selectedSoundscape ?: return
        updateItems(selectedSoundscape)
    }

    private fun updateItems(selectedSoundscape: SoundscapeFile) {
        // groupBy keeps the order in which categories first appear, and the order of soundscapes
        // within each category; for example, A (cat X), B (cat Y), C (cat X) gives [header X, A,
        // C, header Y, B].
        items.update(
            Soundscapes.soundscapes
                .groupBy { it.category }
                .map { (category, soundscapeFile) ->
                    soundscapeFile
                        .map { soundscape ->
                            SoundscapeSelectionItemViewModel(
                                soundScapeName = getString(soundscape.nameResId),
                                onClick = timeToken.throttledAction { soundScapeSelected(soundscape) },
                                id = soundscape.id,
                                selected = ObservableBoolean(
                                    soundscape.id == selectedSoundscape.id,
                                ),
                            )
                        }.toMutableList<Any>().apply {
                            val headerViewModel = GenericHeaderItemViewModel(
                                text = getString(category.textResId),
                            )
                            // Inserting at index 0 puts the header ahead of its category's rows
                            // before the groups are flattened.
                            this.add(0, headerViewModel)
                        }
                }.flatten(),
        )
    }

    private fun soundScapeSelected(soundscapeFile: SoundscapeFile) {
        // The selection is set before playback starts, and the play is tagged as started from the
        // picker.
        soundscapeController.setSelectedSoundscape(soundscapeFile)
        soundscapeController.playSoundscape(SoundscapeWidgetUsedEvent.StartedFrom.PICKER)
    }

    /**
     * Lets the layout close the screen through the same listener that the disconnect path uses.
     */
    fun closeScreen() = listener.closeScreen()

    interface Listener {
        fun closeScreen()
    }

    /**
     * Both item types bind to the same variable id and differ only in layout; any other item type
     * sets nothing.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of { bindBinderItemBinding, itemPosition, item ->
        when (item) {
            is SoundscapeSelectionItemViewModel -> bindBinderItemBinding.set(
                4,
                R.layout.item_soundscape_selection,
            )
            is GenericHeaderItemViewModel -> bindBinderItemBinding.set(
                4,
                R.layout.item_generic_header_new,
            )
        }
    }
}
