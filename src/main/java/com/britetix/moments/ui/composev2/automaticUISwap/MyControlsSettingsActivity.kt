/*
 * Hosts MyControlsSettingsNavigation in a Hilt-injected activity. onCreate sets Compose content
 * inside SoundPlusTheme, and the navigation's close callback calls closeScreen(). getIntent builds
 * the explicit intent that starts the activity, and no extras are read from it.
 */
package com.britetix.moments.ui.composev2.automaticUISwap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.spotifytap.MyControlsSettingsNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyControlsSettingsActivity : Hilt_MyControlsSettingsActivity() {

    companion object {
        fun getIntent(context: Context) =
            Intent(context, MyControlsSettingsActivity::class.java)
    }

    override fun extractIntentData(intent: Intent) {
        // No extraction of data from intent is necessary
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so Hilt injection and the base setup finish before the content is set.
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                MyControlsSettingsNavigation { closeScreen() }
            }
        }
    }
}
