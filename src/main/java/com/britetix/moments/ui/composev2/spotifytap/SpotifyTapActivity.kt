/*
 * Hosts the Spotify tap flow in Compose. getIntent packs the entry point and a pop-on-disconnect
 * flag into extras, and extractIntentData reads the entry point back. onCreate then renders
 * SpotifyTapNavigation in SoundPlusTheme, with callbacks that close the screen or open the Play
 * Store page.
 */
package com.britetix.moments.ui.composev2.spotifytap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.util.openPlayStorePageForApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpotifyTapActivity : Hilt_SpotifyTapActivity() {

    /**
     * Activity entry point
     */
    private lateinit var spotifyTapUiEntryPoint: SpotifyTapUiEntryPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                // Reads the lateinit entry point, which must be set before the first composition.
                SpotifyTapNavigation(
                    navController,
                    spotifyTapUiEntryPoint,
                    popOnDisconnect,
                    { closeScreen() },
                    { openSpotifyGoogleStorePage() },
                )
            }
        }
    }

    override fun extractIntentData(intent: Intent) {
        // Null extras or a missing entry make this cast throw, since null cannot become the
        // non-null type.
        spotifyTapUiEntryPoint =
            intent.extras?.getSerializable(UI_ENTRY_POINT) as SpotifyTapUiEntryPoint
    }

    private fun openSpotifyGoogleStorePage() {
        openPlayStorePageForApp(this, SPOTIFY_APP_URL)
    }

    companion object {
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"
        const val SPOTIFY_APP_URL = "com.spotify.music"

        fun getIntent(
            context: Context,
            spotifyTapUiEntryPoint: SpotifyTapUiEntryPoint,
            popOnDisconnect: Boolean,
        ): Intent {
            return Intent(context, SpotifyTapActivity::class.java).apply {
                putExtra(UI_ENTRY_POINT, spotifyTapUiEntryPoint)
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }

        /**
         * isSingleChapter is mutable and shared by every use of a constant, and enum serialization
         * writes only the name, so the flag does not travel in the Intent.
         */
        enum class SpotifyTapUiEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING,
            SETTINGS,
            DISCOVER,
            VOICE_ASSISTANT,
        }
    }
}
