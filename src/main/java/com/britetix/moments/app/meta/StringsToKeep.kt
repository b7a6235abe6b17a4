/*
 * Refers to the title and description strings of several moments by their R ids. As with
 * DrawablesToKeep, the ids pass through the constructor without being stored, so the enum only
 * adds a code reference to each string. Every moment has a title and description pair, and a new
 * string needs its own constant here.
 */
package com.britetix.moments.app.meta

import androidx.annotation.StringRes
import com.britetix.moments.R

enum class StringsToKeep(@StringRes stringRes: Int) {
    MOMENT_STANDARD_TITLE(R.string.moment_standard_title),
    MOMENT_STANDARD_DESCRIPTION(R.string.moment_standard_description),
    MOMENT_COMMUTE_PUBLIC_TITLE(R.string.moment_commute_public_title),
    MOMENT_COMMUTE_PUBLIC_DESCRIPTION(R.string.moment_commute_public_description),
    MOMENT_FOCUS_WORK_TITLE(R.string.moment_focus_work_title),
    MOMENT_FOCUS_WORK_DESCRIPTION(R.string.moment_focus_work_description),
    MOMENT_IN_PUBLIC_TITLE(R.string.moment_in_public_title),
    MOMENT_IN_PUBLIC_DESCRIPTION(R.string.moment_in_public_description),
    MOMENT_IN_PRIVATE_TITLE(R.string.moment_in_private_title),
    MOMENT_IN_PRIVATE_DESCRIPTION(R.string.moment_in_private_description),
    MOMENT_ACTIVE_TRAFFIC_TITLE(R.string.moment_active_traffic_title),
    MOMENT_ACTIVE_TRAFFIC_DESCRIPTION(R.string.moment_active_traffic_description),
}
