/*
 * Contract for control tables. For each ControlType it can request the current table, the default
 * table and the supported actions, and it writes a whole MyControlTable back. It exposes no
 * publisher.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable

interface MyControlsPlugin {
    fun getCurrentMyControlTable(controlType: ControlType)

    fun getDefaultMyControlTable(controlType: ControlType)

    fun getSupportedActionsList(controlType: ControlType)

    fun setCurrentMyControlTable(controlSettings: MyControlTable)
}
