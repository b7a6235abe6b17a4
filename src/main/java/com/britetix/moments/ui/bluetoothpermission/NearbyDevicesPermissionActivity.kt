/*
 * Asks for nearby-devices permissions and then routes the user on. The view model inflates the
 * layout and calls back through its Listener: Allow launches the system request on Android 12 or
 * above, Not now skips it. Not now and any non-empty permission result both reach
 * startCorrectActivity, which opens home for onboarded users or a first-time flow otherwise, and
 * finishes this activity.
 */
package com.britetix.moments.ui.bluetoothpermission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.connectoverview.ConnectOverviewActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import com.britetix.moments.ui.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NearbyDevicesPermissionActivity : Hilt_NearbyDevicesPermissionActivity(), NearbyDevicesPermissionViewModel.Listener {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, NearbyDevicesPermissionActivity::class.java)
        }
    }

    @Inject
    lateinit var headsetRepo: HeadsetRepo

    /**
     * Lazy, so the view model receives this activity as its Listener on first use in onCreate.
     */
    val viewModel by lazy { NearbyDevicesPermissionViewModel(this) }

    private val pushMessage: FirebaseMessagingService.PushMessage?
        get() = FirebaseMessagingService.PushMessage.from(intent)

    /**
     * Chooses by feature toggle: the first onboarding chapter's entry point, else the welcome
     * screen, else connect overview.
     */
    private fun openFirstTimeUserScreen() {
        if (FeatureToggles.UiFeatures.onboardingEnabled()) {
            // Not tied to the lifecycle, as the activity finishes right away
            CoroutineScope(Dispatchers.Main).launch {
                // launch returns before this block runs, so finish() below is called first; a null
                // chapter or entry point starts nothing.
                OnboardingManager(headsetRepo, QsgGuideRepositoryImpl())
                    .getFirstChapter()
                    ?.getEntryPoint(this@NearbyDevicesPermissionActivity)
                    ?.let { startActivity(it) }
            }
        } else if (FeatureToggles.UiFeatures.welcomeScreenAvailable()) {
            startActivity(WelcomeActivity.getIntent(this@NearbyDevicesPermissionActivity))
        } else {
            startActivity(ConnectOverviewActivity.getIntent(this@NearbyDevicesPermissionActivity, true, true))
        }
        finish()
    }

    private fun openHomeScreen() {
        val intent = HomeActivity.getIntent(this)
            .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Stores any push message from the launching intent in headsetRepo before home starts.
        pushMessage?.let {
            headsetRepo.setUnvisitedPushNotification(it)
        }
        startActivity(intent)
        finish()
    }

    private fun startCorrectActivity() {
        MomentsApp.app.iniHeadsetManger()
        if (headsetRepo.isUserOnboarded) {
            openHomeScreen()
        } else {
            openFirstTimeUserScreen()
        }
    }

    override fun notNow() = startCorrectActivity()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        val content = findViewById<ViewGroup>(android.R.id.content)
        setContentView(viewModel.inflateView(inflater, content))
    }


    /**
     * Registered as a property initialiser so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty result map, as returned when the request is cancelled, keeps the user on
            // this screen.
            if (it.isNotEmpty()) startCorrectActivity()
        }

    override fun showBlueToothPermission() {
        // Below Android 12 no request is made and the screen stays open.
        if (MomentsApp.isAndroid12OrAbove) {
            requestMultiplePermissions.launch(NearbyDevicesPermissionChecker.getManifestPermission())
        }
    }
}
