/*
 * Builds the list behind a soundscape picker screen: one header per category, followed by that
 * category's soundscape rows, with the current choice marked. The rows are filled by a coroutine
 * on the main thread that starts at construction, so items stays empty until that coroutine runs.
 * Tapping a row goes through a throttled action to soundScapeSelected, which moves the selection
 * flag and reports the choice to the data provider. Between onStart and onStop, any change the
 * provider reports closes the screen through the listener.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.TimeToken
import com.britetix.moments.ui.moments.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SoundscapeSelectionViewModel(
    private val dataProvider: SoundscapeSelectionDataProvider,
    private val listener: Listener,
    momentsEngine: MomentsEngine
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_soundscape_selection

    /**
     * Set by the init coroutine to the soundscape of the selected moment's player widget. It is
     * null when there is no moment or widget, and then no row starts selected.
     */
    private var selectedSoundScapeId: String? = ""

    var items: ObservableArrayList<Any> = ObservableArrayList<Any>()
    private val timeToken: TimeToken = TimeToken(400L)

    /**
     * Picks a row layout by item type. Items of any other type get no layout here.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any> { itemBinding, _, item ->
        when (item) {
            is GenericHeaderItemViewModel -> itemBinding.set(3, R.layout.item_generic_header_new)
            is SoundscapeSelectionItemViewModel -> itemBinding.set(3, R.layout.item_soundscape_selection)
        }
    }

    init {
        GlobalScope.launch(Dispatchers.Main) {
            selectedSoundScapeId = dataProvider.getSelectedMoment()?.soundscapePlayerWidget?.soundscape

            // One header per category, followed by that category's soundscapes
            items.addAll(Soundscapes.soundscapes
                .groupBy { it.category }
                .map { (category, items) ->
                    items.map { soundscapeFile ->
                        SoundscapeSelectionItemViewModel(
                            soundscapeFile.nameResId.getString(),
                            timeToken.throttledAction { soundScapeSelected(soundscapeFile) },
                            soundscapeFile.id,
                            ObservableBoolean(soundscapeFile.id == selectedSoundScapeId)
                        )
                    }.toMutableList().apply {
                        // Index 0 puts the header above its rows. groupBy keeps categories in
                        // order of first appearance, so the current list gives MaskNoise (5 rows),
                        // SoundsOfNature (5) and ComfortingAmbience (2), which is 15 items in all.
                        add(0, GenericHeaderItemViewModel(category.textResId.getString()))
                    }
                }.flatten())
        }
    }

    override fun onStart() {
        super.onStart()
        // Any reported change closes the screen. onStop removes the subscription, so the callback
        // only fires while the screen is started.
        dataProvider.subscribeToChanges { listener.closeScreen() }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * Each row's flag becomes true only when its id matches, so the previous choice is cleared
     * before the provider is told.
     */
    private fun soundScapeSelected(soundscapeFile: SoundscapeFile) {
        for (item in items) {
            if (item is SoundscapeSelectionItemViewModel) {
                item.selected.set(item.id == soundscapeFile.id)
            }
        }

        dataProvider.soundscapeSelected(soundscapeFile)
    }

    /**
     * The View parameter fits a click handler signature and is unused.
     */
    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }
}
