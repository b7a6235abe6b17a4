/*
 * Hosts the spatial sound Compose screen: onCreate applies the theme and builds the navigation
 * graph, passing popOnDisconnect and routing the screen's close action to closeScreen. getIntent
 * creates the launch intent, carrying the chosen entry point and the pop-on-disconnect flag as
 * extras.
 */
package com.britetix.moments.ui.spatialsound

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpatialSoundActivity : Hilt_SpatialSoundActivity() {

    /**
     * isSingleChapter is a var on shared enum constants, so setting it on one constant changes it
     * everywhere that constant is used.
     */
    enum class SpatialSoundEntryPoint(var isSingleChapter: Boolean = false) {
        ONBOARDING,
        HOME_PAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                SpatialSoundNavigation(rememberNavController(), popOnDisconnect) { closeScreen() }
            }
        }
    }

    override fun extractIntentData(intent: Intent) {
    }

    companion object {

        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        fun getIntent(context: Context, mySoundEntryPoint: SpatialSoundEntryPoint, popOnDisconnect: Boolean): Intent {
            val intent = Intent(context, SpatialSoundActivity::class.java)
            // Enums are Serializable, so this entry point is stored as a serializable extra under
            // UI_ENTRY_POINT.
            intent.putExtra(UI_ENTRY_POINT, mySoundEntryPoint)
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }
    }
}
