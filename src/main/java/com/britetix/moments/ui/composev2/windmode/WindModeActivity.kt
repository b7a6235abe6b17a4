/*
 * Hosts the wind mode screen in an activity: the companion builds the launch intent,
 * extractIntentData reads the entry point back out, and onCreate composes the navigation graph.
 * The entry point and the disconnect flag travel as intent extras, and closing the screen routes
 * back to the activity.
 */
package com.britetix.moments.ui.composev2.windmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WindModeActivity : BritetixExperienceActivity() {

    /**
     * Must be set by extractIntentData before the content is composed, or reading it throws.
     */
    private lateinit var windModeUiEntryPoint: WindModeUiEntryPoint

    companion object {

        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        enum class WindModeUiEntryPoint { SETTINGS, DISCOVER }

        fun getIntent(
            context: Context,
            windModeUiEntryPoint: WindModeUiEntryPoint,
            popOnDisconnect: Boolean,
        ): Intent {
            val intent = Intent(context, WindModeActivity::class.java)
            intent.putExtra(UI_ENTRY_POINT, windModeUiEntryPoint)
            // This key is a string literal, unlike UI_ENTRY_POINT, so any reader must use the same
            // spelling.
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }
    }

    override fun extractIntentData(intent: Intent) {
        // The cast is to a non-null type, so a missing or wrong extra throws here instead of
        // yielding null.
        windModeUiEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT) as WindModeUiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            createContent()
        }
    }

    @Composable
    private fun createContent() {
        SoundPlusTheme {
            val navController = rememberNavController()
            WindModeNavigation(
                navController = navController,
                point = windModeUiEntryPoint,
                popOnDisconnect = popOnDisconnect,
            ) {
                // The screen's back action ends here and closes the activity.
                closeScreen()
            }
        }
    }
}
