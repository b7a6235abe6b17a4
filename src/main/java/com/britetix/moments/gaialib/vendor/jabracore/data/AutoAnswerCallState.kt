/*
 * Maps an integer id to an auto-answer call setting, where 0 is not supported, 1 is enabled and 2
 * is disabled.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class AutoAnswerCallState(val id: Int) {

    NOT_SUPPORTED(0),
    ENABLED(1),
    DISABLED(2);

    companion object {
        fun fromId(id: Int): AutoAnswerCallState? {
            for (state in AutoAnswerCallState.values()) {
                if (state.id == id) {
                    return state
                }
            }
            // Unknown ids such as 3 give null.
            return null
        }
    }
}
