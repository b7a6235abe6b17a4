/*
 * Builds a quick start guide page at runtime inside a ConstraintLayout, and places tappable
 * hotspot markers over a guide image. bindQsgPage walks the page's sections, paragraphs, actions
 * and list items in reading order and creates one view per element. It records each view id in a
 * fixed slot list indexed by a shared cursor, and queues one constraint function per view; a fold
 * then chains each view's top to the bottom of the one before it. bindQsgHotspots loads the image
 * with Coil and, in a later main-thread message, adds square hotspot views whose constraint biases
 * place them at fractional coordinates over that image. The slot list, the cursor and a connection
 * flag live in this object, so every layout it binds shares them; the flag, updated by the
 * connection observer, decides at bind time whether action buttons are visible.
 */
package com.britetix.moments.ui.quickstartguide

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.headset.assets.ImageType
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.quickstartguide.QsgHotspot
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.children
import com.britetix.moments.ui.util.dpToPx
import kotlin.math.max
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import coil.Coil
import coil.request.ImageRequest
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

object QsgBindings {
    /**
     * Last known headset connection, changed only by onConnectionStateChanged and read when an
     * action button is bound, to pick its visibility.
     */
    private var connected = false
    /**
     * Page passed to the most recent bindQsgPage call that got past its null checks.
     */
    private var qsgPage: QsgPage? = null

    // Ids of the generated views, indexed in the order they are bound, so a view is only created once
    private val idList: MutableList<Int?> = MutableList(1000) { null }
    /**
     * Cursor into idList, advanced once for each slot the page walk passes. A slot can be passed
     * without a view being created for it.
     */
    private var idListIx: Int = 0

    /**
     * Receives taps on the action button that bindQsgPage adds under a paragraph.
     */
    interface OnButtonClickListener {
        fun onOpenMyControlsButtonClicked()
    }

    /**
     * Receives the hotspot whose marker was tapped, after that marker has already switched to
     * VISITED.
     */
    interface OnHotspotClickListener {
        fun onHotspotClicked(hotspot: QsgHotspot)
    }

    /**
     * Stored in a hotspot view's tag. A tag of this type is how hotspot views are told apart from
     * other children, both when old ones are removed and when their animations are staggered.
     */
    enum class HotspotState {
        NOT_VISITED, VISITED,
    }

