/*
 * Stores two user choices for the Google Fit flow as booleans in preferences, keyed by string
 * resources. Each get or set goes to preferences again, so this object caches nothing.
 */
package com.britetix.moments.googlefit

import com.britetix.moments.R
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.getString

class GoogleFitRepo {

    /**
     * False until Allow is tapped in the consent dialog.
     */
    var consent: Boolean
        get() {
            val prefs = getPreferences()
            return prefs.getBoolean(getString(R.string.google_fit_consent_key), false)
        }
        set(value) {
            getPreferences().editAndApply { putBoolean(getString(R.string.google_fit_consent_key), value) }
        }

    /**
     * False by default; once set, the permission handler stops asking.
     */
    var dontAskAgain: Boolean
        get() {
            val prefs = getPreferences()
            return prefs.getBoolean(getString(R.string.google_fit_dont_ask_again_key), false)
        }
        set(value) {
            getPreferences().editAndApply { putBoolean(getString(R.string.google_fit_dont_ask_again_key), value) }
        }
}
