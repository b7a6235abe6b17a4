/*
 * Stages a seal test status can report, from mode activation through deactivation.
 */
package com.britetix.moments.jabralib.headset.sealtest

enum class SealTestProgress {
    MODE_ACTIVE, // 0
    STARTED, // 1
    RESULT_COMPUTED, // 2
    ENDED, // 3
    CANCELED, // 4
    MODE_INACTIVE // 5
}