    /**
     * Does nothing when the page or the asset provider is null. Otherwise it removes views from
     * the previous bind, registers a connection observer and creates views for the page elements
     * in reading order. It then applies one ConstraintSet that stacks them vertically and connects
     * each to the sheetGuideLeft and sheetGuideRight guides.
     */
    @JvmStatic
    fun bindQsgPage(
        constraintLayout: ConstraintLayout,
        qsgPage: QsgPage?,
        assetProvider: AssetProvider?,
        imageManager: ImageManager,
        onButtonClickListener: OnButtonClickListener?,
        lifecycleOwner: LifecycleOwner,
        deviceConnectionStateLiveData: DeviceConnectionStateLiveData?,
        uiMode: QuickStartGuideViewModel.UiMode?,
        deviceSupportsMyControls: Boolean
    ) {
        if (qsgPage == null) return
        if (assetProvider == null) return

        QsgBindings.qsgPage = qsgPage

        // Every slot and the cursor are reset, so every slot counts as empty and every view is
        // created again in this call.
        // Views created by an earlier bind are removed first.
        idList.forEach { id ->
            id?.let { constraintLayout.getViewById(it)?.let { view -> constraintLayout.removeView(view) } }
        }
        idList.fill(null)
        idListIx = 0

        // Each call registers another observer. The observer only updates the connected flag and
        // does not touch buttons already shown, so a changed connection shows up on the next bind.
        deviceConnectionStateLiveData?.observe(lifecycleOwner) { connectionState ->
            onConnectionStateChanged(connectionState)
        }

        val resourceProvider = ResourceProvider()

        // Each view paired with the function that constrains it below the previously laid out view
        val originalLayout = mutableListOf<Pair<View, ConstraintSet.(Int) -> Unit>>()

        // Puts the page title below the drag handle and between the sheet guides. The position
        // passed by the fold is ignored, so the first view is anchored to the drag handle rather
        // than to the parent.
        fun (android.widget.TextView).applyDragHandleConstraints(constraintSet: ConstraintSet, position: Int) {
            constraintSet
                .connect(
                    id,
                    ConstraintSet.TOP,
                    R.id.dragHandle,
                    ConstraintSet.BOTTOM
                )
            constraintSet
                .connect(
                    id,
                    ConstraintSet.LEFT,
                    R.id.sheetGuideLeft,
                    ConstraintSet.RIGHT
                )
            constraintSet
                .connect(
                    id,
                    ConstraintSet.RIGHT,
                    R.id.sheetGuideRight,
                    ConstraintSet.LEFT
                )
        }

        // Slot 0 holds the page title. The themed context carries the title style, so a plain
        // TextView built with a zero default style attribute still gets that typography.
        if (isIdNull(idListIx)) {
            val titleTextView = android.widget.TextView(
                ContextThemeWrapper(
                    constraintLayout.context,
                    R.style.BritetixTypographyTitle_QuickStartGuidePageTitle
                ),
                null,
                0
            )
            titleTextView.id = View.generateViewId()
            titleTextView.text = resourceProvider.getString(qsgPage.titleKey)
            // A width of 0 means match-constraint, so the text spans exactly the space between the
            // two guides it is connected to.
            titleTextView.layoutParams = ConstraintLayout.LayoutParams(
                0,
                WRAP_CONTENT
            )
            titleTextView.setPadding(
                24.dpToPx(),
                24.dpToPx(),
                0,
                32.dpToPx()
            )

            idList[idListIx] = titleTextView.id
            constraintLayout.addView(titleTextView)
            // The queued function receives the id of the view above; this entry passes it to the
            // drag-handle helper, which ignores it.
            originalLayout += titleTextView to {
                (titleTextView).applyDragHandleConstraints(this, it)
            }
        }
        // The title slot is passed even when the slot was already filled, so the cursor positions
        // of later elements stay the same.
        idListIx++

        qsgPage.sections.forEachIndexed { sectionIx, section ->
            section.imageTypeKey?.let { imageKey ->
                if (isIdNull(idListIx)) {
                    // A section image takes a slot only when the section has an image key, so
                    // sections without one shift every later slot down by one.
                    val imageView = ImageView(constraintLayout.context)
                    imageView.id = View.generateViewId()
                    loadAndSetImage(imageView, imageManager, imageKey, assetProvider)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.adjustViewBounds = true
                    val layoutParams = ConstraintLayout.LayoutParams(0, 0)
                    layoutParams.width = MATCH_PARENT
                    layoutParams.height = WRAP_CONTENT
                    // The first section's image gets no top margin and later ones get 32dp, which
                    // spaces sections apart.
                    layoutParams.topMargin = if (sectionIx == 0) 0 else 32.dpToPx()
                    imageView.layoutParams = layoutParams

                    idList[idListIx] = imageView.id
                    constraintLayout.addView(imageView)
                    // Each queued function takes the id of the view laid out just before, and
                    // hangs this view's top from that view's bottom.
                    originalLayout += imageView to {
                        connect(
                            imageView.id,
                            ConstraintSet.TOP,
                            it,
                            ConstraintSet.BOTTOM
                        )
                        connect(
                            imageView.id,
                            ConstraintSet.LEFT,
                            R.id.sheetGuideLeft,
                            ConstraintSet.RIGHT
                        )
                        connect(
                            imageView.id,
                            ConstraintSet.RIGHT,
                            R.id.sheetGuideRight,
                            ConstraintSet.LEFT
                        )
                    }
                }
                idListIx++
            }
            // The section-title slot is consumed even when the section has no title, because the
            // cursor below advances unconditionally; the separator slot further down behaves the
            // same way.
            if (isIdNull(idListIx) && section.titleKey != null) {
                val titleTextView = android.widget.TextView(
                    ContextThemeWrapper(
                        constraintLayout.context,
                        R.style.BritetixTypographyTitle_QuickStartGuideSectionTitle
                    ),
                    null,
                    0
                )
                titleTextView.id = View.generateViewId()
                titleTextView.text = resourceProvider.getString(section.titleKey)
                titleTextView.layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    WRAP_CONTENT
                )
                titleTextView.setPadding(
                    24.dpToPx(),
                    24.dpToPx(),
                    24.dpToPx(),
                    16.dpToPx()
                )

                idList[idListIx] = titleTextView.id
                constraintLayout.addView(titleTextView)
                originalLayout += titleTextView to {
                    connect(
                        titleTextView.id,
                        ConstraintSet.TOP,
                        it,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        titleTextView.id,
                        ConstraintSet.LEFT,
                        R.id.sheetGuideLeft,
                        ConstraintSet.RIGHT
                    )
                    connect(
                        titleTextView.id,
                        ConstraintSet.RIGHT,
                        R.id.sheetGuideRight,
                        ConstraintSet.LEFT
                    )
                }
            }
            idListIx++

            section.paragraphs?.forEach { paragraph ->
                paragraph.titleKey?.let { titleKey ->
                    if (isIdNull(idListIx)) {
                        val titleTextView = android.widget.TextView(
                            ContextThemeWrapper(
                                constraintLayout.context,
                                R.style.BritetixTypographySubtitle_QuickStartGuideParagraphTitle
                            ),
                            null,
                            0
                        )
                        titleTextView.id = View.generateViewId()
                        titleTextView.text = resourceProvider.getString(titleKey)
                        titleTextView.layoutParams = ConstraintLayout.LayoutParams(
                            0,
                            WRAP_CONTENT
                        )
                        // No vertical padding here, so the body text right below sits directly
                        // under the paragraph title.
                        titleTextView.setPadding(
                            24.dpToPx(),
                            0,
                            24.dpToPx(),
                            0
                        )

                        idList[idListIx] = titleTextView.id
                        constraintLayout.addView(titleTextView)
                        originalLayout += titleTextView to {
                            connect(
                                titleTextView.id,
                                ConstraintSet.TOP,
                                it,
                                ConstraintSet.BOTTOM
                            )
                            connect(
                                titleTextView.id,
                                ConstraintSet.LEFT,
                                R.id.sheetGuideLeft,
                                ConstraintSet.RIGHT
                            )
                            connect(
                                titleTextView.id,
                                ConstraintSet.RIGHT,
                                R.id.sheetGuideRight,
                                ConstraintSet.LEFT
                            )
                        }
                    }
                    idListIx++
                }
                paragraph.textKey?.let { textKey ->
                    if (isIdNull(idListIx)) {
                        val textTextView = android.widget.TextView(
                            ContextThemeWrapper(
                                constraintLayout.context,
                                R.style.BritetixTypographyBody_QuickStartGuideParagraphText
                            ),
                            null,
                            0
                        )
                        textTextView.id = View.generateViewId()
                        textTextView.text = resourceProvider.getString(textKey)
                        textTextView.layoutParams = ConstraintLayout.LayoutParams(
                            0,
                            WRAP_CONTENT
                        )

                        // Body text colour is set explicitly, on top of whatever the themed body
                        // style provides.
                        textTextView.setTextColor(resourceProvider.getColor(R.color.light))
                        textTextView.setPadding(
                            24.dpToPx(),
                            0,
                            24.dpToPx(),
                            16.dpToPx()
                        )

                        idList[idListIx] = textTextView.id
                        constraintLayout.addView(textTextView)
                        originalLayout += textTextView to {
                            connect(
                                textTextView.id,
                                ConstraintSet.TOP,
                                it,
                                ConstraintSet.BOTTOM
                            )
                            connect(
                                textTextView.id,
                                ConstraintSet.LEFT,
                                R.id.sheetGuideLeft,
                                ConstraintSet.RIGHT
                            )
                            connect(
                                textTextView.id,
                                ConstraintSet.RIGHT,
                                R.id.sheetGuideRight,
                                ConstraintSet.LEFT
                            )
                        }
                    }
                    idListIx++
                }
                // The action button exists only for devices that support My Controls and only in
                // the ABOUT ui mode; otherwise the action takes no slot at all.
                if (deviceSupportsMyControls &&
                    uiMode == QuickStartGuideViewModel.UiMode.ABOUT
                ) {
                    paragraph.action?.let { action ->
                        if (isIdNull(idListIx)) {
                            val button =
                                android.widget.Button(
                                    ContextThemeWrapper(
                                        constraintLayout.context,
                                        R.style.Button_Outlined_BritetixTypographyButtonReg_QuickStartGuideActionButton
                                    ),
                                    null,
                                    0
                                )
                            button.id = View.generateViewId()
                            button.text = resourceProvider.getString(action.textKey)
                            val layoutParams = ConstraintLayout.LayoutParams(
                                0,
                                WRAP_CONTENT
                            )
                            layoutParams.marginStart = 24.dpToPx()
                            layoutParams.marginEnd = 24.dpToPx()
                            layoutParams.topMargin = 24.dpToPx()
                            button.layoutParams = layoutParams

                            // The listener is captured at bind time; when it is null the button
                            // still shows but the tap does nothing.
                            button.setOnClickListener {
                                onButtonClickListener?.onOpenMyControlsButtonClicked()
                            }

                            idList[idListIx] = button.id
                            constraintLayout.addView(button)
                            originalLayout += button to {
                                connect(
                                    button.id,
                                    ConstraintSet.TOP,
                                    it,
                                    ConstraintSet.BOTTOM
                                )
                                connect(
                                    button.id,
                                    ConstraintSet.LEFT,
                                    R.id.sheetGuideLeft,
                                    ConstraintSet.RIGHT
                                )
                                connect(
                                    button.id,
                                    ConstraintSet.RIGHT,
                                    R.id.sheetGuideRight,
                                    ConstraintSet.LEFT
                                )
                            }
                        }

                        // Visibility follows the connected flag as it is at bind time. INVISIBLE
                        // keeps the button's space, so the views chained below it stay in place
                        // whether or not it shows.
                        idList[idListIx]?.let { buttonId ->
                            val button = constraintLayout.getViewById(buttonId)
                            if (connected) {
                                button.visibility = View.VISIBLE
                            } else {
                                button.visibility = View.INVISIBLE
                            }
                        }
                        idListIx++
                    }
                }
                // Each list entry becomes one horizontal LinearLayout row with an optional icon
                // and a text. The image and text keys are read before the local listItem declared
                // below shadows the loop variable.
                paragraph.list?.forEach { listItem ->
                    if (isIdNull(idListIx)) {
                        val imageKey = listItem.imageTypeKey
                        val textKey = listItem.textKey
                        val listItem =
                            LinearLayout(constraintLayout.context)

                        listItem.id = View.generateViewId()
                        listItem.layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
                        listItem.setPadding(8.dpToPx(), 0, 0, 0)
                        // Centres the icon and the text vertically against each other within the
                        // row.
                        listItem.gravity = Gravity.CENTER_VERTICAL
                        imageKey?.let {
                            ImageView(constraintLayout.context).also { listItemImage ->
                                listItemImage.id = View.generateViewId()
                                loadAndSetImage(listItemImage, imageManager, imageKey, assetProvider)
                                listItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                listItemImage.adjustViewBounds = true
                                val layoutParams = LinearLayout.LayoutParams(
                                    WRAP_CONTENT,
                                    WRAP_CONTENT
                                )
                                // The icon box is a fixed 48 by 32dp with 12dp horizontal and 4dp
                                // vertical padding. That leaves a 24 by 24dp content area, which
                                // the centre-crop scale fills.
                                layoutParams.width = 48.dpToPx()
                                layoutParams.height = 32.dpToPx()
                                listItemImage.layoutParams = layoutParams
                                listItemImage.setPadding(
                                    12.dpToPx(),
                                    4.dpToPx(),
                                    12.dpToPx(),
                                    4.dpToPx()
                                )
                                listItem.addView(listItemImage)
                            }
                        }

                        val listItemContent =
                            android.widget.TextView(
                                ContextThemeWrapper(
                                    constraintLayout.context,
                                    R.style.BritetixTypographyBody_QuickStartGuideListItemTitle
                                ),
                                null,
                                0
                            )
                        listItemContent.id = View.generateViewId()
                        listItemContent.text = resourceProvider.getString(textKey)
                        // Inside the horizontal row, MATCH_PARENT gives the text the width left
                        // after the icon.
                        listItemContent.layoutParams = LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        )
                        listItemContent.setTextColor(resourceProvider.getColor(R.color.light))
                        listItemContent.setPadding(0, 0, 0, 0)
                        listItem.addView(listItemContent)

                        idList[idListIx] = listItem.id
                        constraintLayout.addView(listItem)
                        originalLayout += listItem to {
                            connect(
                                listItem.id,
                                ConstraintSet.TOP,
                                it,
                                ConstraintSet.BOTTOM
                            )
                            connect(
                                listItem.id,
                                ConstraintSet.LEFT,
                                R.id.sheetGuideLeft,
                                ConstraintSet.RIGHT
                            )
                            connect(
                                listItem.id,
                                ConstraintSet.RIGHT,
                                R.id.sheetGuideRight,
                                ConstraintSet.LEFT
                            )
                        }
                    }
                    idListIx++
                }
            }

