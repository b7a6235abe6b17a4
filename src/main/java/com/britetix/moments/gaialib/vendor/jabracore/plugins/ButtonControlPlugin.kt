/*
 * Contract for reading and setting a button-control state. Both calls return Unit, so any outcome
 * has to come back some other way, such as the exposed publisher.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.ButtonControlPublisher

interface ButtonControlPlugin {
    val buttonControlPublisher: ButtonControlPublisher

    fun fetchAll()

    fun setButtonControlState(state: ButtonControlState)
}
