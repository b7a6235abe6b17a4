package com.britetix.moments.moments.livedata

import com.britetix.moments.moments.models.Moment

/**
 * moment is null only for Unselected.
 */
sealed class MomentSelectedState(val moment: Moment?) {
    /**
     * There is currently no selected moment.
     */
    object Unselected : MomentSelectedState(null)

    /**
     * A moment is selected and it matches the current state of the headset.
     */
    class Selected(moment: Moment) : MomentSelectedState(moment)

    /**
     * A moment has changed since it was last kept.
     */
    class Relieved(moment: Moment) : MomentSelectedState(moment)
}
