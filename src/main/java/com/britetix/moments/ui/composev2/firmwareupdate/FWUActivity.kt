/*
 * Hosts the firmware-update Compose flow. Callers build the intent with getIntent, which always
 * sets the flow type and adds the origin and forced firmware only when they are given.
 * extractIntentData reads these extras back. setContent passes them to FWUNavigation, along with
 * callbacks for back, finish and opening links. entryPoint is lateinit, so extractIntentData must
 * run before the composition reads it.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent.Origin
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.util.openInCustomTabs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FWUActivity : Hilt_FWUActivity() {
    private lateinit var entryPoint: FirmwareFlow
    private var forceNewFirmware: Firmware? = null
    private var origin: Origin? = null

    override fun extractIntentData(intent: Intent) {
        // This hard cast throws if UI_ENTRY_POINT is missing or null. getIntent always puts it,
        // and any other intent that starts this activity must put it too.
        entryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT) as FirmwareFlow
        forceNewFirmware = intent.extras?.getParcelable(FORCE_NEW_FIRMWARE)
        // The safe cast leaves origin null when the extra is absent.
        origin = intent.extras?.getSerializable(ENTERED_ORIGIN) as? Origin
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()
                FWUNavigation(
                    navController = navController,
                    flow = entryPoint,
                    onBack = {
                        closeScreen()
                    },
                    manager = imageManager,
                    onFinish = {
                        openHomeScreen()
                        setResult(RESULT_OK)
                        closeScreen()
                    },
                    onEvent = {
                        openInCustomTabs(this, it)
                    },
                    forceToVersion = forceNewFirmware,
                    origin
                )
            }
        }
    }

    companion object {
        const val UI_ENTRY_POINT: String = "UI_ENTRY_POINT"
        const val FORCE_NEW_FIRMWARE: String = "FORCE_NEW_FIRMWARE"
        const val ENTERED_ORIGIN: String = "ENTERED_ORIGIN"

        /**
         * The defaults are the firmware-update flow, no origin and no forced firmware. Each
         * optional extra is added only when it is non-null.
         */
        fun getIntent(
            context: Context,
            firmwareFlow: FirmwareFlow = FirmwareFlow.FIRMWARE_UPDATE,
            origin: Origin? = null,
            forceNewFirmware: Firmware? = null
        ) =
            Intent(context, FWUActivity::class.java).run {
                putExtra(UI_ENTRY_POINT, firmwareFlow)
                origin?.let { putExtra(ENTERED_ORIGIN, it) }
                forceNewFirmware?.let { putExtra(FORCE_NEW_FIRMWARE, forceNewFirmware) }
                this
            }
    }
}
