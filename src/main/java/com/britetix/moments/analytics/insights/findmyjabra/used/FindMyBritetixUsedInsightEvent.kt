/*
 * Models the three kinds of Find My usage as subclasses of one sealed class, each with its own
 * event name, and create picks one from the usage type. The base class builds eventParams,
 * starting with productName and then merging the subclass's extraEventParams. Map and MapMarker
 * add a connectionState entry, while Sound adds none.
 */
package com.britetix.moments.analytics.insights.findmyjabra.used

import com.britetix.moments.analytics.events.FindMyBritetixUsedEvent
import com.britetix.moments.analytics.insights.InsightEvent

sealed class FindMyBritetixUsedInsightEvent(private val productName: String) : InsightEvent {

    /**
     * Written as kotlin.collections.Map because the nested class Map hides that name inside this
     * class. For example, a MapMarker with DISCONNECTED gives {productName=<name>,
     * connectionState=disconnected}.
     */
    override val eventParams: kotlin.collections.Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map[PRODUCT_NAME_KEY] = productName
            // Merged after productName, so a subclass entry with the key "productName" would
            // replace the product name.
            map.putAll(extraEventParams())
            return map
        }

    /**
     * Each subclass returns only its own parameters; the base class adds productName.
     */
    abstract fun extraEventParams(): kotlin.collections.Map<String, String>

    enum class ConnectionState(val key: String) {
        CONNECTED("connected"),
        DISCONNECTED("disconnected")
    }

    class Map(
        productName: String,
        private val connectionState: ConnectionState
    ) : FindMyBritetixUsedInsightEvent(
        productName = productName
    ) {

        override var name: String = "findMyBritetixMapUsed"

        override fun extraEventParams(): kotlin.collections.Map<String, String> {
            return mutableMapOf(
                CONNECTION_STATE_KEY to connectionState.key
            )
        }
    }

    class MapMarker(
        productName: String,
        private val connectionState: ConnectionState
    ) : FindMyBritetixUsedInsightEvent(
        productName = productName
    ) {

        override var name: String = "findMyBritetixMapMarkerUsed"

        override fun extraEventParams(): kotlin.collections.Map<String, String> {
            return mutableMapOf(
                CONNECTION_STATE_KEY to connectionState.key
            )
        }
    }

    /**
     * Sound takes no connection state, so its parameters are productName only.
     */
    class Sound(productName: String) : FindMyBritetixUsedInsightEvent(productName = productName) {

        override var name: String = "findMyBritetixSoundUsed"

        override fun extraEventParams(): kotlin.collections.Map<String, String> {
            return emptyMap()
        }
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val CONNECTION_STATE_KEY = "connectionState"

        fun create(
            productName: String,
            connectionState: ConnectionState,
            usageType: FindMyBritetixUsedEvent.UsageType
        ): FindMyBritetixUsedInsightEvent {
            // This when has no else branch, so a new UsageType fails to compile until it is mapped
            // to a subclass.
            return when (usageType) {
                FindMyBritetixUsedEvent.UsageType.MAP -> Map(productName = productName, connectionState = connectionState)
                FindMyBritetixUsedEvent.UsageType.MAP_MARKER -> MapMarker(
                    productName = productName,
                    connectionState = connectionState
                )
                FindMyBritetixUsedEvent.UsageType.SOUND -> Sound(productName = productName)
            }
        }
    }
}
