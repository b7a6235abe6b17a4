/*
 * Hosts the equalizer screen, building its view model with this activity as the listener, and
 * finishes the activity when that view model asks to close.
 */
package com.britetix.moments.ui.moments.equalizer

import android.content.Context
import android.content.Intent

import com.britetix.moments.ui.moments.utils.BaseActivity

class EqualizerActivity : BaseActivity(), EqualizerViewModel.Listener {

	override val viewModel: EqualizerViewModel = EqualizerViewModel(EqualizerDataProvider(), this, momentsEngine)

	override fun closeScreen() {
		finishActivity()
	}

	override fun extractIntentData(intent: Intent) {
		//no extra data
	}

	companion object {
		/**
		 * Needs no extras, matching the empty extractIntentData.
		 */
		fun getIntent(context: Context) = Intent(context, EqualizerActivity::class.java)
	}
}
