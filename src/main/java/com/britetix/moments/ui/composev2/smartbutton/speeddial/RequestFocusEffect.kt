package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/* Effect body that requests focus for the given requester */
private class RequestFocusEffect(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is unused; each effect run asks for focus once without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
