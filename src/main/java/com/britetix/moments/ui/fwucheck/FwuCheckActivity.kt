/*
 * Hosts the firmware update check screen: it wires its view model to a data provider over the
 * headset manager object and headset preferences, and finishes itself when the model asks to
 * close.
 */
package com.britetix.moments.ui.fwucheck

import android.content.Context
import android.content.Intent

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.utils.BaseActivity

class FwuCheckActivity : BaseActivity(), FWUCheckViewModel.Listener {
    override val viewModel: FWUCheckViewModel = FWUCheckViewModel(
        FwuCheckDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.context)
        ),
        this
    )

    override fun closeScreen() {
        finishActivity()
    }

    /**
     * Opened without extras, so nothing is read from the intent.
     */
    override fun extractIntentData(intent: Intent) = Unit

    companion object {
        fun getIntent(context: Context) = Intent(context, FwuCheckActivity::class.java)
    }
}
