/*
 * Previews the dialog with four string resources and two no-op lambdas, all passed by position, so
 * each one's role follows the dialog's parameter order.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R

@Composable
fun previewDialog() {
    SoundPlusDialog(
        stringResource(R.string.va_bisto_btn_ctrl_w_va_popup_hdr),
        stringResource(R.string.va_bisto_reboot_btn_ctrl_w_va_popup_txt),
        stringResource(R.string.common_reboot_btn),
        stringResource(R.string.common_cancel_btn),
        {},
        {}
    )
}
