/*
 * Converts between a position in 0..rangeMax and a whole percentage, rounding the double result.
 */
package com.britetix.moments.ui.moments.settings.surroundingaudio

import kotlin.math.roundToInt

class RangeUtils {
    companion object {
        /**
         * For example, index 1 with rangeMax 3 gives 33.3, which rounds to 33.
         */
        fun indexOfRangeToPercentage(index: Int, rangeMax: Int): Int = (index * 100.0 / rangeMax).roundToInt()

        fun percentageToIndexOfARange(percentage: Int, rangeMax: Int): Int = (percentage * rangeMax / 100.0).roundToInt()
    }
}
