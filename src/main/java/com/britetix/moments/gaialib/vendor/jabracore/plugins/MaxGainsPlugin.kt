/*
 * Contract to read and write MaxGains. A publisher is exposed, and neither call returns a value.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.gaialib.vendor.jabracore.publishers.MaxGainsPublisher

interface MaxGainsPlugin {
    val maxGainsPublisher: MaxGainsPublisher

    fun getMaxGains()

    fun setMaxGains(maxGains: MaxGains)
}
