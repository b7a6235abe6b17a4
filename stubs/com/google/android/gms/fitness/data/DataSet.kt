// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): the data points of one source.
package com.google.android.gms.fitness.data

data class DataSet(val dataSource: DataSource, val dataPoints: List<DataPoint>) {
    class Builder internal constructor(private val dataSource: DataSource) {
        private val points = ArrayList<DataPoint>()

        fun add(dataPoint: DataPoint): Builder = apply { points.add(dataPoint) }
        fun build(): DataSet = DataSet(dataSource, points.toList())
    }

    companion object {
        @JvmStatic fun builder(dataSource: DataSource): Builder = Builder(dataSource)
    }
}
