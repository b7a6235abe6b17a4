/*
 * Saves an edited moment into the connected headset's storage, both as the selected moment and as
 * its content.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.models.Moment

class SaveMomentUseCase(
    private val retrieveHeadsetMomentStorageUseCase: RetrieveHeadsetMomentStorageUseCase,
) {
    suspend operator fun invoke(updatedMoment: Moment): Result<Unit> =
        when (val result = retrieveHeadsetMomentStorageUseCase()) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                result.value.storeSelectedMomentAndContent(updatedMoment)
                Result.Success(Unit)
            }
        }
}
