/*
 * A toolbar that adds its own single-line TextView as the title and centres it across the whole
 * toolbar width, not just the space left between its other children. The first layout pass creates
 * and adds that view. Every layout pass then resizes and shifts it. Titles from either setTitle
 * overload are applied in a posted runnable followed by requestLayout, so the new text triggers a
 * fresh centring pass.
 */
package com.britetix.moments.ui.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.AppCompatImageButton
import com.britetix.moments.R
import com.britetix.moments.ui.util.children
import androidx.core.widget.TextViewCompat

class CenteredTitleToolbar : Toolbar {
    private var titleTextView: TextView? = null
    /**
     * Never reset, so the title view is created and added only once per instance.
     */
    private var initialized = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun centerTitle() {
        val tv = titleTextView ?: return
        val children = children().filter { it != tv }
        // Narrows the title by the widest other child on both sides, so it can sit in the middle
        // without overlapping; e.g. a 400px toolbar with a 56px button gives the title 288px.
        val maxInset = calculateAvailableTitleWidth(
            toolbarWidth = width,
            largestChildWidth = children.maxOfOrNull { it.width } ?: 0,
        )
        // Layout params are reassigned only when the width changes, because reassigning them
        // requests another layout from inside onLayout.
        if (tv.layoutParams.width != maxInset) {
            tv.layoutParams = tv.layoutParams.apply { width = maxInset }
        }

        tv.translationX = 0f
        val realCenterX = calculateTitleTranslationX(
            toolbarWidth = width,
            titleLeft = tv.left,
            titleWidth = tv.width,
        )
        tv.translationX = realCenterX
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!initialized) {
            // Tag the first matching child as the back button
            children().firstOrNull { it is AppCompatImageButton || it.id == NO_ID }?.id =
                R.id.toolbarBackButton
            // Kept to one ellipsized line so long titles stay within the width that centerTitle
            // sets.
            titleTextView = TextView(context).apply {
                id = R.id.toolbarText
                TextViewCompat.setTextAppearance(this, R.style.Text)
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addView(titleTextView)
            initialized = true
        }
        centerTitle()
    }

    /**
     * A null resource leaves the current title as it is.
     */
    private fun setNullableTitle(@StringRes title: Int?) {
        if (title == null) return
        post {
            titleTextView?.setText(title)
            requestLayout()
        }
    }

    /**
     * Null is ignored instead of clearing the title, and requestLayout re-runs centring for the
     * new text width.
     */
    override fun setTitle(title: CharSequence?) {
        if (title == null) return
        post {
            titleTextView?.text = title
            requestLayout()
        }
    }

    /**
     * Goes through the nullable helper so both overloads post their update the same way.
     */
    override fun setTitle(@StringRes title: Int) {
        setNullableTitle(title)
    }
}
