/*
 * Lists the four sound modes a headset can be in, including calibration.
 */
package com.britetix.moments.jabralib.model

enum class HeadsetSoundMode {
    ANC, HT, OFF, CALIBRATION
}
