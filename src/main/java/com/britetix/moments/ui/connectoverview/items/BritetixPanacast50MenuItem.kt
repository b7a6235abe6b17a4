/*
 * A fixed menu entry that supplies a drawable path for its product image and a string resource for
 * its label, and always shows an arrow.
 */
package com.britetix.moments.ui.connectoverview.items

import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.ui.util.getDrawablePath

class BritetixPanacast50MenuItem : MenuItem {
    override fun imageRes() =
        getDrawablePath(R.drawable.product_list_image_panacast_50_black)

    @StringRes
    override fun textRes() = R.string.video_name_panacast_50
    override fun showArrow() = true
}
