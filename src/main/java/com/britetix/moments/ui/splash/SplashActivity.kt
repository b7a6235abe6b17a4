/*
 * Routes the user at launch. The system splash screen is dismissed at once and device definitions
 * load in the background. On every start, the view model checks whether the user is onboarded and
 * calls back into openHomeScreen or openFirstTimeUserScreen. Both paths send users with no data
 * collection consent to the consent screen first. Other first-time users go to the nearby devices
 * permission screen, onboarding, the welcome screen or the connect overview, depending on Android
 * version, permission state and feature toggles.
 */
package com.britetix.moments.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel
import com.britetix.moments.datacollection.ConsentActivity
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionActivity
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity :
    Hilt_SplashActivity(),
    SplashViewModel.Listener {

    @Inject
    lateinit var headsetRepo: HeadsetRepo

    @Inject
    lateinit var appRepo: AppRepo

    /**
     * Parsed from the activity's current intent on every access rather than cached.
     */
    private val pushMessage: FirebaseMessagingService.PushMessage?
        get() {
            return FirebaseMessagingService.PushMessage.from(intent)
        }

    private fun loadAllDeviceDefinitionAtStart() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels
            // it when the activity stops, so the definitions are requested again after each return
            // to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Load all device definitions once the activity is started.
                DeviceDefinitionProvider(this@SplashActivity).getAllDeviceDefinition()
            }
        }
    }

    /**
     * Called by the view model when the user is not onboarded.
     */
    override fun openFirstTimeUserScreen() {
        // Show data collection consent first if none has been given
        if (appRepo.consentGivenForDataCollection == ConsentLevel.NONE) {
            startActivity(ConsentActivity.createIntent(this, true))
            return
        }
        // BLUETOOTH_SCAN is a runtime permission only from Android 12, so older versions skip the
        // check.
        if (MomentsApp.isAndroid12OrAbove) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openStartScreen()
            } else if (shouldShowRequestPermissionRationale(
                    Manifest.permission.BLUETOOTH_SCAN,
                )
            ) {
                // A true rationale flag means the user has already denied the permission once, so
                // they also go straight on.
                openStartScreen()
            } else {
                // The rationale flag is false both before the first request and after a permanent
                // denial, so either case lands here.
                openNearbyDevicesScreen()
            }
        } else {
            openStartScreen()
        }
    }

    private fun openNearbyDevicesScreen() {
        startActivity(NearbyDevicesPermissionActivity.getIntent(this))
    }

    private fun openStartScreen() {
        if (FeatureToggles.UiFeatures.onboardingEnabled()) {
            // Runs on the main dispatcher so that startActivity is called on the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                val manager =
                    OnboardingManager(
                        headsetRepo,
                        QsgGuideRepositoryImpl(),
                    )
                // If there is no first chapter, or it yields no entry point, nothing is started.
                manager.getFirstChapter()?.getEntryPoint(this@SplashActivity)?.let { startActivity(it) }
            }
        } else {
            if (FeatureToggles.UiFeatures.welcomeScreenAvailable()) {
                startActivity(WelcomeActivity.getIntent(this))
            } else {
                startActivity(
                    ConnectOverviewActivity.getIntent(
                        this,
                        true,
                        true,
                    ),
                )
            }
        }
    }

    override fun openHomeScreen() {
        val intent = HomeActivity.getIntent(this).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // The push message is stored before the consent check, so it is kept even when the consent
        // screen is shown instead of home.
        pushMessage?.let { headsetRepo.setUnvisitedPushNotification(it) }

        // If consent has not been granted, ask the user for it
        // before going into the app. Otherwise, just carry on.
        val consentLevel = appRepo.consentGivenForDataCollection
        if (consentLevel == ConsentLevel.NONE) {
            startActivity(ConsentActivity.createIntent(this, true))
        } else {
            startActivity(intent)
        }
    }

    /**
     * Lazy because headsetRepo is a lateinit field injected during super.onCreate; the first
     * access happens in onStart, after injection.
     */
    val viewModel by lazy { SplashViewModel(headsetRepo, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
            .setKeepOnScreenCondition { false }
        loadAllDeviceDefinitionAtStart()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this activity repeats the routing decision.
        viewModel.onStart()
    }

    companion object {
        private const val CONSENT_REQUEST_CODE = 17185

        @Suppress("unused")
        fun getIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }
}
