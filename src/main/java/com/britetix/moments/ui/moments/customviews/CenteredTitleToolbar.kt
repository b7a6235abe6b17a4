/*
 * Shows the toolbar title in a TextView the toolbar creates itself, centered on the screen's
 * horizontal midpoint rather than between the side views. The first layout creates and sizes that
 * view, and every layout after it shifts the view with translationX. The title setters post the
 * new text and then request a layout, so the centering runs again.
 */
package com.britetix.moments.ui.moments.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.children

class CenteredTitleToolbar : Toolbar {

    private var initialized = false
    private var titleTextView: TextView? = null
    private var screenWidth = 0

    private val displayWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initialize()
        centerTitle()
    }

    private fun initialize() {
        if (!initialized) {
            screenWidth = displayWidth
            // This is measured before the title view exists, so only the toolbar's own children
            // count. The title is narrowed by this width on both sides, e.g. 1080 - 2 * 150 = 780.
            val maxSideViewWidth = this.children().map { it.width }.maxOrNull() ?: 0

            titleTextView = TextView(context).apply {
                setTextAppearance(context, R.style.Text)
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                width = screenWidth - 2 * maxSideViewWidth
                addView(this)
            }

            initialized = true
        }
    }

    private fun centerTitle() {
        val titleLocation = IntArray(2)
        titleTextView?.let { title ->
            title.getLocationOnScreen(titleLocation)
            val middleInScreen = screenWidth / 2
            val centerOfTitle = titleLocation[0] + (title.width / 2)
            // Example: a screen 1080 wide with the title at x 200 and 600 wide gives a center of
            // 500 and a diff of 40. Screen location includes translation, so a later layout where
            // nothing moved gives a diff of 0.
            val diff = -centerOfTitle + middleInScreen
            title.translationX += diff
        }
    }

    override fun setTitle(title: CharSequence?) {
        title ?: return
        // Until the first layout, titleTextView is null and the safe call drops the text.
        post {
            titleTextView?.text = title
            requestLayout()
        }
    }

    override fun setTitle(titleId: Int) {
        setNullableTitle(titleId)
    }

    private fun setNullableTitle(titleId: Int?) {
        titleId ?: return
        post {
            titleTextView?.setText(titleId)
            requestLayout()
        }
    }
}
