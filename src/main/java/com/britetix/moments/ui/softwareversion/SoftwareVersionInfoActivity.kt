/*
 * Hosts the software version screen: the activity builds its view model with itself as listener
 * and finishes when the view model asks to close.
 */
package com.britetix.moments.ui.softwareversion

import android.content.Context
import android.content.Intent

class SoftwareVersionInfoActivity : Hilt_SoftwareVersionInfoActivity(), SoftwareVersionInfoViewModel.Listener {

    override val viewModel: SoftwareVersionInfoViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // NO OP
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        /**
         * Adds no extras, since extractIntentData reads nothing.
         */
        fun getIntent(context: Context) = Intent(context, SoftwareVersionInfoActivity::class.java)

        private fun createViewModel(activity: SoftwareVersionInfoActivity): SoftwareVersionInfoViewModel =
            SoftwareVersionInfoViewModel(activity)
    }
}
