/*
 * Composable lambda object that captures a layout scope, an op9 channel and start and end holders,
 * along with the screen's UI state, padding and switch callback. Of these, invoke touches only
 * contentTracker, whose value it writes before the exception noted below.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.runtime.Composable
import unnamed.jw1
import unnamed.lx0
import unnamed.nq8
import unnamed.op9
import unnamed.qv7
import unnamed.xt9

private class ConstraintLayoutContent(
    private val contentTracker: qv7<Unit>,
    private val compositionSource: xt9,
    private val scope: jw1,
    private val channel: lx0<op9>,
    private val start: qv7<op9?>,
    private val end: qv7<op9?>,
    private val uiState: SingleVoiceAssistantUiState,
    private val paddingValues: nq8,
    private val onEnableVoiceAssistantCheckedChange: (checked: Boolean) -> Unit,
) : @Composable
(() -> Unit) {
    @Composable
    override fun invoke() {
        // Triggers the content tracker, then fails with a NullPointerException.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
