/*
 * Defines the three My Controls menu entries, each pairing a drawable with a wrapped string
 * resource. MyControlsMenuViewModel maps every constant to a list row and switches on it to pick
 * the screen that a click opens.
 */
package com.britetix.moments.ui.mycontrols

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper

enum class MyControlsMenuItems(
    val iconResId: Int,
    val text: SingleStringWrapper,
) {
    MEDIA(
        iconResId = R.drawable.mc_list_media_icon,
        text = SingleStringWrapper(R.string.mc_list_media),
    ),

    INCOMING_CALLS(
        iconResId = R.drawable.mc_list_incoming_calls_icon,
        text = SingleStringWrapper(R.string.mc_list_incoming_calls),
    ),

    ONGOING_CALLS(
        iconResId = R.drawable.mc_list_ongoing_calls_icon,
        text = SingleStringWrapper(R.string.mc_list_ongoing_calls),
    ),
}
