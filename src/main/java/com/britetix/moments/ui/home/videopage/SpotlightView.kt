/*
 * Pairs a view to highlight with the string resource ID that SpotlightHelper shows in its overlay.
 */
package com.britetix.moments.ui.home.videopage

import android.view.View

data class SpotlightView(var view: View, var description: Int)
