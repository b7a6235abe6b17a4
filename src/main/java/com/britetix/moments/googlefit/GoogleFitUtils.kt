/*
 * Shared Google Fit helpers that look up the last signed-in Google account, build the step-count
 * fitness options and open a sessions client for that account. They also check whether the account
 * holds those options.
 */
package com.britetix.moments.googlefit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.log
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.SessionsClient

fun Context.getGoogleAccount(): GoogleSignInAccount? {
    val lastSignedInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
    log("account: $lastSignedInAccount")
    return lastSignedInAccount
}

/**
 * The permission handler and hasGoogleFitPermission both use these options, so both check the same
 * set of step-count types.
 */
fun getGoogleFitFitnessOptions(): FitnessOptions = FitnessOptions.builder()
    .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
    .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
    .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)
    .build()

fun Context.getGoogleFitSessionsClient(): SessionsClient {
    // Throws NullPointerException when no account is signed in; the exporter checks the permission
    // before calling this.
    val account: GoogleSignInAccount = getGoogleAccount()!!
    return Fitness.getSessionsClient(this, account).also { log("sessionsClient: $it") }
}

/**
 * Uses the application context, so callers need no activity.
 */
fun hasGoogleFitPermission(): Boolean =
    GoogleSignIn.hasPermissions(MomentsApp.context.getGoogleAccount(), getGoogleFitFitnessOptions())
