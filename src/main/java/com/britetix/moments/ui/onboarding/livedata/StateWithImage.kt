/*
 * Lets a state expose an integer image resource id.
 */
package com.britetix.moments.ui.onboarding.livedata

interface StateWithImage {
    val imageResId: Int
}
