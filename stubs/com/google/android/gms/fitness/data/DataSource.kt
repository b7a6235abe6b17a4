// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): where data points come from.
package com.google.android.gms.fitness.data

import android.content.Context

data class DataSource(val appPackageName: String?, val dataType: DataType?, val type: Int) {
    class Builder {
        private var appPackageName: String? = null
        private var dataType: DataType? = null
        private var type = TYPE_RAW

        fun setAppPackageName(context: Context): Builder = apply { appPackageName = context.packageName }
        fun setDataType(dataType: DataType): Builder = apply { this.dataType = dataType }
        fun setType(type: Int): Builder = apply { this.type = type }
        /**
         * Google Fit throws here when no data type was set; this stub builds with null.
         */
        fun build(): DataSource = DataSource(appPackageName, dataType, type)
    }

    companion object {
        const val TYPE_RAW = 0
    }
}
