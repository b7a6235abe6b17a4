/*
 * A snapshot of whether head detection is supported and enabled, plus the latest per-side wear
 * state; state is null until a state has been set.
 */
package com.britetix.moments.jabralib.headset.headdetection

data class WearingDetection(
    val supported: Boolean = false,
    val enabled: Boolean = false,
    val state: State? = null
) {
    sealed class State {
        object BothSidesDetected : State()
        object OnlyRightSideDetected : State()
        object OnlyLeftSideDetected : State()
        object NeitherSideDetected : State()

        companion object {
            /**
             * Maps the two side flags to one of the four states, e.g. (true, false) gives
             * OnlyLeftSideDetected; the four branches cover every input, so else is never reached.
             */
            fun create(leftDetected: Boolean, rightDetected: Boolean) =
                when {
                    leftDetected && rightDetected -> BothSidesDetected
                    leftDetected && !rightDetected -> OnlyLeftSideDetected
                    !leftDetected && rightDetected -> OnlyRightSideDetected
                    !leftDetected && !rightDetected -> NeitherSideDetected
                    else -> NeitherSideDetected
                }
        }
    }
}
