/*
 * Shows the equalizer presets list as a home-page widget by wrapping an EqualizerPresetsViewModel
 * and adding a header and an action button. Each music-equalizer value that arrives re-evaluates
 * that button: it shows an add button only when the connected device's definition, the equalizer
 * itself and its customEqualizerSupported flag all allow custom equalizers, and hides it
 * otherwise. Tapping the button checks the preferences card repository and then asks the listener
 * to open the music equalizer screen, saying whether a guide popup should appear.
 */
package com.britetix.moments.ui.home.momentspage.widgets.equalizerpresets

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isCustomizeEqualizerSupported
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.customeqpresets.CustomEqPresets
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton

/**
 * When no preferencesCardRepository is passed, one is built from getPreferences(), the given
 * headsetRepo and resourceProvider.
 */
class EqualizerPresetsWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    container: Container,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    private val listener: Listener?,
    private val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider,
    private val preferencesCardRepository: PreferencesCardRepository =
        PreferencesCardRepository(
            getPreferences(),
            headsetRepo,
            resourceProvider
        )
) : LifecycleViewModel(lifecycleOwner),
    WidgetViewModel {

    interface Listener {
        /**
         * showPopupGuide is true while the CustomEqPresets card has not been dismissed forever.
         */
        fun openMusicEqualizerScreen(showPopupGuide: Boolean)
    }

    override val header = getString(R.string.widget_equalizer_presets_header)
    override val showHeader = ObservableBoolean(true)
    /**
     * Starts as Gone and changes only when musicEqualizerLiveData emits. The set calls use ?. so a
     * null field is skipped.
     */
    override var actionButton: ObservableField<ActionButton>? =
        SmartObservableField(ActionButton.Gone)
    override val widget = Widget.EqualizerPresets
    override val widgetViewModel = EqualizerPresetsViewModel(
        lifecycleOwner,
        resourceProvider,
        container,
        equalizerPresetsLiveData,
        selectedEqualizerPresetLiveData,
        updateEqualizerPresetUseCase,
        spaceDecoratorFactory
    )
    /**
     * Any two instances of this class count as the same item, and their contents never count as
     * equal, so the list always rebinds this widget after a diff.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is EqualizerPresetsWidgetViewModel && newItem is EqualizerPresetsWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
    }
    override val bindingLayoutRes = R.layout.view_widget_base

    val showAddButton = ObservableBoolean(false)

    init {
        // Runs for every emission, null included, so the button follows the latest equalizer
        // state.
        observe(musicEqualizerLiveData) { updateActionButton(it) }
    }

    private fun updateActionButton(musicEqualizer: MusicEqualizer?) {
        // Customize EQ Settings action button should show if the model supports it
        if (isCustomizeEqualizerSupported(musicEqualizer)) {
            // The button reference points at onAddButtonClicked, so a tap goes through the
            // preferences check below.
            actionButton?.set(
                ActionButton(
                    drawableRes = R.drawable.add_eq_preset,
                    onButtonClicked = ::onAddButtonClicked
                )
            )
        } else {
            actionButton?.set(ActionButton.Gone)
        }
    }

    /**
     * All three checks must pass. With no connected device, the definition extension receives
     * null.
     */
    private fun isCustomizeEqualizerSupported(musicEqualizer: MusicEqualizer?): Boolean {
        val device = deviceProvider.connectedDevice

        return device?.definition.isCustomizeEqualizerSupported() &&
            musicEqualizer != null &&
            musicEqualizer.customEqualizerSupported
    }

    /**
     * The View parameter is there to match the onButtonClicked reference and is not read.
     */
    private fun onAddButtonClicked(view: View) {
        val showPopupGuide =
            !preferencesCardRepository.wasCardDismissedForever(CustomEqPresets)
        // With no listener, the tap has no effect.
        listener?.openMusicEqualizerScreen(showPopupGuide)
    }
}
