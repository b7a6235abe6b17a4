/*
 * Takes the user through a consent dialog and then the Google Fit permission request for the
 * current moment. handlePermissionsAndSignIn stops early if Play services are unavailable, if
 * "don't ask again" is stored, or if "later" was chosen for this moment. Without stored consent it
 * shows a three-button dialog, and each button saves its choice in the repo. Once consent is
 * given, the callback fires at once if permissions are already held. Otherwise an activity-result
 * listener is registered and the sign-in permission request is launched. The shown code only ever
 * invokes the callback with true. removeListeners unregisters the listener and drops the callback.
 */
package com.britetix.moments.ui.moments.googlefit

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.britetix.moments.R
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.util.DialogHelper

class GoogleFitPermissionHandler(val activity: BaseActivity, private val selectedMoment: Moment) {

    companion object {
        private const val REQUEST_OAUTH_REQUEST_CODE = 123
    }

    private val fitnessOptions = getGoogleFitFitnessOptions()
    private val repo = GoogleFitRepo()
    private var signInSuccessful: (successful: Boolean) -> Unit = { }
    private var playServicesAvaiabilityChecker = PlayServicesAvailabilityChecker()

    /**
     * Check if App has all required permission
     *
     * @return true iff it has the Google Fit permissions
     */
    fun hasGoogleFitPermission(): Boolean {
        return GoogleSignIn.hasPermissions(activity.getGoogleAccount(), fitnessOptions)
    }

    /**
     * Handle Google Fit Permissions:
     *
     * - First Consent from User is collected
     * - If allowed Google permissions are requested
     *
     * Consent, "later" and "don't ask again" choices are persisted. If the user
     * chose "don't ask again", or "later" in this moment, no actions are performed.
     *
     * Calls [signInSuccessful] with true when permission is granted.
     */
    fun handlePermissionsAndSignIn(signInSuccessful: (successful: Boolean) -> Unit) {
        // The callback is stored before the early returns, so a later Allow press or activity
        // result reaches the most recent caller.
        this.signInSuccessful = signInSuccessful

        if (!playServicesAvaiabilityChecker.isPlayServicesAvailable())
            return

        if (repo.dontAskAgain)
            return

        // "Later" is stored as a moment id, so it only suppresses the prompt for that one moment.
        // For example, after "later" in moment 7, another call for moment 7 returns here, but a
        // call for moment 8 shows the dialog again.
        if (userSelectedLater())
            return

        if (!repo.consent) {
            getUserConsent()
            return
        }

        handleGooglePermissions()
    }

    fun removeListeners() {
        // Kotlin bound references with the same receiver and function compare equal, so this
        // reference matches the one added in handleGooglePermissions.
        activity.removeActivityResultListener(this::onActivityResult)
        // The callback is reset to a no-op so that a result arriving later cannot call back into a
        // caller that has already been released.
        signInSuccessful = { }
    }

    private fun userSelectedLater() = selectedMoment.id == repo.laterPressedInMoment

    private fun handleGooglePermissions() {
        if (hasGoogleFitPermission()) {
            signInSuccessful(true)
            return
        }

        // The listener is registered before the request is launched, so the result can be
        // delivered to onActivityResult.
        activity.addActivityResultListener(this::onActivityResult)
        requestGoogleFitPermission()
    }

    private fun getUserConsent() {
        val title = getString(R.string.health_dialog_google_title)
        val message = getString(R.string.health_dialog_google_message)
        val yesButton = DialogHelper.Button(getString(R.string.health_allow), ::allowPressed)
        val laterButton = DialogHelper.Button(getString(R.string.health_later), ::laterPressed)
        val dontAskAgainButton = DialogHelper.Button(getString(R.string.health_dont_ask_again), ::dontAskAgainPressed)
        DialogHelper.showThreeButtonDialog(activity, title, message, yesButton, laterButton, dontAskAgainButton)
    }

    private fun allowPressed() {
        // Consent is saved before the request, so the dialog is skipped next time even if the
        // permission request fails.
        repo.consent = true

        handleGooglePermissions()
    }

    private fun laterPressed() {
        // Neither "later" nor "don't ask again" invokes the callback.
        repo.laterPressedInMoment = selectedMoment.id
    }

    private fun dontAskAgainPressed() {
        repo.dontAskAgain = true
    }

    private fun requestGoogleFitPermission() {
        // The request code tags the resulting activity result so that onActivityResult can pick it
        // out.
        GoogleSignIn.requestPermissions(
            activity,
            REQUEST_OAUTH_REQUEST_CODE,
            GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)
    }

    private fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying any other request code are ignored.
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> signInSuccessful(true)
                else -> {
                    // On cancel or failure the user sees a message and the event is logged, but
                    // the callback is not called with false.
                    DialogHelper.showMessageDialog(activity, getString(R.string.google_login_failed), "", DialogHelper.ButtonSetup.OK, {}, {})
                    log("Google sign in canceled")
                }
            }
        }
    }
}
