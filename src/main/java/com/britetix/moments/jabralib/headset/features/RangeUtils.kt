package com.britetix.moments.jabralib.headset.features

import kotlin.math.roundToInt

class RangeUtils {
    companion object {
        /**
         * Returns the percentage of an index of a range.
         *
         * @param[index] The index to be calculated
         * @param[rangeMax] The highest possible value of the range
         * @return The percentage, rounded to the closest integer
         */
        fun indexOfRangeToPercentage(
            index: Int,
            rangeMax: Int,
        ): Int {
            // Example: index 2 with rangeMax 3 gives 66.67, which is returned as 67. rangeMax must
            // be non-zero.
            val percentage = index * 100.0 / rangeMax
            return percentage.roundToInt()
        }

        /**
         * Returns the index of a percentage of a range.
         *
         * @param[percentage] The percentage to be calculated
         * @param[rangeMax] The highest possible value of the range
         * @return The index, rounded to the closest integer
         */
        fun percentageToIndexOfARange(
            percentage: Int,
            rangeMax: Int,
        ): Int {
            // Example: 50 percent of rangeMax 3 gives 1.5, and roundToInt rounds halves up, so the
            // result is 2.
            val index = percentage * rangeMax / 100.0
            return index.roundToInt()
        }
    }
}
