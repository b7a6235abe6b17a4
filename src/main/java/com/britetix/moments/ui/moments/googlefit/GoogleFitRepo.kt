/*
 * Stores three Google Fit prompt settings in the app's preferences: whether consent was given,
 * whether the user asked never to be prompted again, and the moment id where "later" was pressed.
 * No value is held in the object. Each getter reads preferences fresh, and each setter writes
 * through editAndApply. Keys come from string resources.
 */
package com.britetix.moments.ui.moments.googlefit

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.getString

class GoogleFitRepo {

    var consent: Boolean
        get() = getPreferences().getBoolean(getString(R.string.google_fit_consent_key), false)
        set(consent) {
            getPreferences().editAndApply {
                putBoolean(getString(R.string.google_fit_consent_key), consent)
            }
        }

    var dontAskAgain: Boolean
        get() = getPreferences().getBoolean(getString(R.string.google_fit_dont_ask_again_key), false)
        set(dontAskAgain) {
            getPreferences().editAndApply {
                putBoolean(getString(R.string.google_fit_dont_ask_again_key), dontAskAgain)
            }
        }

    /**
     * Reads "" when the key was never set. The !! relies on that non-null default.
     */
    var laterPressedInMoment: String
        get() = getPreferences().getString(getString(R.string.google_fit_later_key), "")!!
        set(momentId) {
            getPreferences().editAndApply {
                putString(getString(R.string.google_fit_later_key), momentId)
            }
        }

    /**
     * Writing "" makes the value read back exactly as if it had never been set.
     */
    fun clearLaterPressedInMoment() {
        laterPressedInMoment = ""
    }
}
