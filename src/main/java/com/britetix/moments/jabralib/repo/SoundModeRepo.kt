/*
 * Supplies the headset sound mode; getHeadsetSoundMode returns null on every call.
 */
package com.britetix.moments.jabralib.repo

import com.britetix.moments.jabralib.model.HeadsetSoundMode

class SoundModeRepo {
    suspend fun getHeadsetSoundMode(): HeadsetSoundMode? {
        return null
    }
}
