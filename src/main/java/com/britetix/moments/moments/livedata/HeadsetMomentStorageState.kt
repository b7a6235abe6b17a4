/*
 * Headset storage state: a connected variant carrying a moment repository, and a single
 * disconnected object whose repository is always null.
 */
package com.britetix.moments.moments.livedata

import com.britetix.moments.moments.storage.config.MomentRepository

sealed class HeadsetMomentStorageState(val momentRepo: MomentRepository?) {
    class HeadsetConnected(momentRepo: MomentRepository?) : HeadsetMomentStorageState(momentRepo)

    object HeadsetDisconnected : HeadsetMomentStorageState(null)
}
