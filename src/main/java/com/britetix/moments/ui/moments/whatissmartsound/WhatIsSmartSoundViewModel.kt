/*
 * Binds the smart sound explanation layout and turns its up and FAQ clicks into Listener calls,
 * leaving navigation to the implementer, here the activity.
 */
package com.britetix.moments.ui.moments.whatissmartsound

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.LifecycleViewModel

class WhatIsSmartSoundViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    interface Listener {
        fun closeScreen()
        fun openSmartSoundFaq()
    }

    override val bindingLayoutRes: Int = R.layout.view_what_is_smart_sound

    fun onUpClicked() = listener.closeScreen()

    fun onSmartSoundFaqClicked() = listener.openSmartSoundFaq()
}
