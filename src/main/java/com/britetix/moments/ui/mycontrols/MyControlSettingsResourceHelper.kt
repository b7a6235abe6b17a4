/*
 * Builds a MyControlSettingsResources from four string resources in two ways. One path uses the
 * getString helper and the other uses Compose stringResource, which can only be called inside a
 * composition. Both paths must pass the ids in the same positional order.
 */
package com.britetix.moments.ui.mycontrols

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object MyControlSettingsResourceHelper {

    /**
     * The strings are filled in by constructor position, so the auto-swap header id lands in
     * myControlsSettingsMsSwapTxt and the auto-swap text id lands in myControlsSettingsMsInfoTxt.
     */
    fun getResources(): MyControlSettingsResources {
        return MyControlSettingsResources(
            getString(R.string.mc_settings_title),
            getString(R.string.mc_ms_teams_controls_section),
            getString(R.string.mc_ms_teams_auto_ui_swap_hdr),
            getString(R.string.mc_ms_teams_auto_ui_swap_txt)

        )
    }

    @Composable
    fun getResourcesForTest(): MyControlSettingsResources {
        return MyControlSettingsResources(
            stringResource(
                R.string.mc_settings_title
            ),
            stringResource(
                R.string.mc_ms_teams_controls_section
            ),
            stringResource(
                R.string.mc_ms_teams_auto_ui_swap_hdr
            ),
            stringResource(
                R.string.mc_ms_teams_auto_ui_swap_txt
            )

        )
    }
}
