/*
 * Reports the connection mode setting as an insight event, adding its enabled state to the base
 * parameters.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.ConnectionMode

internal class ConnectionModeAutoReconnectConfigurationUsedInsightEvent(
    private val feature: ConnectionMode,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "connectionModeAutoReconnectConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null enabled leaves the entry out; the key constant is public, so other code can read
        // the same name.
        feature.enabled?.let {
            put(CONNECTION_MODE_SHARED_USE_ENABLED_KEY, it.toString())
        }
    }

    companion object {
        const val CONNECTION_MODE_SHARED_USE_ENABLED_KEY = "connectionModeSharedUseEnabled"
    }
}
