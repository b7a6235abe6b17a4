// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): a named activity session.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

data class Session(val name: String?, val description: String?, val startMillis: Long, val endMillis: Long, val activity: String?) {
    class Builder {
        private var name: String? = null
        private var description: String? = null
        private var start = 0L
        private var end = 0L
        private var activity: String? = null

        fun setName(name: String): Builder = apply { this.name = name }
        fun setDescription(description: String): Builder = apply { this.description = description }
        fun setStartTime(time: Long, timeUnit: TimeUnit): Builder = apply { start = timeUnit.toMillis(time) }
        fun setEndTime(time: Long, timeUnit: TimeUnit): Builder = apply { end = timeUnit.toMillis(time) }
        fun setActivity(activity: String): Builder = apply { this.activity = activity }
        /**
         * Google Fit throws here without a start time or with an end before it; this stub builds
         * unchecked.
         */
        fun build(): Session = Session(name, description, start, end, activity)
    }
}
