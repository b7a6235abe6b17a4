/*
 * Names the three places a migration screen button can send the user.
 */
package com.britetix.moments.ui.composev2.migration

enum class ButtonType {
    OPEN_JPLUS,
    OPEN_PLAY_STORE,
    OPEN_CHINESE_WEBPAGE
}
