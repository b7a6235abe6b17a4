/*
 * Declares a single suspend call returning, inside a Result, the set of supported DeviceFeature
 * values.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature

interface FeatureSupportProxy {
    suspend fun getSupportedFeatures(): Result<Set<DeviceFeature>>
}
