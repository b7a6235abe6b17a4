/*
 * Hosts the Spotify deep link flow, reading the action and data of the launching intent in
 * extractIntentData. onCreate then sets Compose content that runs SpotifyDeepLinkNavigation inside
 * the app theme. Choosing to open Spotify closes this screen and starts HomeActivity with a
 * deep-link extra.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpotifyDeepLinkActivity : Hilt_SpotifyDeepLinkActivity() {

    private lateinit var action: String
    private var data: Uri? = null

    companion object {
        /**
         * Builds an explicit intent that sets no action or data.
         */
        fun getIntent(context: Context): Intent {
            return Intent(
                context,
                SpotifyDeepLinkActivity::class.java,
            )
        }
    }

    private fun launchScreen() {
        setContent {
            SoundPlusTheme {

                val navController = rememberNavController()

                SpotifyDeepLinkNavigation(
                    navController = navController,
                    popOnDisconnect = popOnDisconnect,
                    onOpenSpotify = {
                        closeScreen()
                        openSpotifyTap()
                    },
                    onClose = ::closeScreen,
                )
            }
        }
    }

    private fun openSpotifyTap() {
        val homeIntent = Intent(applicationContext, HomeActivity::class.java)
        homeIntent.putExtra("handleSpotifyTapDeeplink", true)
        // SINGLE_TOP reuses a HomeActivity that is already on top of the task, so the extra
        // arrives through onNewIntent instead of through a new instance.
        homeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(homeIntent)
    }

    override fun extractIntentData(intent: Intent) {
        // The template turns a null action into the text "null", so action is empty only when the
        // intent carries an empty action string. data keeps its earlier value when the new intent
        // has none.
        action = "${intent.action}"
        intent.data?.let { data = it }
        setIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (action.isEmpty()) {
            finish()
        }
        launchScreen()
    }
}
