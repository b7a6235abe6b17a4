/*
 * Refers to a fixed set of drawable resources by their R ids. Each id goes to the constructor but
 * is not stored as a property, so the enum gives no way to read it back. What it adds is a code
 * reference to each listed drawable. A drawable added here needs its own constant.
 */
package com.britetix.moments.app.meta

import androidx.annotation.DrawableRes
import com.britetix.moments.R

enum class DrawablesToKeep(@DrawableRes drawableRes: Int) {
    MOM_ICON_PREFERENCES(R.drawable.mom_icon_preferences),

    MOM_BG_STANDARD_ALL(R.drawable.mom_bg_standard_all),

    MOM_ICON_COMMUTE_TRAIN(R.drawable.mom_icon_commute_train),
    MOM_BG_COMMUTE(R.drawable.mom_bg_commute),

    MOM_ICON_WORK_DESK(R.drawable.mom_icon_work_desk),
    MOM_BG_FOCUS(R.drawable.mom_bg_focus),

    MOM_ICON_SOCIAL(R.drawable.mom_icon_social),
    MOM_ICON_PRIVATE(R.drawable.mom_icon_private),
    MOM_BG_IN_PUBLIC(R.drawable.mom_bg_in_public),
    MOM_BG_IN_PRIVATE(R.drawable.mom_bg_in_private),

    MOM_ICON_BEZOS(R.drawable.mom_icon_bezos),
    MOM_ICON_ACTIVE_PERSON(R.drawable.mom_icon_active_person),
    MOM_BG_ACTIVE(R.drawable.mom_bg_active),

    MOM_ICON_WORK(R.drawable.mom_icon_work),

    MOM_ICON_RELAX(R.drawable.mom_icon_relax),
}