            // A 1dp separator closes the section unless the section hides it. Its slot is counted
            // either way.
            if (isIdNull(idListIx) && !section.hideSeparator) {
                val itemDivider = View(constraintLayout.context)
                itemDivider.id = View.generateViewId()
                itemDivider.background = resourceProvider.getDrawable(R.color.grey_lightest_transparent20)
                val layoutParams = ConstraintLayout.LayoutParams(
                    MATCH_PARENT,
                    1.dpToPx()
                )
                layoutParams.topMargin = 16.dpToPx()
                itemDivider.layoutParams = layoutParams

                idList[idListIx] = itemDivider.id
                constraintLayout.addView(itemDivider)
                originalLayout += itemDivider to {
                    connect(
                        itemDivider.id,
                        ConstraintSet.TOP,
                        it,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        itemDivider.id,
                        ConstraintSet.LEFT,
                        R.id.sheetGuideLeft,
                        ConstraintSet.RIGHT
                    )
                    connect(
                        itemDivider.id,
                        ConstraintSet.RIGHT,
                        R.id.sheetGuideRight,
                        ConstraintSet.LEFT
                    )
                }
            }
            idListIx++
        }

        // Cloning first keeps the constraints of views already in the layout, such as the drag
        // handle and the guides; only the generated views get new connections.
        ConstraintSet().apply {
            clone(constraintLayout)

            // The fold carries the id of the previous view, starting from PARENT_ID. For a page
            // title, one section image, one paragraph text and a separator, the connections are:
            // title under the drag handle, image under the title, text under the image, separator
            // under the text.
            originalLayout.fold(ConstraintSet.PARENT_ID) { topId, (view, layoutFunc) ->
                layoutFunc.invoke(this, topId)
                view.id
            }
        }.applyTo(constraintLayout)
    }

    // Staggers the start of each hotspot animation by its position among the hotspots of the parent
    fun startAnimationDelayed(imageView: ImageView, animatedDrawable: AnimatedVectorDrawableCompat?) {
        // The index is this view's position among siblings tagged with a HotspotState, or 0 when
        // the parent is not a ViewGroup. At 500ms per step, the third hotspot (index 2) starts
        // after 1000ms.
        val index = imageView.parent.let {
            (it as? ViewGroup)?.children()?.filter { child -> child.tag is HotspotState }
        }?.indexOf(imageView) ?: 0
        imageView.postDelayed(
            {
                animatedDrawable?.start()
            },
            index * 500L
        )
    }

    /**
     * Returns without doing anything if the image path, hotspot list or listener is null. It loads
     * the image into the view with a Coil crossfade. Hotspot placement is posted so that it runs
     * in a later main-thread message than this call; the placement reads the view's measured
     * width.
     */
    @JvmStatic
    fun bindQsgHotspots(
        imageView: ImageView,
        imagePath: String?,
        qsgHotspots: List<QsgHotspot>?,
        defaultSelectedQsgHotspot: String?,
        onHotspotClickListener: OnHotspotClickListener?
    ) {
        if (imagePath == null) return
        if (qsgHotspots == null) return
        if (onHotspotClickListener == null) return

        // Coil's shared loader fetches the image asynchronously and sets it on the view when the
        // load completes.
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(imagePath)
            .target(imageView)
        requestBuilder.crossfade(true)
        imageLoader.enqueue(requestBuilder.build())

        imageView.post {
            bindHotspotViews(imageView, qsgHotspots, defaultSelectedQsgHotspot, onHotspotClickListener)
        }
    }

    /**
     * Replaces the hotspot views that belong to the given image view's parent. That parent must be
     * a ConstraintLayout, otherwise the cast below throws.
     */
    private fun bindHotspotViews(
        relativeToView: ImageView,
        qsgHotspots: List<QsgHotspot>,
        defaultSelectedQsgHotspot: String?,
        onHotspotClickListener: OnHotspotClickListener
    ) {
        // The constraint functions are collected first and run only after every hotspot view has
        // been added and the layout has been cloned, so the ConstraintSet contains each new id.
        val originalLayout = mutableListOf<ConstraintSet.() -> Unit>()
        val root = relativeToView.parent as ConstraintLayout
        // Hotspot views from an earlier bind are removed before the new ones are added.
        (root.childCount - 1 downTo 0)
            .map { root.getChildAt(it) }
            .filter { it.tag is HotspotState }
            .forEach { root.removeView(it) }
        val hotspotImages = mutableListOf<ImageView>()
        // Markers are 68dp squares; half of that is subtracted from the hotspot centre to get the
        // marker's leading edge.
        val hotspotSize = 68.dpToPx()
        hotspotImages += qsgHotspots.map { qsgHotspot ->
            ImageView(root.context).also { image ->
                image.id = View.generateViewId()
                // Only the hotspot whose pageId matches the default selection starts out VISITED;
                // every other one starts with the looping animation.
                setHotspotState(image, if (qsgHotspot.pageId == defaultSelectedQsgHotspot) HotspotState.VISITED else HotspotState.NOT_VISITED)
                // A tap switches the marker to the static visited image before the listener is
                // told which hotspot was chosen.
                image.setOnClickListener {
                    setHotspotState(image, HotspotState.VISITED)
                    onHotspotClickListener.onHotspotClicked(qsgHotspot)
                }
                image.layoutParams = ConstraintLayout.LayoutParams(
                    hotspotSize,
                    hotspotSize
                )
                root.addView(image)
                // The marker is pinned to all four sides of the image, so the biases alone decide
                // where it sits. The vertical axis also uses the width, which treats the image as
                // square. Example with 1000px width, 204px marker and no padding: x 0.5 gives (500
                // - 102) / 796 = 0.5, which is centred; x 0.1 gives 100 - 102, clamped to 0, which
                // puts the marker at the left edge.
                originalLayout += {
                    connect(
                        image.id,
                        ConstraintSet.LEFT,
                        relativeToView.id,
                        ConstraintSet.LEFT
                    )
                    connect(
                        image.id,
                        ConstraintSet.TOP,
                        relativeToView.id,
                        ConstraintSet.TOP
                    )
                    connect(
                        image.id,
                        ConstraintSet.RIGHT,
                        relativeToView.id,
                        ConstraintSet.RIGHT
                    )
                    connect(
                        image.id,
                        ConstraintSet.BOTTOM,
                        relativeToView.id,
                        ConstraintSet.BOTTOM
                    )
                    val width = relativeToView.measuredWidth

                    val paddingStart = max(relativeToView.paddingStart, relativeToView.paddingTop / 2 + relativeToView.paddingBottom / 2)
                    val paddingEnd = max(relativeToView.paddingEnd, relativeToView.paddingTop / 2 + relativeToView.paddingBottom / 2)
                    val paddingTop = max(relativeToView.paddingTop, relativeToView.paddingStart / 2 + relativeToView.paddingEnd / 2)
                    val paddingBottom = max(relativeToView.paddingBottom, relativeToView.paddingStart / 2 + relativeToView.paddingEnd / 2)

                    val left = (qsgHotspot.centerLocation.x * width).toInt()
                    val top = (qsgHotspot.centerLocation.y * width).toInt()

                    // Hotspot center mapped into the padded image area, converted to a constraint bias
                    val halfHotspotSize = hotspotSize / 2
                    val horizontalBias = max(paddingStart + left * (1f - (paddingStart + paddingEnd) / width.toFloat()) - halfHotspotSize, 0f) / (width - hotspotSize).toFloat()
                    val verticalBias = max(paddingTop + top * (1f - (paddingTop + paddingBottom) / width.toFloat()) - halfHotspotSize, 0f) / (width - hotspotSize).toFloat()
                    setHorizontalBias(image.id, horizontalBias)
                    setVerticalBias(image.id, verticalBias)
                }
            }
        }

        // Cloning keeps the image view's own constraints and those of the other children; only the
        // hotspot constraints are added on top.
        ConstraintSet().apply {
            clone(root)
            originalLayout.forEach { it() }
        }.applyTo(root)
    }

    /**
     * Any state other than Connected or Disconnected leaves the flag unchanged.
     */
    fun onConnectionStateChanged(connectionState: DeviceConnectionState) {
        if (connectionState is DeviceConnectionState.Connected) {
            connected = true
        } else if (connectionState is DeviceConnectionState.Disconnected) {
            connected = false
        }
    }

    /**
     * True when the cursor has run past the 1000 slots or its slot is still empty. The slot read
     * is the one at idListIx, and every caller passes idListIx.
     */
    private fun isIdNull(index: Int): Boolean {
        return index >= idList.size || idList[idListIx] == null
    }

    /**
     * NOT_VISITED shows the large animated marker and VISITED shows the small static one. The tag
     * is written last, so callers can read the new state right away.
     */
    private fun setHotspotState(imageView: ImageView, value: HotspotState) {
        when (value) {
            HotspotState.NOT_VISITED -> {
                val animatedDrawable =
                    AnimatedVectorDrawableCompat.create(
                        imageView.context,
                        R.drawable.anim_hotspot_large
                    )
                // When the animation ends it is restarted in a posted message, which makes the
                // unvisited marker loop until its drawable is replaced.
                animatedDrawable?.registerAnimationCallback(
                    object : AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            imageView.post {
                                startAnimation(animatedDrawable)
                            }
                        }

                        fun startAnimation(animatedDrawable: AnimatedVectorDrawableCompat) {
                            animatedDrawable.start()
                        }
                    }
                )
                imageView.setImageDrawable(animatedDrawable)
                // The first start is posted, so it runs after this call has set the tag; the
                // stagger index only counts views whose tag is already a HotspotState.
                imageView.post {
                    startAnimationDelayed(imageView, animatedDrawable)
                }
            }
            HotspotState.VISITED -> {
                imageView.setImageResource(R.drawable.hotspot_small_visited)
            }
        }
        imageView.tag = value
    }

    /**
     * Returns null for any view whose tag is not a HotspotState.
     */
    private fun getHotspotState(imageView: ImageView): HotspotState? {
        return imageView.tag as? HotspotState
    }

    /**
     * Resolves an image key to either a headset product image or a bundled asset and sets it on
     * the view. A key that matches neither leaves the view without an image.
     */
    private fun loadAndSetImage(
        imageView: ImageView,
        imageManager: ImageManager,
        imageKey: String,
        assetProvider: AssetProvider
    ) {
        // Each call starts a coroutine in a new scope on the main dispatcher, so the view is
        // updated on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Product image types are checked first, so a key that matches both kinds is treated
            // as a product image.
            when (val productImageType = ProductImageType.from(imageKey)) {
                null -> when (val imageType = ImageType.from(imageKey)) {
                    null -> return@launch
                    else -> imageView.setImageDrawable(
                        assetProvider.getImageAsset(imageType)?.getImage(ResourceProvider())
                    )
                }
                else -> {
                    // Without a last connected headset product id there is nothing to request, and
                    // the view stays empty.
                    val productId = assetProvider.getLastConnectedHeadsetProductId() ?: return@launch
                    val sku = assetProvider.getLastConnectedSku()
                    val imageData = imageManager.request(productImageType, productId, sku)
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val requestBuilder = ImageRequest.Builder(imageView.context)
                        .data(imageData)
                        .target(imageView)
                    requestBuilder.crossfade(true)
                    imageLoader.enqueue(requestBuilder.build())
                }
            }
        }
    }
}
