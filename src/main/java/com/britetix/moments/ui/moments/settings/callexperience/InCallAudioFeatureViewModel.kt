/*
 * Connects the in-call equalizer of the current moment to a three-way choice of bass, default or
 * treble. Loading goes from the provider callbacks into updateContents, which stores the moment
 * and maps its setting string to the enum. Saving goes the other way: onSettingChanged sets the
 * observable, and its lambda writes the matching string back into the moment and sends the whole
 * moment to the provider. The configuration picks the layout and the change origin. Until a moment
 * has arrived, moment is null and no change is written or sent.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.InCallEqualizer
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class InCallAudioFeatureViewModel(
    private val dataProvider: MomentFeatureDataProvider,
    private val configuration: Configuration,
) : BaseViewModel() {
    override val bindingLayoutRes = configuration.layout
    var moment: Moment? = null
    val featureSupported = ObservableBoolean()
    /**
     * The lambda receives the new value. For a null value it leaves the string unchanged but still
     * sends the equalizer on. When moment is null, nothing is written or sent.
     */
    val setting: ObservableField<Setting?> = SmartObservableField<Setting?> {
        when (it) {
            Setting.DEFAULT -> moment?.inCallEqualizer?.setting = "defaultBritetix"
            Setting.TREBLE -> moment?.inCallEqualizer?.setting = "enhanceTreble"
            Setting.BASS -> moment?.inCallEqualizer?.setting = "enhanceBass"
            else -> {}
        }
        moment?.inCallEqualizer?.let { updateMoment(it) }
    }

    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(::onMomentContentsChanged, ::onMomentSelectionChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    private fun onMomentContentsChanged(moment: Moment?) {
        // A null content update is ignored, and the previous moment and setting stay in place.
        moment ?: return
        updateContents(moment)
    }

    private fun onMomentSelectionChanged(moment: Moment) {
        updateContents(moment)
    }

    private fun updateContents(newMoment: Moment) {
        moment = newMoment
        Logg.i(this, "On moment changed: $newMoment")
        val inCallEqualizer = newMoment.inCallEqualizer
        featureSupported.set(inCallEqualizer.supported)
        // A string outside these three leaves the choice at its previous value, while
        // featureSupported is still refreshed.
        when (inCallEqualizer.setting) {
            "defaultBritetix" -> setting.set(Setting.DEFAULT)
            "enhanceTreble" -> setting.set(Setting.TREBLE)
            "enhanceBass" -> setting.set(Setting.BASS)
        }
    }

    fun onSettingChanged(setting: Setting) {
        this.setting.set(setting)
    }

    private fun updateMoment(updatedFeature: InCallEqualizer) {
        Logg.i(this, "Updating moment with $updatedFeature")
        moment?.inCallEqualizer = updatedFeature
        // The whole moment is sent, tagged with the origin, for example SETTINGS_MENU for the
        // SETTINGS configuration.
        dataProvider.updateMoment(moment, configuration.origin)
    }

    enum class Setting {
        BASS,
        DEFAULT,
        TREBLE,
    }

    /**
     * SETTINGS is used for the settings screen and PANEL for the in-call panel. Each one sets both
     * the layout and the origin that is reported with every change.
     */
    enum class Configuration(
        @LayoutRes val layout: Int,
        val origin: SettingChangeOrigin,
    ) {
        SETTINGS(R.layout.view_in_call_audio_feature, SettingChangeOrigin.SETTINGS_MENU),
        PANEL(R.layout.view_simple_in_call_audio_feature, SettingChangeOrigin.IN_CALL_PANEL),
    }
}
