/*
 * Holds the current hear-through mode for a bound layout and forwards mode changes from the view
 * to the owner's listener.
 */
package com.britetix.moments.ui.moments.settings.surroundingaudio

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel.HearThroughMode
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class HearthroughModeViewModel(val listener: Listener) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_mute_audio
    val hearThroughMode: ObservableField<HearThroughMode> = SmartObservableField()

    /**
     * Only forwards the mode; hearThroughMode is not updated here, so the owner must set it if the
     * view should reflect the change.
     */
    fun onHearThroughModeChanged(hearThroughMode: HearThroughMode) {
        listener.onHearThroughModeChanged(hearThroughMode)
    }

    interface Listener {
        fun onHearThroughModeChanged(hearThroughMode: HearThroughMode)
    }
}
