/*
 * Shows one library's license. getIntent stores the Library as a serializable extra,
 * extractIntentData reads it back into libraryKey, and the lazy view model then receives it. The
 * view model must therefore not be touched before extraction has run. The activity serves as both
 * listener and context.
 */
package com.britetix.moments.ui.licences

import android.content.Context
import android.content.Intent

import com.britetix.moments.libraries.Library
import com.britetix.moments.ui.util.activities.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicenseActivity :
    Hilt_LicenseActivity(), LicenseViewModel.Listener {
    override fun closeScreen() {
        finishActivity()
    }

    companion object {
        private const val LIBRARY_KEY = "LIBRARY_KEY"

        fun getIntent(context: Context, library: Library): Intent {
            val intent = Intent(context, LicenseActivity::class.java)
            intent.putExtra(LIBRARY_KEY, library)
            return intent
        }
    }

    override fun extractIntentData(intent: Intent) {
        // This cast fails if the extra is absent or is not a Library.
        libraryKey = intent.extras?.getSerializable(LIBRARY_KEY) as Library
    }

    private lateinit var libraryKey: Library

    override val viewModel by lazy {
        LicenseViewModel(
            this,
            libraryKey,
            this,
        )
    }
}
