/*
 * Hosts the data-collection consent flow in Compose and sends the user on to the next screen once
 * consent is allowed. onCreate reads the splash flag and sets ConsentNavHost as content. It gives
 * the nav host finish() for back and navigateForward for the allow action. On Android 12 and
 * above, navigateForward may first open the nearby-devices permission screen. Otherwise
 * openStartScreen chooses between home, onboarding, welcome and connect overview.
 */
package com.britetix.moments.datacollection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionActivity
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.diagnostics.CrashUtils
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConsentActivity : Hilt_ConsentActivity() {

    @Inject
    lateinit var appRepo: AppRepo

    /**
     * Its isUserOnboarded flag decides in openStartScreen whether the user goes straight to home.
     */
    @Inject
    lateinit var headsetRepo: HeadsetRepo

    companion object {
        private const val EXTRA_IS_FROM_SPLASH = "isInitialRun"

        /**
         * Builds the launch intent, storing isFromSplashScreen under the key isInitialRun, which
         * onCreate reads back with a default of true.
         */
        fun createIntent(context: Context, isFromSplashScreen: Boolean): Intent {
            val intent = Intent(context, ConsentActivity::class.java)
            intent.putExtra(EXTRA_IS_FROM_SPLASH, isFromSplashScreen)
            return intent
        }

    }

    /**
     * Runs when the consent screen's allow action fires. On Android 12 and above, openStartScreen
     * runs if BLUETOOTH_SCAN is granted or the system says a rationale should be shown. If neither
     * holds, the nearby-devices permission screen opens instead. Below Android 12 the permission
     * check is skipped.
     */
    fun navigateForward() {
        if (MomentsApp.isAndroid12OrAbove) {
            val checkSelfPermission: Int =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                openStartScreen()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
                openStartScreen()
            } else {
                // Ask for permission
                openNearbyDevicesScreen()
            }
        } else {
            openStartScreen()
        }
    }

    private fun openNearbyDevicesScreen() {
        val nearbyDevicesIntent: Intent = NearbyDevicesPermissionActivity.getIntent(this)
        startActivity(nearbyDevicesIntent)
    }

    /**
     * Picks the next screen in this order: home if already onboarded, else the first onboarding
     * chapter when onboarding is enabled, else the welcome screen when available, else the connect
     * overview.
     */
    private fun openStartScreen() {
        if (headsetRepo.isUserOnboarded) {
            // setFlags replaces any flags already on the home intent, leaving only
            // FLAG_ACTIVITY_NO_ANIMATION.
            startActivity(
                HomeActivity.getIntent(this)
                    .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        } else {
            if (FeatureToggles.UiFeatures.onboardingEnabled()) {
                // The first chapter is looked up in a coroutine on the main dispatcher. If there
                // is no chapter, or it gives no entry point, no activity is started.
                CoroutineScope(Dispatchers.Main).launch {
                    val onboardingManager = OnboardingManager(
                        headsetRepo = headsetRepo,
                        qsgGuideRepository = QsgGuideRepositoryImpl()
                    )
                    onboardingManager.getFirstChapter()?.getEntryPoint(this@ConsentActivity)?.let {
                        startActivity(it)
                    }
                }
            } else if (FeatureToggles.UiFeatures.welcomeScreenAvailable()) {
                startActivity(
                    WelcomeActivity.getIntent(this)
                )
            } else {
                // The connect overview is told to go home once a device connects and to allow back
                // presses.
                startActivity(
                    ConnectOverviewActivity.getIntent(this, navigateHomeWhenDeviceConnected = true, allowBackPress = true)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.isTablet)) {
            // For phones we lock the orientation to portrait
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        CrashUtils.wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(applicationContext)
        Log.e("ConsentActivity", "onCreate")

        // A missing extra counts as an initial run.
        val isInitialRun: Boolean = intent.getBooleanExtra(EXTRA_IS_FROM_SPLASH, true)

        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                // Back from the consent graph finishes this activity, and the allow action calls
                // navigateForward.
                ConsentNavHost(
                    navController,
                    isInitialRun,
                    navigateUp = { finish() },
                    navigateForward = this::navigateForward
                )
            }
        }
    }
}
