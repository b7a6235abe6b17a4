/*
 * Builds the Alerts context entry from alerts the caller has registered. addAlert appends to a
 * list that only grows, and each toJSONObject call turns the whole list into a header plus a
 * payload with two arrays: every alert, and only the active ones.
 */
package com.britetix.moments.alexalib.network.request.context

import com.britetix.moments.alexalib.util.loge
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AlertsState : AlexaContextBase(NAMESPACE, NAME) {
    /**
     * Backing list for addAlert; duplicate tokens are kept as separate entries.
     */
    private val alertList: MutableList<Alert> = ArrayList()

    /**
     * Read-only typed view of the same list, so later addAlert calls show through it.
     */
    val alerts: List<Alert> get() = alertList

    fun addAlert(token: String, type: String, scheduledTime: String, active: Boolean) {
        alertList.add(Alert(token, type, scheduledTime, active))
    }

    override fun toJSONObject(): JSONObject {
        val ret = JSONObject()
        try {
            val header = jsonHeader
            val allAlerts = JSONArray()
            val activeAlerts = JSONArray()
            for (alert: Alert in alertList) {
                val alertObject = JSONObject()
                alertObject.put("token", alert.token)
                alertObject.put("type", alert.type)
                alertObject.put("scheduledTime", alert.scheduledTime)
                allAlerts.put(alertObject)
                // An active alert's object goes into both arrays; the active flag itself is never
                // written out.
                if (alert.isActive) {
                    activeAlerts.put(alertObject)
                }
            }
            val payload = JSONObject()
            payload.put("allAlerts", allAlerts)
            payload.put("activeAlerts", activeAlerts)
            ret.put("header", header)
            ret.put("payload", payload)
        } catch (e: JSONException) {
            // On a JSON error this only logs, and returns whatever ret held so far, possibly
            // empty.
            loge(this, "Error creating context object", e)
        }
        return ret
    }

    inner class Alert(val token: String, val type: String, val scheduledTime: String, val isActive: Boolean)

    companion object {
        private const val NAMESPACE = "Alerts"
        private const val NAME = "AlertsState"
    }
}
