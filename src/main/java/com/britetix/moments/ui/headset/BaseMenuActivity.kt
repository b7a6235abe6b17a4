/*
 * Gives menu screens a shared close path. closeScreen, the callback from the view model listener,
 * finishes the activity, and extractIntentData reads POP_ON_DISCONNECT, which defaults to false
 * when the extra is absent.
 */
package com.britetix.moments.ui.headset

import android.content.Intent
import com.britetix.moments.ui.util.activities.BaseActivity

abstract class BaseMenuActivity : BaseActivity(), BaseMenuViewModel.Listener {

    companion object {
        const val POP_ON_DISCONNECT: String = "POP_ON_DISCONNECT"
    }

    var popOnDisconnect: Boolean = false

    override fun closeScreen() {
        finishActivity()
    }

    override fun extractIntentData(intent: Intent) {
        popOnDisconnect = intent.getBooleanExtra(POP_ON_DISCONNECT, false)
    }
}
