/*
 * Activity that shows the Bluetooth connections screen inside the app theme, with a remembered
 * navigation controller, and ends itself through closeScreen when the navigation reports a close.
 * getIntent puts the entry point and the pop-on-disconnect flag into the Intent extras, and
 * extractIntentData reads the entry point back under the same UI_ENTRY_POINT key.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BluetoothConnectionsActivity : Hilt_BluetoothConnectionsActivity() {

    private lateinit var bluetoothConnectionsUiEntryPoint: BluetoothConnectionsUiEntryPoint

    companion object {
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        fun getIntent(
            context: Context,
            bluetoothConnectionsUiEntryPoint: BluetoothConnectionsUiEntryPoint,
            popOnDisconnect: Boolean
        ): Intent {
            return Intent(
                context,
                BluetoothConnectionsActivity::class.java
            )
                .apply {
                    putExtra(UI_ENTRY_POINT, bluetoothConnectionsUiEntryPoint)
                    putExtra(POP_ON_DISCONNECT, popOnDisconnect)
                }
        }

        /**
         * isSingleChapter is a var on enum constants, which are single shared instances, so
         * setting it on one constant changes it for every user of that constant.
         */
        enum class BluetoothConnectionsUiEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING,
            PERSONALIZATION,
            DISCOVER
        }
    }

    override fun extractIntentData(intent: Intent) {
        // If the extras bundle or this extra is missing, the value is null and the cast to the
        // non-null enum type throws.
        bluetoothConnectionsUiEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT)
            as BluetoothConnectionsUiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                BluetoothConnectionsNavigation(navController, popOnDisconnect) {
                    closeScreen()
                }
            }
        }
    }
}
