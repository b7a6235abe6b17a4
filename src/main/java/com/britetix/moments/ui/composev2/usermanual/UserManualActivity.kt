/*
 * Hosts the user-manual flow in a Hilt entry-point activity whose content is a themed
 * UserManualNavigation. Callers build its Intent with getIntent, which stores popOnDisconnect
 * under the "POP_ON_DISCONNECT" extra. onCreate then sets the Compose content, passes the
 * activity's popOnDisconnect to the navigation and sends back presses to closeScreen.
 */
package com.britetix.moments.ui.composev2.usermanual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserManualActivity : Hilt_UserManualActivity() {
    companion object {
        fun getIntent(
            context: Context,
            popOnDisconnect: Boolean,
        ): Intent {
            val intent = Intent(context, UserManualActivity::class.java)
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }
    }

    override fun extractIntentData(intent: Intent) = Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setContent, because with @AndroidEntryPoint Hilt injects
        // the activity there, before the content reads from it.
        super.onCreate(savedInstanceState)
        setContent {
            UserManualContent(this)
        }
    }

    @Composable
    private fun UserManualContent(activity: UserManualActivity) {
        SoundPlusTheme {
            // rememberNavController keeps the same controller across recompositions, so the
            // navigation back stack survives redraws.
            UserManualNavigation(
                navController = rememberNavController(),
                popOnDisconnect = activity.popOnDisconnect,
                onBack = { activity.closeScreen() }
            )
        }
    }
}
