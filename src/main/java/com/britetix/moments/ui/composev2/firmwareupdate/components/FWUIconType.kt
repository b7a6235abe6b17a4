/*
 * Maps each firmware-update icon kind to the drawable resource that FWUIcon paints for it.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.annotation.DrawableRes
import com.britetix.moments.R

/**
 * The id goes to painterResource and also yields the icon's test tag.
 */
enum class FWUIconType(
    @DrawableRes val id: Int,
) {
    UP_TO_DATE(id = R.drawable.ic_fwu_up_to_date_icon),
    LICENSE_AGREEMENT(id = R.drawable.ic_fwu_license_agreement_icon),
    UPDATE_AVAILABLE(id = R.drawable.ic_fwu_available_icon),
}
