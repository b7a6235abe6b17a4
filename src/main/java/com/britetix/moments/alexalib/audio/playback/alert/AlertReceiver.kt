package com.britetix.moments.alexalib.audio.playback.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the alarms AlertSchedulerImpl arms and hands the alert token to the listener. */
class AlertReceiver() : BroadcastReceiver() {
    /** Registered at run time by AlexaService with the listener that gets the alerts. */
    constructor(alertListener: Listener) : this() {
        listener = alertListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AlertSchedulerImpl.ALEXA_ALERT) {
            listener?.onAlert(intent.data?.getQueryParameter(AlertSchedulerImpl.ALEXA_ALERT_TOKEN_PARAM))
        }
    }

    interface Listener {
        fun onAlert(token: String?)
    }

    companion object {
        var listener: Listener? = null
    }
}
