/*
 * Offers an Alexa choice screen. The view model emits events, and this activity turns each into a
 * view model call, navigation to the home screen, or an Alexa sign-in guarded by the audio
 * recording permission. A successful sign-in leads to the Alexa things-to-try screen, while errors
 * and cancels keep the user here.
 */
package com.britetix.moments.ui.settings.voiceassistant

import android.Manifest
import android.content.Context
import android.content.Intent
import com.britetix.moments.alexalib.authorization.AlexaLoginResult
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.alexa.AlexaThingsActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.settings.voiceassistant.PreSelectAlexaViewModel.Event
import com.britetix.moments.ui.settings.voiceassistant.alexa.AlexaLogin
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreSelectAlexaActivity : Hilt_PreSelectAlexaActivity() {
    override val viewModel: PreSelectAlexaViewModel by lazy {
        PreSelectAlexaViewModel(
            this,
            PreSelectAlexaDataProvider(
                HeadsetManager,
                PreferencesVoiceAssistantRepository(),
                headsetRepo
            )
        )
    }
    /**
     * Stays null until a sign-in starts after the permission is granted, so onResume only resumes
     * a login already under way.
     */
    private var alexaLogin: AlexaLogin? = null

    /**
     * Reading eventData here creates viewModel, once Hilt has injected the activity (headsetRepo).
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        observe(viewModel.getEventData()) {
            onEvent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        alexaLogin?.resume()
    }

    internal fun onAlexaLoginFlowResult(result: AlexaLoginResult) {
        // Only a successful login navigates; ERROR and CANCELED do nothing.
        when (result) {
            AlexaLoginResult.LOGGED_IN -> openThingsToTryScreen()
            AlexaLoginResult.ERROR -> {
            }
            AlexaLoginResult.CANCELED -> {
            }
        }
    }

    override fun extractIntentData(intent: Intent) {
    }

    private fun onEvent(event: Event) {
        // UseAlexa goes back to the view model instead of navigating; DontUseAlexa and CloseScreen
        // both start HomeActivity with the same intent.
        when (event) {
            is Event.UseAlexa -> viewModel.selectAlexa()
            is Event.DontUseAlexa -> openHomeScreen()
            is Event.StartSignIn -> startAlexaLogin()
            is Event.CloseScreen -> openWelcomeBackScreen()
        }
    }

    private fun startAlexaLogin() {
        // If RECORD_AUDIO is refused nothing happens, and any earlier AlexaLogin is kept.
        verifyPermissions(
            listOf(Manifest.permission.RECORD_AUDIO)
        ) { granted ->
            if (granted) {
                alexaLogin =
                    AlexaLogin(
                        PreferencesVoiceAssistantRepository(),
                        headsetRepo,
                        HeadsetManager,
                        this::onAlexaLoginFlowResult,
                        this
                    )
                // The property was assigned just above, so it is non-null at this call.
                alexaLogin!!.login()
            }
        }
    }

    private fun openHomeScreen() {
        startActivity(HomeActivity.getIntent(this))
    }

    private fun openThingsToTryScreen() {
        startActivity(AlexaThingsActivity.getIntent(this, true))
    }

    private fun openWelcomeBackScreen() {
        startActivity(HomeActivity.getIntent(this))
    }

    companion object {
        /**
         * Carries no extras, matching the empty extractIntentData.
         */
        fun getIntent(context: Context) = Intent(context, PreSelectAlexaActivity::class.java)
    }
}
