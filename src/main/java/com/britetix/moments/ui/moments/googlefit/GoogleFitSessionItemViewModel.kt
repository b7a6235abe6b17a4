/*
 * Presents one fitness session as a list item. It exposes the activity, name and description, plus
 * the start time as relative text such as "5 minutes ago". A delete click is forwarded to the
 * supplied callback.
 */
package com.britetix.moments.ui.moments.googlefit

import android.text.format.DateUtils
import android.view.View

import java.util.concurrent.TimeUnit

data class GoogleFitSessionItemViewModel(
    private val googleFitSession: GoogleFitSession,
    private val deleteSession: () -> Unit
) {
    val activity = googleFitSession.session.activity
    val name = googleFitSession.session.name
    val description = googleFitSession.session.description
    val startTime = DateUtils.getRelativeTimeSpanString(googleFitSession.session.getStartTime(TimeUnit.MILLISECONDS))

    fun deleteSession(view: View) {
        deleteSession.invoke()
    }
}
