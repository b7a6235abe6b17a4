/*
 * Suspends until the right-ear hearing test yields its next tone, then returns that tone.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

private suspend fun nextRightTone(rightHearingTest: BptaApiProxy.HearingTest): BptaApiProxy.Tone {
    return rightHearingTest.getNextTone()
}
