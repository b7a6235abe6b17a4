/*
 * Drives the equalizer preset grid. It observes both the preset set and the current selection, and
 * whenever either emits it rebuilds one row model per preset and pushes the difference into the
 * bound list. Tapping a row runs the update use case on the given dispatcher, and only failures
 * are reported. The widget container gets no item animator, both through the exposed property and
 * on the inflated RecyclerView.
 */
package com.britetix.moments.ui.equalizer.presets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.toastAndLog
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class EqualizerPresetsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    private val container: Container,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    private val updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Matches the selection by name text, name resource id and gain list rather than by object
     * identity, so an equal preset from a fresh repository emission still shows as selected.
     */
    private fun isPresetSelected(
        selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
        preset: EqualizerPreset
    ) =
        selectedEqualizerPresetLiveData.value?.presetName?.name == preset.presetName.name &&
            selectedEqualizerPresetLiveData.value?.presetName?.nameResId == preset.presetName.nameResId &&
            selectedEqualizerPresetLiveData.value?.gainPercentages == preset.gainPercentages

    override val bindingLayoutRes = R.layout.view_equalizer_presets
    val decorator = spaceDecoratorFactory.createGridLayoutSpaceDecorator(spacing = 16)
    /**
     * A null animator turns off change animations in the widget container; all other containers
     * use the default animator.
     */
    val itemAnimator = if (container == Container.WIDGET) null else DefaultItemAnimator()
    val items =
        DiffObservableList<EqualizerPresetItemViewModel>(EqualizerPresetItemViewModel.Companion)
    /**
     * The row layout must bind its item through the variable id passed here.
     */
    val itemBinding = ItemBinding.of<EqualizerPresetItemViewModel>(4, R.layout.item_equalizer_preset)

    /**
     * Both observers rebuild the whole row list: a preset change reads the current selection, and
     * a selection change reuses the last preset set.
     */
    init {
        observe(equalizerPresetsLiveData) {
            onPresetsUpdated(selectedEqualizerPresetLiveData, it)
        }
        observe(selectedEqualizerPresetLiveData) {
            onSelectionChanged(equalizerPresetsLiveData, selectedEqualizerPresetLiveData, it)
        }
    }

    private fun onSelectionChanged(
        equalizerPresetsLiveData: EqualizerPresetsLiveData,
        selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
        selectedEqualizerPreset: EqualizerPreset?
    ) {
        val selectedPresetName = selectedEqualizerPreset?.presetName?.get(resourceProvider)
        log("Preset: $selectedPresetName selected")
        // If no preset set has arrived yet there are no rows to mark, so this selection is
        // dropped; onPresetsUpdated applies it later through isPresetSelected.
        val presets = equalizerPresetsLiveData.value ?: return
        val presetsViewModels = presets.map {
            EqualizerPresetItemViewModel(
                it,
                isPresetSelected(selectedEqualizerPresetLiveData, it),
                resourceProvider,
                ::presetClicked
            )
        }
        // calculateDiff compares the new rows with the current ones using the companion callbacks,
        // so only rows whose text, selection, name, gains or class changed are redrawn.
        items.update(presetsViewModels, items.calculateDiff(presetsViewModels))
    }

    private fun onPresetsUpdated(
        selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
        presets: Set<EqualizerPreset>?
    ) {
        presets ?: return
        log("Preset: Items updated")
        val presetViewModels = presets.map {
            EqualizerPresetItemViewModel(
                it,
                isPresetSelected(selectedEqualizerPresetLiveData, it),
                resourceProvider,
                ::presetClicked
            )
        }
        items.update(presetViewModels, items.calculateDiff(presetViewModels))
    }

    private fun presetClicked(
        selected: EqualizerPreset
    ) {
        // The scope is created per tap and is not tied to this view model, so nothing here cancels
        // an update that is still running.
        CoroutineScope(dispatcher).launch {
            // A success result needs no handling here; an error is shown as a toast and logged.
            when (val result = updateEqualizerPresetUseCase(selected)) {
                is Result.Success -> { }
                is Result.Error -> toastAndLog("Error: ${result.exception}")
            }
        }
    }

    override fun inflateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): View {
        // In the widget container, also clears the animator on the inflated RecyclerView itself;
        // the !! expects the layout to always contain R.id.recyclerView.
        return super.inflateView(layoutInflater, parent, attachToParent).apply {
            if (container == Container.WIDGET) {
                findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = null
            }
        }
    }
}
