/*
 * Extends AppCompatSeekBar to paint the thumb once more after the normal onDraw, so it ends up
 * above anything super.onDraw drew.
 */
package com.britetix.moments.ui.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class SeekBar : AppCompatSeekBar {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.seekBarStyle,
    ) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawThumb(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        if (thumb != null) {
            // Saving and restoring to that count keeps the translation from leaking into later
            // drawing on the same canvas.
            val save = canvas.save()
            // Translate by the padding, shifted left by the thumb offset
            canvas.translate((paddingLeft - thumbOffset).toFloat(), paddingTop.toFloat())
            thumb.draw(canvas)
            canvas.restoreToCount(save)
        }
    }
}
