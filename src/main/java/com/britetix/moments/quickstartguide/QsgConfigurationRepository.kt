/*
 * Fetches a QsgConfiguration for a product id and firmware version. It passes both straight to
 * HeadsetConfigurationReader.loadQsgConfiguration and returns that Result unchanged.
 */
package com.britetix.moments.quickstartguide

import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.jabralib.util.Result

class QsgConfigurationRepository(private val headsetConfigurationReader: HeadsetConfigurationReader) {

    fun getQsgForProductId(productId: String, firmwareVersion: String): Result<QsgConfiguration> {
        return headsetConfigurationReader.loadQsgConfiguration(productId, firmwareVersion)
    }
}
