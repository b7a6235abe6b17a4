/*
 * Keeps scenario counts and review responses in one SharedPreferences file. The key encodes the
 * scenario or review type, with any product type between <p> and </p>. Counts are Int values under
 * keys ending in "count", and a response is a string holding its time and accepted flag joined by
 * an underscore. counts rebuilds ScenarioCount objects by parsing every matching key. A single
 * preferences listener passes any change on to the registered callbacks while at least one exists.
 */
package com.britetix.moments.ratings

import android.content.SharedPreferences
import com.britetix.moments.ui.util.Effect
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import java.time.LocalDateTime

class ScenarioCountPreferences : ScenarioCountRepo {
    companion object {
        private const val COUNT_SUFFIX = "count"
        private const val LOCKDOWN_SUFFIX = "lockdown"
        private const val SCENARIO_COUNT_PREFS = "scenario_count_preferences"
    }
    private val prefs = getPreferences(SCENARIO_COUNT_PREFS)
    private val listeners: MutableList<Effect> = ArrayList()

    private fun clearCount(
        count: ScenarioCount,
        pref: SharedPreferences.Editor
    ) {
        // With the key gone, a later incrementCount starts again from zero.
        pref.remove(getPreferenceNameTemplate(count.scenario) + COUNT_SUFFIX).apply()
    }

    /**
     * NPS keys embed the product type so each product keeps its own response, while App has one
     * shared record.
     */
    private fun getPreferenceNameTemplate(reviewType: ReviewType) =
        when (reviewType) {
            is ReviewType.App -> "reviewapp_"
            is ReviewType.Nps -> "reviewnps_<p>${reviewType.productType}</p>_"
        }

    /**
     * These prefixes must match the ones toSuccessScenario checks, or stored counts are dropped
     * when read back. Example: FirmwareUpdate for product "A" gives
     * "firmwareupdate_<p>A</p>_count".
     */
    private fun getPreferenceNameTemplate(scenario: SuccessScenario) =
        when (scenario) {
            is SuccessScenario.ChangeHeadsetLanguage -> "changeheadsetlanguage_<p>${scenario.productType}</p>_"
            is SuccessScenario.FirmwareUpdate -> "firmwareupdate_<p>${scenario.productType}</p>_"
            is SuccessScenario.ChangeSoundMode -> "changesoundmode_"
            is SuccessScenario.ChangeEqPresets -> "changeeqpresets_"
            is SuccessScenario.RegisterDevice -> "registerdevice_" +
                "_<p>${scenario.productType}</p>_"
        }

    private fun incrementCount(
        scenario: SuccessScenario,
        pref: SharedPreferences.Editor
    ) {
        // Reads the committed value, not the pending edit. It defaults to 0 when the key is
        // absent, so the first addCount stores 1.
        val count = prefs.getInt(getPreferenceNameTemplate(scenario) + COUNT_SUFFIX, 0)
        pref.putInt(getPreferenceNameTemplate(scenario) + COUNT_SUFFIX, count + 1).apply()
    }

    private fun putLockDown(
        response: ReviewResponse,
        pref: SharedPreferences.Editor
    ) {
        // The value is the time's ISO text, an underscore, then "true" or "false". getLockDown
        // splits it at the first underscore, which works because LocalDateTime's ISO text has no
        // underscore.
        pref.putString(
            getPreferenceNameTemplate(response.reviewType) + LOCKDOWN_SUFFIX,
            "${response.time}_${response.accepted}"
        )
    }

    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to its listeners.
     * A change to any key in this file calls every callback.
     */
    private val prefChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
            listeners.forEach { it() }
        }
    }

    private fun toReviewType(key: String) =
        when {
            key.startsWith("reviewapp_") -> ReviewType.App
            // The product type is the text between the first <p> and the next </p>.
            key.startsWith("reviewnps_") -> key.substringAfter("<p>").substringBefore("</p>")
                .let { ReviewType.Nps(it) }
            else -> null
        }

    private fun toSuccessScenario(key: String?) =
        when {
            key?.startsWith("changeheadsetlanguage_") == true ->
                key.substringAfter("<p>").substringBefore("</p>")
                    .let { SuccessScenario.ChangeHeadsetLanguage(it) }
            key?.startsWith("firmwareupdate_") == true ->
                key.substringAfter("<p>").substringBefore("</p>")
                    .let { SuccessScenario.FirmwareUpdate(it) }
            key?.startsWith("changesoundmode_") == true -> SuccessScenario.ChangeSoundMode
            key?.startsWith("changeeqpresets_") == true -> SuccessScenario.ChangeEqPresets
            key?.startsWith("registerdevice_") == true -> key.substringAfter("<p>")
                .substringBefore("</p>")
                .let { SuccessScenario.RegisterDevice(it) }
            else -> null
        }

    override fun addChangeListener(onChange: Effect) {
        // Registered only for the first callback, and unregistered in removeChangeListener once
        // the list empties.
        if (listeners.isEmpty()) prefs.registerOnSharedPreferenceChangeListener(prefChangeListener)
        listeners.add(onChange)
    }

    override fun addCount(scenario: SuccessScenario, time: LocalDateTime) {
        prefs.editAndApply {
            incrementCount(scenario, this)
        }
    }

    fun getListeners() = listeners

    override fun getLockDown(reviewType: ReviewType): ReviewResponse? {
        return prefs.getString(getPreferenceNameTemplate(reviewType) + LOCKDOWN_SUFFIX, null)?.let {
            ReviewResponse(
                reviewType,
                LocalDateTime.parse(it.substringBefore("_")),
                it.substringAfter("_").toBoolean()
            )
        }
    }

    /**
     * Reads all entries on every access. Keys containing "_count" with Int values are parsed back
     * into scenarios, and keys with an unknown prefix are skipped.
     */
    override val counts: List<ScenarioCount>
        get() = prefs.all
            .filter { (key, value) -> key.contains("_$COUNT_SUFFIX") && value is Int }
            .mapNotNull { (key, count) ->
                toSuccessScenario(key)?.let {
                    ScenarioCount(count as Int, it)
                }
            }

    override fun removeChangeListener(onChange: Effect) {
        listeners.remove(onChange)
        if (listeners.isEmpty()) {
            prefs.unregisterOnSharedPreferenceChangeListener(prefChangeListener)
        }
    }

    override fun resetCount(scenario: ScenarioCount) {
        prefs.editAndApply {
            clearCount(scenario, this)
        }
    }

    override fun setLockDown(reviewResponse: ReviewResponse) {
        prefs.editAndApply {
            putLockDown(reviewResponse, this)
        }
    }
}
