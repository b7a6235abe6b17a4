/*
 * Click handler that wraps a clone of scope.c() in a new op9 and routes it according to start and
 * end.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.jw1
import unnamed.lx0
import unnamed.op9
import unnamed.qv7

private class ConstraintLayoutClickAction(
    private val scope: jw1,
    private val start: qv7<op9?>,
    private val end: qv7<op9?>,
    private val channel: lx0<op9>,
) : () -> Unit {
    override fun invoke() {
        val nextSet = op9(scope.c().clone())
        // While either holder is null, both are set to the same op9 instance; once both are set,
        // each later click goes to channel.h instead.
        if (start.value == null || end.value == null) {
            start.value = nextSet
            end.value = start.value
        } else {
            channel.h(nextSet)
        }
    }
}
