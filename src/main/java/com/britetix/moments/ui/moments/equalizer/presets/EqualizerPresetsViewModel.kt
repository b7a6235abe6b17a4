/*
 * Shows a grid of equalizer preset item models and keeps the highlight on whichever preset the
 * data provider reports as selected. onStart subscribes with two callbacks: one fills the list
 * from the provider's presets, and the other updates every item's selected flag whenever the
 * selection changes. onStop unsubscribes. A click on an item is passed back to the provider
 * through presetClicked.
 */
package com.britetix.moments.ui.moments.equalizer.presets

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.utils.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EqualizerPresetsViewModel(
    private val dataProvider: EqualizerPresetsDataProvider,
    spaceDecoratorFactory: SpaceDecoratorFactory
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_equalizer_presets

    val decorator: RecyclerView.ItemDecoration = spaceDecoratorFactory.createGridLayoutSpaceDecorator(16)
    val items = ObservableArrayList<EqualizerPresetItemViewModel>()
    val itemBinding = ItemBinding.of<EqualizerPresetItemViewModel> { itemBinding, _, model ->
        if (model is EqualizerPresetItemViewModel)
            // Each item model is bound into variable slot 3 of the item_equalizer_preset layout.
            itemBinding.set(3, R.layout.item_equalizer_preset)
    }

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(::onPresetsProvided, ::onSelectedPresetChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    private fun onPresetsProvided(presets: List<EqualizerPreset>) {
        // The list is filled only once, so later preset lists are ignored, and the items keep the
        // preset instances from the first list.
        if (items.isEmpty())
            items.addAll(presets.map { EqualizerPresetItemViewModel(it, ::presetClicked) })
    }

    private fun presetClicked(preset: EqualizerPreset) {
        dataProvider.presetSelected(preset)
    }

    private fun onSelectedPresetChanged(preset: EqualizerPreset?) {
        // The match uses reference identity (===), so only the same preset instance lights up. A
        // null selection clears the highlight on every item.
        items.forEach { model ->
            model.selected.set(preset != null && model.preset === preset)
        }
    }
}
