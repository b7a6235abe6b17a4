package com.britetix.moments.googlefit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.log
import unnamed.g44
import unnamed.h44
import unnamed.osa

/**
 * Null when no Google account is signed in.
 */
fun Context.getGoogleAccount(): GoogleSignInAccount? {
    val lastSignedInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
    log("account: $lastSignedInAccount")
    return lastSignedInAccount
}

/**
 * Built anew on each call; permission checks and requests must use the same options to agree.
 */
fun getGoogleFitFitnessOptions(): h44 = h44.b()
    .a(DataType.D, 0)
    .a(DataType.D, 1)
    .a(DataType.P, 0)
    .b()

fun Context.getGoogleFitSessionsClient(): osa {
    // Throws when no account is signed in, so callers must ensure one exists first.
    val account: GoogleSignInAccount = getGoogleAccount()!!
    return g44.a(this, account).also { log("sessionsClient: $it") }
}

/**
 * Uses the application context, so it can be checked without an activity.
 */
fun hasGoogleFitPermission(): Boolean =
    GoogleSignIn.hasPermissions(MomentsApp.context.getGoogleAccount(), getGoogleFitFitnessOptions())
