/*
 * Turns the screen's two clicks, up and FAQ, into calls on a Listener given by the host, and
 * supplies the layout resource through bindingLayoutRes.
 */
package com.britetix.moments.ui.whatissmartsound

import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class WhatIsSmartSoundViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_what_is_smart_sound

    fun onUpClicked() {
        listener.closeScreen()
    }

    /**
     * WhatIsSmartSoundActivity implements this, and each method answers one click handler here.
     */
    interface Listener {
        fun closeScreen()
        fun openSmartSoundFaq()
    }

    fun onSmartSoundFaqClicked() {
        listener.openSmartSoundFaq()
    }
}
