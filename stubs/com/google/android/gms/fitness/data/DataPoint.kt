// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): one measured value over a time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * Accepts any field unchecked; the real builder rejects fields outside the data source's type.
 */
data class DataPoint(val dataSource: DataSource, val startMillis: Long, val endMillis: Long, val values: Map<Field, Int>) {
    class Builder internal constructor(private val dataSource: DataSource) {
        private var start = 0L
        private var end = 0L
        private val values = LinkedHashMap<Field, Int>()

        fun setTimeInterval(startTime: Long, endTime: Long, timeUnit: TimeUnit): Builder = apply {
            start = timeUnit.toMillis(startTime)
            end = timeUnit.toMillis(endTime)
        }

        fun setField(field: Field, value: Int): Builder = apply { values[field] = value }
        fun build(): DataPoint = DataPoint(dataSource, start, end, values)
    }

    companion object {
        @JvmStatic fun builder(dataSource: DataSource): Builder = Builder(dataSource)
    }
}
