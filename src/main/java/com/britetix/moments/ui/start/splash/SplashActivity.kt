/*
 * Routes app start: on each onStart the activity asks its SplashViewModel, which reads the stored
 * onboarded flag and calls back here to launch either the home screen or a first-time screen. The
 * view model is built lazily with a HeadsetPreferences as its repository and this activity as its
 * listener, so it is created only once the activity has a context.
 */
package com.britetix.moments.ui.start.splash

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.ui.moments.connections.overview.ConnectOverviewActivity
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.onboarding.OnboardingActivity
import com.britetix.moments.ui.start.welcome.WelcomeActivity

class SplashActivity : AppCompatActivity(), SplashViewModel.Listener {

    val viewModel : SplashViewModel by lazy {SplashViewModel(HeadsetPreferences(this),this)}

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun openFirstTimeUserScreen() {
        // Toggles are checked in order: onboarding wins over the welcome screen, and when neither
        // is on, the pairing overview opens in setup mode with back navigation allowed.
        startActivity(
            when {
                FeatureToggles.UiFeatures.onboardingEnabled() ->
                    OnboardingActivity.getIntent(this)
                FeatureToggles.UiFeatures.welcomeScreenAvailable() ->
                    WelcomeActivity.getIntent(this)
                else ->
                    ConnectOverviewActivity.getIntent(this, settingUp = true, canGoBack = true)
            }
        )
    }

    override fun openHomeScreen() = startActivity(HomeActivity.getIntent(this))

    companion object {
        fun getIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }
}
