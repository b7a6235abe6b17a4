/*
 * Returns whichever SDK device the connection repository reports as connected, or null. Unlike
 * most use cases here, it does not suspend.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import com.britetix.sdk.api.BritetixDevice

class GetConnectedSdkDevice(private val connectionRepo: SdkConnectionRepo) {
    internal operator fun invoke(): BritetixDevice? = connectionRepo.getConnectedSdkDevice()
}
