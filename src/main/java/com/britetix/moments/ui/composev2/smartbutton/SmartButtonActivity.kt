/*
 * Reads the entry point from the intent extras, then shows SmartButtonNavigation inside
 * SoundPlusTheme, passing popOnDisconnect on and calling closeScreen when the flow asks to close.
 */
package com.britetix.moments.ui.composev2.smartbutton

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point for all Smart Button related -ui-
 * Hosts the navigation to the Smart Button configuration screen.
 */
@AndroidEntryPoint
class SmartButtonActivity : BaseActivityWithComposeContent() {

    private lateinit var smartButtonUiEntryPoint: SmartButtonUiEntryPoint

    override fun extractIntentData(intent: Intent) {
        // The as cast targets a non-null type, so an intent without this extra throws here;
        // intents built by getIntent always carry it.
        smartButtonUiEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT)
            as SmartButtonUiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                // rememberNavController keeps one controller across recompositions, so the back
                // stack is not reset on redraw.
                val navController = rememberNavController()
                SmartButtonNavigation(
                    navController,
                    popOnDisconnect
                ) {
                    closeScreen()
                }
            }
        }
    }

    companion object {
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        fun getIntent(
            context: Context,
            smartButtonUiEntryPoint: SmartButtonUiEntryPoint,
            popOnDisconnect: Boolean
        ) = Intent(context, SmartButtonActivity::class.java).also {
            // Enum values are Serializable, which lets the entry point travel as an extra and be
            // read back with getSerializable.
            it.putExtra(UI_ENTRY_POINT, smartButtonUiEntryPoint)
            it.putExtra("POP_ON_DISCONNECT", popOnDisconnect)
        }

        /**
         * isSingleChapter is a var on shared enum constants, so a change to one constant is seen
         * by every holder of it; it starts false for all four.
         */
        enum class SmartButtonUiEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING, PERSONALIZATION, DISCOVER, QUICKSTART_GUIDE
        }
    }
}
