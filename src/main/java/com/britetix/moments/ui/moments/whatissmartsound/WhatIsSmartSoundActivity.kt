/*
 * Screen that shows the smart sound explanation. It handles its view model's close and FAQ
 * requests by finishing itself or by opening the FAQ link read from string resources.
 */
package com.britetix.moments.ui.moments.whatissmartsound

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseActivity

class WhatIsSmartSoundActivity : BaseActivity(), WhatIsSmartSoundViewModel.Listener {

    companion object {
        private val SMART_SOUND_FAQ_URL = R.string.smartsound_faq_link

        fun getIntent(context: Context): Intent = Intent(context, WhatIsSmartSoundActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {}

    override fun closeScreen() {
        finishActivity()
    }

    override fun openSmartSoundFaq() {
        val smartSoundFaqUrl = getString(SMART_SOUND_FAQ_URL)
        openUrl(smartSoundFaqUrl)
    }

    /**
     * Built lazily, with this activity passed as both lifecycle owner and listener.
     */
    override val viewModel: WhatIsSmartSoundViewModel by lazy {
        WhatIsSmartSoundViewModel(this, this)
    }
}
