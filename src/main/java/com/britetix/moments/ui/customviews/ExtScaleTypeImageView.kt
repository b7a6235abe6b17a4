/*
 * An image view that scales its drawable to fill the padded height and crops the overflow on one
 * side, keeping either the start or the end edge in view, with an optional vertical offset. The
 * init block reads the crop side and the offset from two styled attributes and switches the view
 * to matrix scaling. Each setFrame call recomputes the matrix before the new frame is applied.
 */
package com.britetix.moments.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.britetix.moments.R

class ExtScaleTypeImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = -1
) : AppCompatImageView(context, attributeSet, defStyle) {

    private var matrixType: MatrixType? = null
    private var imageTranslateY: Float = 0f

    init {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.ImageView, defStyle, 0)
        // A missing or unknown value falls back to END_CROP, so the end edge is kept by default.
        val scaleType = ScaleType.getType(typedArray.getString(1))

        matrixType = when (scaleType) {
            ScaleType.START_CROP -> MatrixType.FIT_START
            ScaleType.END_CROP -> MatrixType.FIT_END
        }

        // Matrix scaling is needed for the imageMatrix built in computeDrawableMatrix to take
        // effect.
        this@ExtScaleTypeImageView.scaleType = ImageView.ScaleType.MATRIX
        imageTranslateY = typedArray.getDimension(0, 0f)
    }

    override fun setFrame(newFrameLeft: Int, newFrameTop: Int, newFrameRight: Int, newFrameBottom: Int): Boolean {
        // Measured sizes are already known when layout calls setFrame, so the matrix matches the
        // coming frame.
        matrixType?.let { computeDrawableMatrix(it) }
        return super.setFrame(newFrameLeft, newFrameTop, newFrameRight, newFrameBottom)
    }

    // Scales the drawable to the view height and aligns it to the start or end
    private fun computeDrawableMatrix(matrixType: MatrixType) {
        // With no drawable there is nothing to size, so the matrix is left unchanged.
        val viewDrawable = drawable ?: return
        val viewDrawableMatrix = imageMatrix
        val viewWidth = (measuredWidth - (paddingLeft + paddingRight)).toFloat()
        val viewHeight = (measuredHeight - (paddingTop + paddingBottom)).toFloat()
        val viewDrawableWidth = viewDrawable.intrinsicWidth.toFloat()
        val viewDrawableHeight = viewDrawable.intrinsicHeight.toFloat()
        // One factor is used for both axes to keep the aspect ratio; e.g. a 100px-tall drawable in
        // a 200px-tall view scales by 2.
        val viewDrawableWidthScale = viewHeight / viewDrawableHeight
        // E.g. a 300px-wide drawable scaled by 2 is 600px, which leaves 200px of overflow in a
        // 400px-wide view.
        val extraWidthToCrop = viewDrawableWidth * viewDrawableWidthScale - viewWidth
        viewDrawableMatrix.setScale(viewDrawableWidthScale, viewDrawableWidthScale)
        if (matrixType == MatrixType.FIT_START) {
            viewDrawableMatrix.postTranslate(0.0f, imageTranslateY)
        } else if (matrixType == MatrixType.FIT_END) {
            // Shifting left by the overflow lines up the drawable's right edge with the view,
            // while FIT_START stays at zero so the overflow is cut on the right.
            viewDrawableMatrix.postTranslate(-extraWidthToCrop, imageTranslateY)
        }

        imageMatrix = viewDrawableMatrix
    }

    private enum class MatrixType {
        FIT_START, FIT_END
    }

    private enum class ScaleType(val id: String) {
        START_CROP("0"), END_CROP("1");
        companion object {
            fun getType(name: String?) = ScaleType.values().firstOrNull { it.id == name } ?: END_CROP
        }
    }
}
