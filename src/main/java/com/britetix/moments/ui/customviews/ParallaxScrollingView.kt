package com.britetix.moments.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.ui.util.dpToPx

/*
    Custom Layout which contains the Device Info view, Firmware Banner view and Moments view as direct children.
    Contains a NestedScrollView as a child, which contains the main data, a RecyclerView showing widgets.
    Provides a Cogwheel view to navigate to the Settings view.
    Provides a Parallax scrolling effect to the Device Info view, Firmware Banner view and Moments view.
    Also supports hiding the Firmware Banner view.
 */
@SuppressLint("NotifyDataSetChanged")
class ParallaxScrollingView(
    context: Context,
    private val attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    // Parent Params
    private var parentViewHeight = 0

    // Device Info Params
    private var deviceInfoViewTop = 0
    private var deviceInfoViewRight = 0
    private var deviceInfoViewHeight = 0
    val deviceInfoView = createDeviceInfoView()

    // Firmware Banner Params
    val firmwareBannerView = createFirmwareBannerView()
    private var firmwareBannerHeight = 0

    // Moments Params
    val momentsView = createMomentsView()
    private var momentsViewHeight = 0

    // RecyclerView Params
    private val widgetsNestedScrollView = createWidgetsNestedScrollView() // Used for smooth parallax scrolling
    val widgetsRecyclerView = createWidgetsRecyclerView()
    private var widgetsRecyclerViewHeight = 0

    // Cogwheel Params
    val cogwheelView = createCogwheelView()
    val cogwheelOuterImageView = createCogwheelOuterImageView()
    val cogwheelInnerImageView = createCogwheelInnerImageView()
    private var cogwheelViewWidth = 0

    // Keep track of last scrolling
    private var lastScrollY = 0

    init {
        // The parent height is used by scrollViewBottomPadding.
        addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            parentViewHeight = bottom - top
        }
        // Every other view is positioned from the device info view's top and height, so positions
        // and padding are recomputed and the adapter is refreshed whenever its layout changes.
        deviceInfoView.addOnLayoutChangeListener { _, _, top, right, bottom, _, _, _, _ ->
            deviceInfoViewTop = top
            deviceInfoViewRight = right
            deviceInfoViewHeight = bottom - top
            updateViewPositions()
            updateScrollViewPadding()
            widgetsRecyclerView.adapter?.notifyDataSetChanged()
        }
        firmwareBannerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            firmwareBannerHeight = bottom - top
            updateViewPositions()
            updateScrollViewPadding()
        }
        momentsView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            momentsViewHeight = bottom - top
            updateScrollViewPadding()
        }
        // The width is needed to align the cogwheel's right edge with the device info view's right
        // edge.
        cogwheelView.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            cogwheelViewWidth = right - left
            updateViewPositions()
        }
        widgetsRecyclerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            widgetsRecyclerViewHeight = bottom - top
            updateScrollViewPadding()
        }
        // The latest scroll offset is the single input for all parallax offsets in
        // updateViewPositions.
        widgetsNestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            lastScrollY = scrollY
            updateViewPositions()
        }
        // Children are drawn in the order they are added. The list draws over the device info
        // view, the cogwheel draws over the list, and the banner and Moments view draw over both.
        addView(deviceInfoView)
        // The list sits inside the NestedScrollView, so that view's scroll offset drives the
        // parallax.
        widgetsNestedScrollView.addView(widgetsRecyclerView)
        addView(widgetsNestedScrollView)
        // Both icons are the same size and centered, so the inner one, added second, is layered
        // over the outer one.
        cogwheelView.addView(cogwheelOuterImageView)
        cogwheelView.addView(cogwheelInnerImageView)
        addView(cogwheelView)
        addView(firmwareBannerView)
        addView(momentsView)
    }

    private fun createCogwheelInnerImageView(): ImageView =
        ImageView(context, attrs).apply {
            id = View.generateViewId() // Assign a new ID
            layoutParams =
                LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                    gravity = Gravity.CENTER // Center the view within the parent FrameLayout
                }
            setColorFilter(ContextCompat.getColor(context, R.color.britetix_black))
            isClickable = false
        }

    private fun createCogwheelOuterImageView(): ImageView =
        ImageView(context, attrs).apply {
            id = View.generateViewId() // Assign a new ID
            layoutParams =
                LayoutParams(24.dpToPx(), 24.dpToPx()).apply {
                    gravity = Gravity.CENTER // Center the view within the parent FrameLayout
                }
            setColorFilter(ContextCompat.getColor(context, android.R.color.white))
            isClickable = false
        }

    private fun createCogwheelView(): FrameLayout =
        FrameLayout(context, attrs).apply {
            id = R.id.cogwheelView
            x = 0f
            y = 0f
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            background = ContextCompat.getDrawable(context, R.drawable.headset_settings_cogwheel_bg_ripple)
        }

    private fun createDeviceInfoView(): FrameLayout =
        FrameLayout(context, attrs).apply {
            id = View.generateViewId() // Assign a new ID
            x = 0f
            y = 0f
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_general))
        }

    private fun createFirmwareBannerView(): FrameLayout =
        FrameLayout(context, attrs).apply {
            id = View.generateViewId() // Assign a new ID
            x = 0f
            y = 0f
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
        }

    private fun createMomentsView(): FrameLayout =
        FrameLayout(context, attrs).apply {
            id = View.generateViewId() // Assign a new ID
            x = 0f
            y = 0f
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_general))
        }

    private fun createWidgetsNestedScrollView(): NestedScrollView =
        NestedScrollView(context, attrs).apply {
            x = 0f
            y = 0f
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            clipChildren = false // Deactivate clip to avoid cut off edges when scrolling
            clipToPadding = false // Deactivate clip to avoid cut off edges when scrolling
        }

    private fun createWidgetsRecyclerView(): RecyclerView =
        RecyclerView(context, attrs).apply {
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            // This leaves a 16dp gap above the first widget, inside the list's own background.
            setPadding(
                0,
                16.dpToPx(),
                0,
                0,
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_general))
            clipChildren = false // Deactivate clip to avoid cut off edges when scrolling
            clipToPadding = false // Deactivate clip to avoid cut off edges when scrolling
            // This lets the list pass its scrolling to the enclosing NestedScrollView.
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
        }

    /**
     * Unscrolled, the views stack top to bottom: device info, then the firmware banner, then
     * Moments.
     */
    private val momentsViewTop: Int
        get() = firmwareBannerViewTop + firmwareBannerHeight
    private val firmwareBannerViewTop: Int
        get() = deviceInfoViewTop + deviceInfoViewHeight
    /**
     * Example: device info right 1080 and cogwheel width 120 give left 960.
     */
    private val cogwheelViewLeft: Int
        get() = deviceInfoViewRight - cogwheelViewWidth
    private val cogwheelViewTop: Int
        get() = deviceInfoViewTop + 16.dpToPx()

    private fun updateViewPositions() {
        val firmwareBannerViewTop = firmwareBannerViewTop - lastScrollY
        // The banner scrolls with the list until its top reaches the device info view's top, then
        // stays pinned there.
        val firmwareBannerViewTopAfterScroll = if (firmwareBannerViewTop < deviceInfoViewTop) deviceInfoViewTop else firmwareBannerViewTop
        firmwareBannerView.y = firmwareBannerViewTopAfterScroll.toFloat()

        val momentsViewTop = momentsViewTop - lastScrollY
        // The Moments view scrolls until it sits just below the pinned banner. With the banner
        // hidden (height 0), it pins at the device info top instead.
        val momentsViewTopAfterScroll = if (momentsViewTop < deviceInfoViewTop + firmwareBannerHeight) deviceInfoViewTop + firmwareBannerHeight else momentsViewTop
        momentsView.y = momentsViewTopAfterScroll.toFloat()

        // The cogwheel moves one-to-one with the scroll, starting 16dp below the device info top.
        val cogwheelViewTop = cogwheelViewTop - lastScrollY
        cogwheelView.x = cogwheelViewLeft.toFloat()
        cogwheelView.y = cogwheelViewTop.toFloat()

        val deviceInfoViewTop = deviceInfoViewTop - (lastScrollY / 2) // Scroll half of the scroll amount for the parallax effect
        // Example: height 400 and scrollY 200 give alpha 0.5. Alpha reaches 0 when the scroll
        // equals the height.
        val deviceInfoViewAlpha = 1.0f - (lastScrollY.toFloat() / deviceInfoViewHeight) // Set alpha of the view based on the scroll position
        deviceInfoView.y = deviceInfoViewTop.toFloat()
        deviceInfoView.alpha = deviceInfoViewAlpha
    }

    /*
        Top padding leaves room for the Device Info, Firmware Banner and Moments views above the list,
        bottom padding lets the list scroll far enough to move them out of view.
     */
    private fun updateScrollViewPadding() {
        widgetsNestedScrollView.setPadding(0, scrollViewTopPadding, 0, scrollViewBottomPadding)
    }

    private val scrollViewTopPadding: Int
        get() = deviceInfoViewHeight + firmwareBannerHeight + momentsViewHeight

    private val scrollViewBottomPadding: Int
        get() {
            /*
                Only needed when the RecyclerView together with the top padding is taller than the parent view,
                but the RecyclerView together with the Firmware Banner and Moments views is not.
             */
            val shouldAllowScrollingView = parentViewHeight - (widgetsRecyclerViewHeight + scrollViewTopPadding) < 0
            val bottomPaddingToSetAfterScroll = parentViewHeight - (widgetsRecyclerViewHeight + firmwareBannerHeight + momentsViewHeight)
            // The padding is never negative. If the list alone already fills the parent, no extra
            // padding is added.
            return if (bottomPaddingToSetAfterScroll > 0 && shouldAllowScrollingView) bottomPaddingToSetAfterScroll else 0
        }

    /*
        Shows or hides the firmware banner view. When hidden, its height is reset and the Moments view moves up in its place.
     */
    fun updateFirmwareVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        firmwareBannerView.visibility = visibility
        if (visibility == View.GONE) {
            // Zeroing the height here means the Moments position and padding drop the banner right
            // away, without waiting for a layout pass.
            firmwareBannerHeight = 0
            momentsView.y = momentsViewTop.toFloat()
        }
        updateScrollViewPadding()
    }
}
