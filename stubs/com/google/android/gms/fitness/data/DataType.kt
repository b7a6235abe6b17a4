// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): a fitness data type and its OAuth scope.
package com.google.android.gms.fitness.data

class DataType private constructor(val name: String, private val scopeName: String) {
    internal fun scope(access: Int): String =
        "https://www.googleapis.com/auth/fitness.$scopeName." + if (access == 1) "write" else "read"

    override fun toString(): String = name

    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "activity")
        @JvmField val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "activity")
    }
}
