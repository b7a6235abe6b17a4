/*
 * Declares a Hilt entry-point activity whose companion offers a start helper taking a Context.
 */
package com.britetix.moments.ui.diagnostics

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiagnosticsActivity : Hilt_DiagnosticsActivity() {
    companion object {
        fun start(context: Context) {
            // Does not start the activity.
        }
    }
}
