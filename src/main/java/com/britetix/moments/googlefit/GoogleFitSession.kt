/*
 * Pairs a Fit session with its data sets behind a factory method; toString prints the session, a
 * newline, then the data sets as an array.
 */
package com.britetix.moments.googlefit

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class GoogleFitSession private constructor(val session: Session, private val data: List<DataSet>) {

    companion object {
        fun from(session: Session, data: List<DataSet>) =
            GoogleFitSession(session, data)
    }

    override fun toString(): String = session.toString() + "\n" + data.toTypedArray().contentToString()
}
