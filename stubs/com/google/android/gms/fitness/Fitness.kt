// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): the entry point to the sessions client.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object Fitness {
    @JvmStatic fun getSessionsClient(context: Context, account: GoogleSignInAccount): SessionsClient =
        SessionsClient(account)
}
