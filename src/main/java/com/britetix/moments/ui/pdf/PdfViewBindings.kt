/*
 * Binding adapter for the setBitmap layout attribute. A non-null bitmap is shown on the ImageView,
 * while null leaves the current image in place and shows a try-again toast.
 */
package com.britetix.moments.ui.pdf

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.britetix.moments.R
import com.britetix.moments.ui.util.toast

object PdfViewBindings {

    @Suppress("unused")
    @BindingAdapter("setBitmap")
    @JvmStatic
    fun setBitmap(view: ImageView, bitmap: Bitmap?) {
        if (bitmap == null) {
            toast(R.string.error_please_try_again)
        } else {
            view.setImageBitmap(bitmap)
        }
    }
}
