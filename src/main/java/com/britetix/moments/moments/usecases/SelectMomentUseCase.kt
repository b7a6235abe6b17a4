/*
 * Switches the headset to a given moment and records the choice in moment storage. It optionally
 * announces the moment, then loads the moment storage and its stored state, and returns Error if
 * either fails. It deep-copies the moment, applies the copy to the headset, stores it as selected,
 * and logs the change.
 */
package com.britetix.moments.moments.usecases

import android.os.Parcel
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.switching.MomentHeadsetUpdater
import com.britetix.moments.ui.util.use

class SelectMomentUseCase(
    private val retrieveHeadsetMomentStorageUseCase: RetrieveHeadsetMomentStorageUseCase,
    private val announceMomentUseCase: AnnounceMomentUseCase,
    private val momentHeadsetUpdater: MomentHeadsetUpdater,
) {
    suspend operator fun invoke(
        moment: Moment,
        announceMomentChange: Boolean,
        origin: MomentChangedInsightEvent.Origin,
    ): Result<Unit> {
        // The announcement comes before the storage is read, so it is still made when a later step
        // returns Error.
        if (announceMomentChange) announceMomentUseCase(moment)
        val momentConfigRepository =
            retrieveHeadsetMomentStorageUseCase().successOrNull()
                ?: return Result.Error("Couldn't retrieve moment storage")
        val storedMomentState =
            when (val retrieveResult = momentConfigRepository.retrieveStoredMomentState()) {
                is Result.Success -> retrieveResult.value
                is Result.Error -> return Result.Error(retrieveResult.exception)
            }
        val momentWithContent = storedMomentState.providedMoments.find { it.id == moment.id } ?: moment
        // The previously selected id is read here, before storeSelectedMomentAndContent overwrites
        // the selection, so the analytics event can report the change from the old moment to the
        // new one.
        val (_, formerMomentId) = momentWithContent to storedMomentState.selectedMomentId
        // Deep copy through a Parcel round trip
        val momentCopy =
            Parcel.obtain().use { parcel ->
                parcel.writeParcelable(moment, 0)
                // Rewinding is needed because writing leaves the position at the end of the data,
                // and reading from there would find nothing.
                parcel.setDataPosition(0)
                parcel.readParcelable<Moment>(moment.javaClass.classLoader)
            }
        // If the Parcel read yields null, the headset update, the store and the log are all
        // skipped, yet Success is still returned.
        momentCopy?.let {
            momentHeadsetUpdater.updateWith(it)
            momentConfigRepository.storeSelectedMomentAndContent(it)
            Analytics.logMomentChanged(formerMomentId, moment.id, origin)
        }

        return Result.Success(Unit)
    }
}
