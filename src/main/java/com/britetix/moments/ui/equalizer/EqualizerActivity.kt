/*
 * Hosts the full equalizer screen: it reads from its launching intent whether to show a pop-up
 * guide, builds the equalizer view model by hand from preset storage and headset live data, and
 * serves as the view model's listener for closing and for the save-preset dialog. The view model
 * is created lazily, so the guide flag from the intent is captured only when the view model is
 * first accessed. The activity keeps at most one save-preset dialog reference and clears it on
 * pause.
 */
package com.britetix.moments.ui.equalizer

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import com.britetix.moments.app.AppSessionWatcher
import com.britetix.moments.equalizerpresets.PrefsEqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.equalizerpresets.storage.PrefsEqualizerPresetStorage
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.ScenarioCountPreferences
import com.britetix.moments.ui.equalizer.presets.DeleteEqualizerPresetUseCase
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsActionLiveData
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetsLiveData
import com.britetix.moments.ui.equalizer.presets.SaveEqualizerPresetUseCase
import com.britetix.moments.ui.equalizer.presets.SavePresetDialog
import com.britetix.moments.ui.equalizer.presets.SelectedEqualizerPresetLiveData
import com.britetix.moments.ui.equalizer.presets.UpdateEqualizerPresetUseCase
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.util.GsonManager

@AndroidEntryPoint
class EqualizerActivity : Hilt_EqualizerActivity(), EqualizerViewModel.Listener {
    /**
     * Set by extractIntentData, and false when the extra is absent.
     */
    private var showPopupGuide: Boolean = false
    /**
     * Latest dialog shown, kept so that onPause can dismiss it.
     */
    private var savePresetDialog: SavePresetDialog? = null

    private val resourceProvider = ResourceProvider()

    /**
     * Built on first access with whatever showPopupGuide holds at that moment, so
     * extractIntentData must run first for the flag to take effect.
     */
    override val viewModel: EqualizerViewModel by lazy { createViewModel(this) }

    override fun closeScreen() = finishActivity()

    override fun extractIntentData(intent: Intent) {
        // Missing extras and a missing key both give false.
        showPopupGuide = intent.extras?.getBoolean(POPUP_GUIDE_VISIBLE_ACTION, false) ?: false
    }

    override fun onPause() {
        // Dismissing the dialog and dropping the reference before the superclass pause means no
        // dialog is carried across the pause, and a later pause does not touch it again.
        savePresetDialog?.dismiss()
        savePresetDialog = null
        super.onPause()
    }

    override fun showSavePresetDialog(existingPresetNames: List<String>, savePreset: (String) -> Unit) {
        val dialog = SavePresetDialog().apply {
            // The preset names and the save callback are passed on unchanged, so the view model
            // decides what saving does.
            showDialog(this@EqualizerActivity, existingPresetNames, savePreset)
        }
        savePresetDialog = dialog
    }

    companion object {

        /**
         * Shared key that getIntent writes and extractIntentData reads.
         */
        const val POPUP_GUIDE_VISIBLE_ACTION = "POPUP_GUIDE_VISIBLE_ACTION"

        fun getIntent(context: Context, showPopupGuide: Boolean) =
            Intent(context, EqualizerActivity::class.java).apply {
                putExtra(POPUP_GUIDE_VISIBLE_ACTION, showPopupGuide)
            }

        private fun createViewModel(activity: EqualizerActivity): EqualizerViewModel {
            // One repository, combining every built-in preset with stored ones, backs each preset
            // live data and the save and delete use cases, so all of them work on the same
            // storage.
            val equalizerPresetRepository = PrefsEqualizerPresetRepository(
                providedEqualizerPresets = ProvidedEqualizerPreset.values().toSet(),
                equalizerPresetStorage = PrefsEqualizerPresetStorage(
                    headsetRepo = activity.headsetRepo,
                    sharedPreferences = getPreferences(),
                    gson = GsonManager.gson
                )
            )
            val equalizerPresetsLiveData = EqualizerPresetsLiveData(equalizerPresetRepository)
            // Derives the selected preset from its own equalizer live data together with the
            // preset list and the repository.
            val selectedEqualizerPresetLiveData = SelectedEqualizerPresetLiveData(
                musicEqualizerLiveData = MusicEqualizerLiveData(HeadsetManager.deviceProvider),
                equalizerPresetsLiveData = equalizerPresetsLiveData,
                equalizerPresetRepository = equalizerPresetRepository
            )
            // Arguments are positional and must follow the EqualizerViewModel constructor order.
            // The activity is passed twice, one of those times as the implementation of
            // EqualizerViewModel.Listener.
            return EqualizerViewModel(
                activity,
                activity.resourceProvider,
                DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
                MusicEqualizerLiveData(HeadsetManager.deviceProvider),
                EqualizerPresetsLiveData(equalizerPresetRepository),
                selectedEqualizerPresetLiveData,
                EqualizerPresetsActionLiveData(selectedEqualizerPresetLiveData, equalizerPresetRepository),
                SaveEqualizerPresetUseCase(equalizerPresetRepository),
                DeleteEqualizerPresetUseCase(equalizerPresetRepository),
                UpdateMusicEqualizerUseCase(HeadsetManager.deviceProvider),
                UpdateEqualizerPresetUseCase(
                    HeadsetManager.deviceProvider,
                    ScenarioCountDataProvider(
                        ScenarioCountPreferences(),
                        AppSessionWatcher,
                        activity.headsetRepo
                    )
                ),
                SpaceDecoratorFactory(),
                activity,
                activity.showPopupGuide
            )
        }
    }
}
