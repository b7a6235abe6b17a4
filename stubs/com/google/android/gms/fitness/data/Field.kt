// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): a field of a data point.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val FIELD_STEPS = Field("steps")
    }
}
