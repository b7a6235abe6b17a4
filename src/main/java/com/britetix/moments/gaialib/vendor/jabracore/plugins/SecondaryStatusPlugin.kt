/*
 * Contract to request secondary status with a call that returns Unit, alongside an exposed
 * SecondaryStatusPublisher.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.publishers.SecondaryStatusPublisher

interface SecondaryStatusPlugin {
    val secondaryStatusPublisher: SecondaryStatusPublisher

    fun getSecondaryStatus()
}
