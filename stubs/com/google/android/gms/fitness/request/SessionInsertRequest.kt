// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, not served): a session with its data sets to store.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

data class SessionInsertRequest(val session: Session?, val dataSets: List<DataSet>) {
    class Builder {
        private var session: Session? = null
        private val dataSets = ArrayList<DataSet>()

        fun setSession(session: Session): Builder = apply { this.session = session }
        fun addDataSet(dataSet: DataSet): Builder = apply { dataSets.add(dataSet) }
        fun build(): SessionInsertRequest = SessionInsertRequest(session, dataSets.toList())
    }
}
