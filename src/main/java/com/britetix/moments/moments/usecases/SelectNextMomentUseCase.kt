/*
 * Selects the moment after the current one in list order and wraps to the first moment after the
 * last. It hands the result to SelectMomentUseCase with the announcement turned on.
 */
package com.britetix.moments.moments.usecases

import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.models.Moment

class SelectNextMomentUseCase(private val selectMomentUseCase: SelectMomentUseCase) {

    suspend operator fun invoke(
        selectedMoment: Moment,
        moments: List<Moment>,
        origin: MomentChangedInsightEvent.Origin,
    ): Result<Unit> {
        // When the id is absent, indexOfFirst gives -1 and nextIndex becomes 0, so the first
        // moment is chosen.
        val selectedIndex = moments.indexOfFirst { it.id == selectedMoment.id }
        val nextIndex = selectedIndex + 1
        val nextMoment =
            if (nextIndex < moments.count()) moments.getOrNull(nextIndex) else moments.getOrNull(0)
        // Only an empty list leaves nextMoment null.
        nextMoment ?: return Result.Error("Couldn't find next moment")
        return selectMomentUseCase(nextMoment, true, origin)
    }
}
