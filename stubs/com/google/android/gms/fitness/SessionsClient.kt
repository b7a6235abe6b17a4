// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): without the Fitness service every insert fails,
// which the app handles on its failure listener.
package com.google.android.gms.fitness

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SessionsClient internal constructor(private val account: GoogleSignInAccount) {
    fun insertSession(request: SessionInsertRequest): Task<Void> =
        Tasks.forException(IllegalStateException("Google Fit is not available on this device: $request not stored"))
}
