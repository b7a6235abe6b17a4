/*
 * Route and argument names shared by the wind mode navigation graph.
 */
package com.britetix.moments.ui.composev2.windmode

internal object NavigationDestinations {
    const val WIND_MODE_ROUTE = "WIND_MODE_ROUTE"
    const val PARAM_WIND_MODE_UI_ENTRY_POINT = "windModeUiEntryPoint"
}
