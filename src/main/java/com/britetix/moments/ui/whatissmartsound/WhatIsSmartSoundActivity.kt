/*
 * Hosts the smart sound explanation screen: it builds its view model with itself as both lifecycle
 * owner and listener, then answers the view model's two callbacks by calling finishActivity or by
 * passing the FAQ link, read from a string resource, to openUrl.
 */
package com.britetix.moments.ui.whatissmartsound

import android.content.Context
import android.content.Intent

import com.britetix.moments.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WhatIsSmartSoundActivity :
    Hilt_WhatIsSmartSoundActivity(),
    WhatIsSmartSoundViewModel.Listener {

    override val viewModel: WhatIsSmartSoundViewModel by lazy { createViewModel(this) }

    /**
     * Nothing is read from the intent, which matches getIntent adding no extras.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun closeScreen() {
        finishActivity()
    }

    override fun openSmartSoundFaq() {
        openUrl(getString(SMART_SOUND_FAQ_URL))
    }

    companion object {
        private fun createViewModel(activity: WhatIsSmartSoundActivity) = WhatIsSmartSoundViewModel(activity, activity)
        fun getIntent(context: Context) = Intent(context, WhatIsSmartSoundActivity::class.java)
        private val SMART_SOUND_FAQ_URL = R.string.smartsound_faq_link
    }
}
