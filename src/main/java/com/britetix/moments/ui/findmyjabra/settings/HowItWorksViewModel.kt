/*
 * Backs the how-it-works screen, whose only action is a close click forwarded to the listener.
 */
package com.britetix.moments.ui.findmyjabra.settings

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class HowItWorksViewModel(
    private val listener: Listener
) : BaseViewModel() {

    override val bindingLayoutRes = R.layout.view_how_it_works

    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }
}
