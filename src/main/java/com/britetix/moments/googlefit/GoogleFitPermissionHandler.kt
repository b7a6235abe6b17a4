/*
 * Drives a suspendable flow that decides whether Google Fit step-count access is usable, and
 * answers by resuming one stored continuation with Success(true) or Success(false).
 * handlePermissionsAndSignIn stores the continuation and then stops early when Play services is
 * missing or "don't ask again" is saved. Otherwise it shows a three-button consent dialog, or goes
 * straight to the permission check once consent is saved. The dialog callbacks, the activity
 * result listener and cancelPermissionsJob each resume the continuation and then clear the field.
 */
package com.britetix.moments.googlefit

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.britetix.moments.R
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.getColor
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.activities.BaseActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.fitness.FitnessOptions

/**
 * The activity is used to show dialogs, to register for activity results and to launch the Google
 * sign-in permission screen.
 */
class GoogleFitPermissionHandler(val activity: BaseActivity) {

    companion object {
        /**
         * Marks the permission screen's result for onActivityResult, which ignores results
         * carrying any other request code.
         */
        private const val REQUEST_OAUTH_REQUEST_CODE = 123
    }

    private val fitnessOptions: FitnessOptions = getGoogleFitFitnessOptions()
    /**
     * Each path that resumes this sets it back to null, so a later callback finds nothing to
     * resume; resuming the same continuation twice would throw IllegalStateException.
     */
    private var continuation: Continuation<Result<Boolean>>? = null
    private val repo = GoogleFitRepo()
    private var playServicesAvailabilityChecker: PlayServicesAvailabilityChecker = PlayServicesAvailabilityChecker()

    /**
     * The coroutine stays suspended while the dialog is open, until one of the three button
     * callbacks resumes it.
     */
    private fun getUserConsent() {
        val title = getString(R.string.health_dialog_google_title)
        val message = getString(R.string.health_dialog_google_message)
        val buttons = DialogHelper.Button(
            getString(R.string.health_allow),
            ::onAllowClicked,
            getColor(R.color.dialog_button_text_positive)
        )
        val button2 = DialogHelper.Button(
            getString(R.string.health_later),
            ::onLaterClicked,
            getColor(R.color.dialog_button_text_negative)
        )
        val button3 = DialogHelper.Button(
            getString(R.string.health_dont_ask_again),
            ::onDontAskAgainClicked,
            getColor(R.color.dialog_button_text_negative)
        )

        DialogHelper.showThreeButtonDialog(activity, title, message, buttons, button2, button3)
    }

    /**
     * If the account lacks the fitness scopes, the listener is registered before the permission
     * screen is launched so the result reaches onActivityResult.
     */
    private fun handleGooglePermissions() {
        if (hasGoogleFitPermission()) {
            continuation?.resume(Result.Success(true)) // access granted!
            continuation = null
        } else {
            activity.addActivityResultListener(this::onActivityResult)
            requestGoogleFitPermission()
        }
    }

    /**
     * Never yields Failure. No Play services, don't ask again, Later, a cancelled permission
     * screen or cancelPermissionsJob all give Success(false); only an existing or newly granted
     * permission gives true.
     */
    suspend fun handlePermissionsAndSignIn(): Result<Boolean> = suspendCoroutine { cont ->
        continuation = cont
        if (!playServicesAvailabilityChecker.isPlayServicesAvailable()) {
            cont.resume(Result.Success(false))
            continuation = null
        } else if (repo.dontAskAgain) {
            // wanted no more questions ever asked
            cont.resume(Result.Success(false))
            continuation = null
        } else {
            // go with Google flow
            if (!repo.consent) {
                getUserConsent()
            } else {
                handleGooglePermissions()
            }
        }
    }

    /**
     * Results with another request code leave the continuation pending.
     */
    private fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                continuation?.resume(Result.Success(true))
                continuation = null
            } else {
                // Any result other than RESULT_OK, including the user backing out, shows an error
                // dialog and counts as a refusal.
                DialogHelper.showOkDialog(activity, R.string.google_login_failed, null)
                log("Google sign in canceled")
                continuation?.resume(Result.Success(false))
                continuation = null
            }
        }
    }

    private fun hasGoogleFitPermission(): Boolean =
        GoogleSignIn.hasPermissions(activity.getGoogleAccount(), fitnessOptions)

    private fun requestGoogleFitPermission() {
        GoogleSignIn.requestPermissions(
            activity,
            REQUEST_OAUTH_REQUEST_CODE,
            GoogleSignIn.getLastSignedInAccount(activity),
            fitnessOptions
        )
    }

    private fun onAllowClicked() {
        repo.consent = true
        handleGooglePermissions()
    }

    /**
     * The saved flag makes every later handlePermissionsAndSignIn resume false without showing the
     * dialog.
     */
    private fun onDontAskAgainClicked() {
        repo.dontAskAgain = true
        continuation?.resume(Result.Success(false))
        continuation = null
    }

    private fun onLaterClicked() {
        continuation?.resume(Result.Success(false))
        continuation = null
    }

    /**
     * Unregisters the result listener and resumes false so a suspended caller does not wait
     * forever. It does nothing to the continuation when none is pending.
     */
    fun cancelPermissionsJob() {
        activity.removeActivityResultListener(this::onActivityResult)
        continuation?.resume(Result.Success(false))
        continuation = null
    }
}
