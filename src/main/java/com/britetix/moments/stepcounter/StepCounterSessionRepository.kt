/*
 * Persists step-counter sessions as Gson JSON strings in a dedicated SharedPreferences file, keyed
 * by session id. storeSession writes the serialized session under its id. retrieveSession returns
 * null when nothing is stored for that id, and otherwise rebuilds the session from its JSON.
 */
package com.britetix.moments.stepcounter

import android.content.SharedPreferences
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.util.GsonManager

class StepCounterSessionRepository {
    companion object {
        private const val SESSION_PREFERENCES = "com.britetix.moments.ui.widgets.active.SESSION_PREFERENCES"
    }

    fun storeSession(sessionId: String, stepCounterSession: StepCounterSession) {
        getPreferences(SESSION_PREFERENCES).editAndApply {
            putString(sessionId, GsonManager.gson.toJson(stepCounterSession))
        }
    }

    fun retrieveSession(sessionId: String): StepCounterSession? {
        getPreferences(SESSION_PREFERENCES).getString(sessionId, null)?.let {
            // Gson restores fields by reflection, including private ones such as the recording
            // times and step counts.
            return GsonManager.gson.fromJson(it, StepCounterSession::class.java)
        }

        return null
    }
}
