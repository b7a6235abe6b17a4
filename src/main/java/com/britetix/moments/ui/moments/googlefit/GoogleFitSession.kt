/*
 * Pairs a Google Fit session with its data sets. Instances are built only through from(). The
 * session is public, but the data sets are seen only through toString, which prints the session, a
 * newline, then the data sets as one array string.
 */
package com.britetix.moments.ui.moments.googlefit

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class GoogleFitSession private constructor(val session: Session, private val data: List<DataSet>) {
    companion object {
        fun from(session: Session, data: List<DataSet>): GoogleFitSession {
            return GoogleFitSession(session, data)
        }
    }

    override fun toString(): String {
        return StringBuilder()
            .append(session.toString())
            .append("\n")
            .append(data.toTypedArray().contentToString())
            .toString()
    }
}
