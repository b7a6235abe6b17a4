/*
 * Launches and hosts the migration flow as a Compose screen. Callers build the launch Intent with
 * getIntent, which stores the entry point and a pop-on-disconnect flag as extras. onCreate then
 * creates a navigation controller and renders MigrationNavigation inside SoundPlusTheme.
 */
package com.britetix.moments.ui.composev2.migration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

class MigrationActivity : Hilt_MigrationActivity() {
    companion object {
        fun getIntent(
            context: Context,
            migrationUiEntryPoint: MigrationUiEntryPoint,
            popOnDisconnect: Boolean
        ): Intent {
            val intent = Intent(context, MigrationActivity::class.java)
            // Enum constants are Serializable, so this call uses the Serializable putExtra
            // overload.
            intent.putExtra(UI_ENTRY_POINT, migrationUiEntryPoint)
            intent.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            return intent
        }

        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        /**
         * isSingleChapter is a var on a shared enum constant, so setting it changes the value for
         * every holder of HOME_SCREEN.
         */
        enum class MigrationUiEntryPoint(var isSingleChapter: Boolean = false) {
            HOME_SCREEN()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()

            SoundPlusTheme {
                MigrationNavigation(navController, false)
            }
        }
    }

    override fun extractIntentData(intent: Intent) {}
}
