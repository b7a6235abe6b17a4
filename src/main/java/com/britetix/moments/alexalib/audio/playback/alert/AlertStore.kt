/*
 * Contract for keeping alert directives keyed by token: store, delete, look up, fetch expired
 * ones, and read all of them through allAlerts.
 */
package com.britetix.moments.alexalib.audio.playback.alert

import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective

interface AlertStore {

    fun storeAlert(alertDirective: SetAlertDirective): Boolean

    fun deleteAlert(deleteAlertDirective: DeleteAlertDirective): Boolean

    fun getAlert(token: String): SetAlertDirective?

    fun getExpiredAlerts(): List<SetAlertDirective>

    val allAlerts: List<SetAlertDirective>
}
