package com.britetix.moments.ui.sealtest

import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus

/**
 * Data class that represents the status of the seal test and its progress counter.
 *
 * @property sealTestStatus The status of the seal test.
 * @property progressCounter The progress counter of the seal test.
 */
data class SealTestInfo(var sealTestStatus: SealTestStatus, var progressCounter: Int)
