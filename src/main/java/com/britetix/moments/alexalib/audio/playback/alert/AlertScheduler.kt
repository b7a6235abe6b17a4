/*
 * Contract for turning alert directives into system alarms and cancelling them, each reporting
 * success as a Boolean.
 */
package com.britetix.moments.alexalib.audio.playback.alert

import com.britetix.moments.alexalib.network.response.DeleteAlertDirective
import com.britetix.moments.alexalib.network.response.SetAlertDirective

interface AlertScheduler {
    fun scheduleAlert(setAlertDirective: SetAlertDirective): Boolean

    fun cancelScheduledAlert(deleteAlertDirective: DeleteAlertDirective): Boolean
}
