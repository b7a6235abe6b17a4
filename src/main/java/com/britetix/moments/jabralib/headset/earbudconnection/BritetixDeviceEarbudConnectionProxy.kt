/*
 * Adapts the SDK's link connection events into EarbudConnectionState values for one listener at a
 * time. An event about one earbud says whether its link is open: open means both earbuds are
 * connected, closed means only the other one is. Events for any other component are dropped, and
 * SDK errors become Error states.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

import android.os.Bundle
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.basic.LinkConnectionEvent

class BritetixDeviceEarbudConnectionProxy(private val britetixDevice: BritetixDevice) : EarbudConnectionProxy {
    override fun clearEarbudConnectionStateListener() {
        // Detaches by passing null in place of a listener; the handler calls this once its last
        // listener is removed.
        britetixDevice.getEarbudConnectionStatus(null)
    }

    override fun setEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        britetixDevice.getEarbudConnectionStatus(object : Listener<LinkConnectionEvent> {
            override fun onProvided(linkConnectionEvent: LinkConnectionEvent) {
                when (linkConnectionEvent.component) {
                    // A closed left link leaves the right earbud, so the state is tagged RIGHT
                    // either way. The state objects are singletons, so apply overwrites the
                    // connection field seen by every holder of that object.
                    LinkConnectionEvent.Component.LEFT_EARBUD -> {
                        if (linkConnectionEvent.isOpen) {
                            listener(
                                (EarbudConnectionState.BothEarbudsConnected).apply { connection = EarbudConnectionState.ConnectionState.RIGHT },
                            )
                        } else {
                            listener(
                                (EarbudConnectionState.OnlyRightEarbudConnected).apply { connection = EarbudConnectionState.ConnectionState.RIGHT },
                            )
                        }
                    }
                    // Mirror of the left case: tagged LEFT.
                    LinkConnectionEvent.Component.RIGHT_EARBUD -> {
                        if (linkConnectionEvent.isOpen) {
                            listener(
                                (EarbudConnectionState.BothEarbudsConnected).apply { connection = EarbudConnectionState.ConnectionState.LEFT },
                            )
                        } else {
                            listener(
                                (EarbudConnectionState.OnlyLeftEarbudConnected).apply { connection = EarbudConnectionState.ConnectionState.LEFT },
                            )
                        }
                    }
                    else -> {
                        // We don't care about other components
                    }
                }
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                listener(EarbudConnectionState.Error(britetixError))
            }
        })
    }
}
