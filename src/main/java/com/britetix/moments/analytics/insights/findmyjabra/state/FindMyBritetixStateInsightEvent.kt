/*
 * Holds one product name and one State and reports them under the name "findMyBritetixState". The
 * state is sent as the enum's lowercase key. State.from converts FindMyBritetixViewModel's state
 * to the same values.
 */
package com.britetix.moments.analytics.insights.findmyjabra.state

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel

class FindMyBritetixStateInsightEvent(
    private val productName: String,
    private val state: State
) : InsightEvent {

    override var name: String = "findMyBritetixState"

    enum class State(val key: String) {
        INACTIVE("inactive"),
        ENABLED("enabled"),
        DISABLED("disabled"),
        BROKEN("broken");

        companion object {
            /**
             * Both LOCATION_REQUIRED and PERMISSIONS_REQUIRED collapse to BROKEN. UNKNOWN returns
             * null, so callers must handle having nothing to report. Because this when has no else
             * branch, adding a view-model state breaks the build until it is mapped here.
             */
            fun from(findMyBritetixState: FindMyBritetixViewModel.FindMyBritetixState): State? {
                return when (findMyBritetixState) {
                    FindMyBritetixViewModel.FindMyBritetixState.NOT_ACTIVATED -> INACTIVE
                    FindMyBritetixViewModel.FindMyBritetixState.ENABLED -> ENABLED
                    FindMyBritetixViewModel.FindMyBritetixState.DISABLED -> DISABLED
                    FindMyBritetixViewModel.FindMyBritetixState.LOCATION_REQUIRED -> BROKEN
                    FindMyBritetixViewModel.FindMyBritetixState.PERMISSIONS_REQUIRED -> BROKEN
                    FindMyBritetixViewModel.FindMyBritetixState.UNKNOWN -> null
                }
            }
        }
    }

    /**
     * Builds a new map on each read; for example, state BROKEN gives {productName=<name>,
     * state=broken}.
     */
    override val eventParams: Map<String, String>
        get() {
            return mutableMapOf(
                PRODUCT_NAME_KEY to productName,
                STATE_KEY to state.key
            )
        }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val STATE_KEY = "state"
    }
}
