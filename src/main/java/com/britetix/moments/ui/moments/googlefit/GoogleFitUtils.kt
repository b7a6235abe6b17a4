/*
 * Top-level helpers that tie Google Fit access to the last signed-in Google account.
 * hasGoogleFitPermission checks that account against the options from getGoogleFitFitnessOptions.
 * getGoogleFitSessionsClient builds a sessions client for the same account, and both the account
 * and the client are logged.
 */
package com.britetix.moments.ui.moments.googlefit

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataType
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.utils.log

fun hasGoogleFitPermission(): Boolean {
    return GoogleSignIn
        .hasPermissions(
            MomentsApp.context.getGoogleAccount(),
            getGoogleFitFitnessOptions()
        )
}

/**
 * Requests read and write on cumulative step count and read on location tracks. Any change to this
 * set changes what hasGoogleFitPermission requires.
 */
fun getGoogleFitFitnessOptions(): FitnessOptions {
    return FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_LOCATION_TRACK, FitnessOptions.ACCESS_READ)
        .build()
}

fun Context.getGoogleFitSessionsClient(): SessionsClient {
    // Throws NullPointerException when no account is signed in, so callers need a signed-in
    // account first.
    val account = getGoogleAccount()!!
    val sessionsClient = Fitness.getSessionsClient(
        this,
        account
    )
    log("sessionsClient: $sessionsClient")
    return sessionsClient
}

fun Context.getGoogleAccount(): GoogleSignInAccount? {
    // Returns null when nobody has signed in on this device.
    val account = GoogleSignIn.getLastSignedInAccount(this)
    log("account: $account")
    return account
}
