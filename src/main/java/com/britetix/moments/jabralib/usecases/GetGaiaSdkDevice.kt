/*
 * Looks up the current Gaia SDK device through the connection repository, returning null when
 * there is none.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.repo.SdkConnectionRepo

class GetGaiaSdkDevice(
    private val connectionRepo: SdkConnectionRepo
) {
    suspend operator fun invoke(): GaiaDevice? = connectionRepo.getGaiaSdkDevice()
}
