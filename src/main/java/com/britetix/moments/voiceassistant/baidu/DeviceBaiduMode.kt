/*
 * Two-state result, SUPPORTED or UNSUPPORTED, with no data or behaviour attached.
 */
package com.britetix.moments.voiceassistant.baidu

enum class DeviceBaiduMode {
    SUPPORTED,
    UNSUPPORTED
}
