/*
 * Persists step counter sessions as JSON strings in a dedicated preferences store, keyed by
 * session id, with Gson handling both serialization directions.
 */
package com.britetix.moments.ui.moments.widgets.active

import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getPreferences

class ActiveSessionRepository {
    fun retrieveSession(sessionId: String): StepCounterSession? {
        // An unknown session id yields null here, which makes the method return null.
        val sessionString = getPreferences(SESSION_PREFERENCES).getString(sessionId, null)
        sessionString?.let {
            return GsonManager.getGson().fromJson(sessionString, StepCounterSession::class.java)
        }

        return null
    }

    fun storeSession(sessionId: String, stepCounterSession: StepCounterSession) {
        // Storing under an existing id replaces the earlier session.
        getPreferences(SESSION_PREFERENCES).editAndApply {
            putString(sessionId, GsonManager.getGson().toJson(stepCounterSession))
        }
    }

    companion object {
        /**
         * Name of the preferences store; changing it leaves previously stored sessions
         * unreachable.
         */
        private const val SESSION_PREFERENCES = "com.britetix.moments.ui.widgets.active.SESSION_PREFERENCES"
    }
}
