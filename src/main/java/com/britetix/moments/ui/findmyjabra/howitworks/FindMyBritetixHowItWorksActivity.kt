/*
 * Launches the how-it-works page of the find-my feature: getIntent builds the launching intent
 * with a disconnect flag, and the view model is created lazily with the activity as both its
 * lifecycle owner and its listener.
 */
package com.britetix.moments.ui.findmyjabra.howitworks

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.headset.BaseMenuActivity
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindMyBritetixHowItWorksActivity : Hilt_FindMyBritetixHowItWorksActivity(), BaseMenuViewModel.Listener {

    companion object {
        fun getIntent(context: Context, popOnDisconnect: Boolean) =
            Intent(context, FindMyBritetixHowItWorksActivity::class.java).apply {
                // The flag is stored under the literal key POP_ON_DISCONNECT, so any reader of
                // this extra must use the same string.
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
    }

    /**
     * lazy defers construction until the first read, by which point the activity exists and can
     * act as lifecycle owner.
     */
    override val viewModel: FindMyBritetixHowItWorksViewModel by lazy {
        val component = BaseMenuComponent(HeadsetManager.deviceProvider)
        FindMyBritetixHowItWorksViewModel(
            this,
            component,
            headsetRepo,
            ResourceProvider(),
            popOnDisconnect,
            this
        )
    }
}
