/*
 * Hosts the microphone quality indicator flow as a Compose activity. Callers build the launch
 * intent with getIntent, which stores the entry point under UI_ENTRY_POINT and a pop-on-disconnect
 * flag under its own key. extractIntentData reads the entry point back. onCreate hands the
 * inherited popOnDisconnect value and a close callback to the navigation graph.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

class MicrophoneQualityIndicatorActivity : Hilt_MicrophoneQualityIndicatorActivity() {

    companion object {
        /**
         * The extra key shared by getIntent and extractIntentData; both must use it for the entry
         * point to round-trip.
         */
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        fun getIntent(
            context: Context,
            microphoneQualityIndicatorUiEntryPoint: MicrophoneQualityIndicatorUiEntryPoint,
            popOnDisconnect: Boolean
        ): Intent {
            return Intent(context, MicrophoneQualityIndicatorActivity::class.java).apply {
                putExtra(UI_ENTRY_POINT, microphoneQualityIndicatorUiEntryPoint)
                // The flag is stored under a literal key rather than a constant of this companion
                // object.
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }

        /**
         * Kotlin enums are Serializable, which lets putExtra store the value and getSerializable
         * read it. isSingleChapter is a var on a shared enum constant, so a change made through
         * one reference is seen wherever that constant is used in the process.
         */
        enum class MicrophoneQualityIndicatorUiEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING,
            PERSONALIZATION,
            DISCOVER,
        }
    }

    private lateinit var microphoneQualityIndicatorUiEntryPoint: MicrophoneQualityIndicatorUiEntryPoint

    override fun extractIntentData(intent: Intent) {
        // The cast targets a non-nullable type, so missing extras or a missing key make the null
        // result throw instead of leaving the field unset.
        microphoneQualityIndicatorUiEntryPoint = intent.extras
            ?.getSerializable(UI_ENTRY_POINT) as MicrophoneQualityIndicatorUiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                // The controller is remembered across recompositions, so the back stack survives
                // them.
                val navController = rememberNavController()
                MicrophoneQualityIndicatorNavigation(
                    navController,
                    popOnDisconnect = popOnDisconnect,
                    onClose = {
                        closeScreen()
                    }
                )
            }
        }
    }
}
