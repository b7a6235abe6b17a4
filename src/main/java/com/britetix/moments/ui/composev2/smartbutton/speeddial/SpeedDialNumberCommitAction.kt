package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.MutableState
import unnamed.jw1
import unnamed.lx0
import unnamed.op9

/* Stores a copy of the scope's constraints as start and end on the first run, afterwards sends it to the channel */
private class SpeedDialNumberCommitAction(
    private val scope: jw1,
    private val start: MutableState<op9?>,
    private val end: MutableState<op9?>,
    private val channel: lx0,
) : () -> Unit {
    override fun invoke() {
        // Both states get this one instance on the first run; after that, start and end are left
        // alone and each new set goes only to the channel.
        val constraintSet = op9(scope.c().clone())
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            channel.h(constraintSet)
        }
    }
}
