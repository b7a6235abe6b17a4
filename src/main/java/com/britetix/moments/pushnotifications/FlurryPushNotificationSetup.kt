/*
 * Sets up Flurry push messaging once a Firebase Cloud Messaging token is available. Play Services
 * availability is checked first, and then the token is fetched asynchronously. Only in the
 * completion listener is the Flurry agent built, with a marketing module wired to that token and
 * an API key read from the app's manifest metadata. Failures are logged rather than propagated.
 */
package com.britetix.moments.pushnotifications

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.flurry.android.FlurryAgent
import com.flurry.android.marketing.FlurryMarketingModule
import com.flurry.android.marketing.FlurryMarketingOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.googlefit.PlayServicesAvailabilityChecker
import com.britetix.moments.ui.util.loge
import com.britetix.moments.util.log.Logg

class FlurryPushNotificationSetup {

    fun initPushNotificationService() {
        // Without Play Services, Firebase messaging cannot supply a token, so setup is skipped
        // silently.
        if (!PlayServicesAvailabilityChecker().isPlayServicesAvailable()) {
            return
        }
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isComplete && task.exception == null) {
                        val token: String? = task.result
                        if (token != null) {
                            Logg.log(3, "PUSH_TOKEN", "Firebase getInstanceId successful with token: $token")
                            FlurryAgent.Builder()
                                .withModule(createMarketingModule(token))
                                .build(MomentsApp.context, flurryApiKey())
                        } else {
                            loge("Failed to initialize FlurryAgent: Token is null")
                        }
                    } else {
                        loge("getInstanceId failed: " + task.exception)
                    }
                }
        } catch (e: Exception) {
            // Catches only exceptions thrown while requesting the token, because the listener runs
            // later and outside this try block.
            loge("Failed to initialize FlurryAgent!")
        }
    }

    private fun createMarketingModule(firebaseToken: String): FlurryMarketingModule {
        val options = FlurryMarketingOptions.Builder()
            .setupMessagingWithManualIntegration(firebaseToken)
            .build()
        return FlurryMarketingModule(options)
    }

    private fun flurryApiKey(): String {
        val ai: ApplicationInfo = MomentsApp.context.packageManager.getApplicationInfo(
            MomentsApp.context.packageName, PackageManager.GET_META_DATA
        )
        // Throws when the FlurryAPIKey metadata entry is absent, and inside the token listener
        // that exception escapes the surrounding try.
        return ai.metaData.getString("FlurryAPIKey")
            ?: throw RuntimeException("Missing Flurry api key")
    }
}
