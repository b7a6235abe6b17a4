/*
 * Backs the equalizer screen bound to view_equalizer by observing device connection, equalizer
 * gains, the preset set and the current preset action. The preset action is mapped to a
 * PresetAction, which fills the observable text, visibility and button style of the edit strip.
 * Two child view models are built lazily from the same live data and listener. A click on the edit
 * button branches on the live preset action: save asks the listener for a name and then stores the
 * gains, and delete removes the selected preset. A disconnect closes the screen through the
 * listener.
 */
package com.britetix.moments.ui.equalizer

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.databinding.ViewEqualizerBinding
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ui.equalizer.presets.DeleteEqualizerPresetUseCase
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsAction
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsActionLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel
import com.britetix.moments.ui.equalizer.presets.SaveEqualizerPresetUseCase
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

/**
 * showPopupGuide only seeds popupGuideVisible, and it defaults to true, so the guide starts
 * visible unless the caller opts out.
 */
class EqualizerViewModel(
    lifecycleOwner: LifecycleOwner,
    val resourceProvider: ResourceProvider,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val musicEqualizerLiveData: MusicEqualizerLiveData,
    private val equalizerPresetsLiveData: EqualizerPresetsLiveData,
    private val selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    private val equalizerPresetsActionLiveData: EqualizerPresetsActionLiveData,
    private val saveEqualizerPresetUseCase: SaveEqualizerPresetUseCase,
    private val deleteEqualizerPresetUseCase: DeleteEqualizerPresetUseCase,
    updateMusicEqualizerUseCase: UpdateMusicEqualizerUseCase,
    updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    private val listener: Listener,
    showPopupGuide: Boolean = true,
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * editButtonText and editNoteText are written only by setPresetAction, so they stay null until
     * the first non-NONE action arrives.
     */
    val editButtonText = ObservableField<String>()
    val editNoteText = ObservableField<String>()
    private var presetAction: PresetAction = PresetAction.NONE
    val editLayoutVisible = ObservableBoolean()
    val editButtonStyle = ObservableField(ButtonStyle.OUTLINED_PRIMARY)
    val popupGuideVisible = ObservableBoolean(showPopupGuide)
    /**
     * This starts false and is set to true once, by the first confirmed save. Nothing in this
     * class resets it, so every later save scrolls to the bottom instead.
     */
    val hidePopupGuide = ObservableBoolean(false)

    /**
     * This is the screen-side mirror of EqualizerPresetsAction. DELETE carries the already
     * resolved preset name so that the note text can be formatted without another lookup.
     */
    sealed class PresetAction {
        object NONE : PresetAction()
        object SAVE : PresetAction()
        object FULL : PresetAction()
        data class DELETE(val presetName: String) : PresetAction()
    }

    /**
     * The child is built on first access, so nothing here runs during construction. It shares this
     * model's musicEqualizerLiveData and listener, and its configuration is fixed to SCREEN in the
     * SETTINGS container.
     */
    val advancedEqualizerViewModel: AdvancedEqualizerViewModel by lazy {
        createAdvancedEqualizerViewModel(lifecycleOwner, this, updateMusicEqualizerUseCase)
    }

    val eqPresetsViewModel: EqualizerPresetsViewModel by lazy {
        createEqPresetsViewModel(lifecycleOwner, this, updateEqualizerPresetUseCase, spaceDecoratorFactory)
    }

    override val bindingLayoutRes: Int = R.layout.view_equalizer

    /**
     * The companion callbacks take the model explicitly, because they are not instance members.
     */
    init {
        observe(deviceConnectionStateLiveData) { onDeviceConnectionStateChanged(this, it) }
        observe(musicEqualizerLiveData) { onMusicEqualizerChanged(it) }
        observe(equalizerPresetsLiveData) { onEqualizerPresetsChanged(it) }
        observe(equalizerPresetsActionLiveData) { onEqualizerPresetsActionChanged(this, it) }
    }

    companion object {
        /**
         * Only Disconnected triggers a close; every other connection state is ignored.
         */
        private fun onDeviceConnectionStateChanged(model: EqualizerViewModel, state: DeviceConnectionState) {
            if (state is DeviceConnectionState.Disconnected) {
                model.listener.closeScreen()
            }
        }

        private fun createAdvancedEqualizerViewModel(
            lifecycleOwner: LifecycleOwner,
            model: EqualizerViewModel,
            updateMusicEqualizerUseCase: UpdateMusicEqualizerUseCase,
        ): AdvancedEqualizerViewModel {
            return AdvancedEqualizerViewModel(
                lifecycleOwner = lifecycleOwner,
                container = Container.SETTINGS,
                musicEqualizerLiveData = model.musicEqualizerLiveData,
                updateMomentMusicEqualizer = updateMusicEqualizerUseCase,
                listener = model.listener,
                configuration = AdvancedEqualizerViewModel.Configuration.SCREEN
            )
        }

        private fun onMusicEqualizerChanged(equalizer: MusicEqualizer) {
        }

        /**
         * The preset name is resolved through resourceProvider at mapping time. For example, a
         * DeleteAvailable for a preset named "Bass" becomes DELETE("Bass"). Any action other than
         * the three matched ones becomes NONE, which hides the edit strip.
         */
        private fun onEqualizerPresetsActionChanged(
            model: EqualizerViewModel,
            action: EqualizerPresetsAction
        ) {
            val presetAction = when (action) {
                EqualizerPresetsAction.SaveAvailable -> PresetAction.SAVE
                is EqualizerPresetsAction.DeleteAvailable -> PresetAction.DELETE(action.selectedPreset.presetName.get(model.resourceProvider))
                EqualizerPresetsAction.PresetCapacityFull -> PresetAction.FULL
                else -> PresetAction.NONE
            }
            model.setPresetAction(presetAction)
        }

        private fun onEqualizerPresetsChanged(set: Set<EqualizerPreset>) {
        }

        private fun createEqPresetsViewModel(
            lifecycleOwner: LifecycleOwner,
            model: EqualizerViewModel,
            updateEqualizerPresetUseCase: UpdateEqualizerPresetUseCase,
            spaceDecoratorFactory: SpaceDecoratorFactory,
        ): EqualizerPresetsViewModel = EqualizerPresetsViewModel(
            lifecycleOwner = lifecycleOwner,
            resourceProvider = model.resourceProvider,
            container = Container.SETTINGS,
            equalizerPresetsLiveData = model.equalizerPresetsLiveData,
            selectedEqualizerPresetLiveData = model.selectedEqualizerPresetLiveData,
            updateEqualizerPresetUseCase = updateEqualizerPresetUseCase,
            spaceDecoratorFactory = spaceDecoratorFactory,
        )
    }

    /**
     * The branch is chosen from the live action value, not from the stored presetAction. If the
     * live value is null, the click does nothing.
     */
    fun onEditClicked() {
        when (equalizerPresetsActionLiveData.value) {
            EqualizerPresetsAction.SaveAvailable -> {
                // Both the gains and the preset set must be non-null, or the click is silently
                // dropped. The gains are captured here, at click time, so the dialog callback
                // saves these values even if the sliders move while the dialog is open.
                val percentages = musicEqualizerLiveData.value?.gainPercentages
                if (percentages != null) {
                    val presets = equalizerPresetsLiveData.value
                    if (presets != null) {
                        // Names are resolved to strings through resourceProvider and handed to the
                        // dialog as existingPresetNames.
                        val presetNames = presets.map { it.presetName.get(resourceProvider) }
                        listener.showSavePresetDialog(presetNames) { presetName ->
                            saveEqualizerPresetUseCase.invoke(presetName, percentages)

                            // On the first confirmed save, this only flips hidePopupGuide.
                            // Scrolling happens directly only on later saves.
                            if (hidePopupGuide.get() == false) {
                                hidePopupGuide.set(true)
                            } else {
                                scrollToBottom()
                            }
                        }
                    }
                }
            }
            is EqualizerPresetsAction.DeleteAvailable -> {
                // The preset to delete comes from selectedEqualizerPresetLiveData, not from the
                // DeleteAvailable action itself. A null selection makes the click a no-op.
                val preset = selectedEqualizerPresetLiveData.value
                if (preset != null) {
                    deleteEqualizerPresetUseCase.invoke(preset)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Unlike onPopupGuideDismissed, this also scrolls to the bottom after hiding the guide.
     */
    fun onGuideHidden() {
        popupGuideVisible.set(false)
        scrollToBottom()
    }

    fun onNavigationIconClicked() {
        listener.closeScreen()
    }

    /**
     * Extending AdvancedEqualizerViewModel.Listener lets the same listener be passed to the
     * advanced child. The closeScreen calls in this class go through that inherited interface.
     */
    interface Listener : AdvancedEqualizerViewModel.Listener {
        fun showSavePresetDialog(existingPresetNames: List<String>, savePreset: (presetName: String) -> Unit)
    }

    /**
     * Each non-NONE branch sets all four edit fields. NONE only hides the layout and leaves the
     * previous text and style in place until the next action overwrites them.
     */
    private fun setPresetAction(value: PresetAction) {
        when (value) {
            PresetAction.SAVE -> {
                editButtonText.set(resourceProvider.getString(R.string.music_equalizer_hdr_save))
                editNoteText.set(resourceProvider.getString(R.string.eq_custom_save_as_preset))
                editLayoutVisible.set(true)
                editButtonStyle.set(ButtonStyle.OUTLINED_PRIMARY)
            }
            is PresetAction.DELETE -> {
                editButtonText.set(resourceProvider.getString(R.string.music_equalizer_hdr_delete))
                // The resolved preset name is passed as a format argument to
                // eq_custom_delete_preset.
                editNoteText.set(resourceProvider.getString(R.string.eq_custom_delete_preset, value.presetName))
                editLayoutVisible.set(true)
                editButtonStyle.set(ButtonStyle.OUTLINED_SECONDARY)
            }
            PresetAction.FULL -> {
                editButtonText.set(resourceProvider.getString(R.string.music_equalizer_hdr_save))
                editNoteText.set(resourceProvider.getString(R.string.eq_custom_limit_preset))
                editLayoutVisible.set(true)
                // FULL reuses the save label but uses the disabled style, and onEditClicked has no
                // branch for this state.
                editButtonStyle.set(ButtonStyle.OUTLINED_DISABLED)
            }
            PresetAction.NONE -> {
                editLayoutVisible.set(false)
            }
        }
        presetAction = value
    }

    /**
     * The scroll happens only when the binding is a ViewEqualizerBinding. With a null or other
     * binding, or a null nestedScrollView, nothing happens.
     */
    private fun scrollToBottom() {
        (binding as? ViewEqualizerBinding)?.run {
            nestedScrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * This hides the guide without scrolling, unlike onGuideHidden.
     */
    fun onPopupGuideDismissed() {
        popupGuideVisible.set(false)
    }
}
