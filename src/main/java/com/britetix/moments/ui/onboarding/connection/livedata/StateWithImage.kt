/*
 * Gives a content state the drawable resource shown with it.
 */
package com.britetix.moments.ui.onboarding.connection.livedata

interface StateWithImage {
    val imageResId: Int
}
