/*
 * Reports whether a moment can be saved, carrying the moment and its features when it can.
 */
package com.britetix.moments.moments.models

import com.britetix.moments.jabralib.headset.features.MomentFeature

sealed class MomentSaveState {
    class Saveable(val relievedMoment: Moment, val features: List<MomentFeature>) :
        MomentSaveState()

    object NotSaveable : MomentSaveState()
}
