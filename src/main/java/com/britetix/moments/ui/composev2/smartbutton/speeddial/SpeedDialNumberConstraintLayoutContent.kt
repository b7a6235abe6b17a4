/*
 * Holds the speed-dial number UI state, its country-code, phone-number and save callbacks, and
 * shared layout state, behind a composable invoke operator. Invoking it writes to contentTracker,
 * the same state that SpeedDialNumberMeasurePolicy reads while measuring.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import unnamed.jw1
import unnamed.lx0
import unnamed.op9
import unnamed.xt9

internal class SpeedDialNumberConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: xt9?,
    private val scope: jw1,
    private val channel: lx0,
    private val start: MutableState<op9?>,
    private val end: MutableState<op9?>,
    private val uiState: SpeedDialNumberUiState,
    private val onCountryCodeButtonClicked: () -> Unit,
    private val onPhoneNumberValueChanged: (String) -> Unit,
    private val onSaveClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
