/*
 * Hosts the single voice assistant flow in Compose: onCreate builds the themed navigation host and
 * hands it callbacks for closing, opening My Controls and opening Spotify's store page. Callers
 * start it through getIntent, which stores the entry point and the pop-on-disconnect flag as
 * extras; extractIntentData reads the entry point back.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.mycontrols.MyControlsActivity
import com.britetix.moments.ui.util.openPlayStorePageForApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SingleVoiceAssistantActivity : Hilt_SingleVoiceAssistantActivity() {

    private var singleVoiceAssistantEntryPoint: SingleVoiceAssistantEntryPoint? = null

    companion object {
        /**
         * isSingleChapter is a mutable var on enum constants, which are singletons, so a value set
         * on one constant is seen by every user of that constant.
         */
        enum class SingleVoiceAssistantEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING,
            WIDGET,
            SETTINGS,
            DISCOVER,
            MY_CONTROLS
        }
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"
        fun getIntent(context: Context, singleVoiceAssistantEntryPoint: SingleVoiceAssistantEntryPoint, popOnDisconnect: Boolean): Intent {
            val intent = Intent(context, SingleVoiceAssistantActivity::class.java)
            intent.putExtra(UI_ENTRY_POINT, singleVoiceAssistantEntryPoint)
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                val navController: NavHostController = rememberNavController()

                SingleVoiceAssistantNavigation(
                    navController = navController,
                    popOnDisconnect = popOnDisconnect,
                    closeScreen = { closeScreen() },
                    openMyControls = { openMyControls() },
                    openSpotifyGoogleStorePage = { openSpotifyGoogleStorePage() }
                )
            }
        }
    }

    override fun extractIntentData(intent: Intent) {
        // The non-null cast throws if the intent lacks a SingleVoiceAssistantEntryPoint extra, so
        // intents should be built with getIntent.
        singleVoiceAssistantEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT) as SingleVoiceAssistantEntryPoint
    }

    private fun openMyControls() {
        startActivity(MyControlsActivity.getIntent(this, MyControlsHandler.Context.Media))
    }

    private fun openSpotifyGoogleStorePage() {
        // Opens the store listing for Spotify's package name.
        openPlayStorePageForApp(this, "com.spotify.music")
    }
}
