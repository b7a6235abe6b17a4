/*
 * Pairs a seal test stage with each earbud's verdict; all fields are mutable.
 */
package com.britetix.moments.jabralib.headset.sealtest

data class SealTestStatus(
    var progress: SealTestProgress,
    var leftResult: SealTestResult,
    var rightResult: SealTestResult
)
