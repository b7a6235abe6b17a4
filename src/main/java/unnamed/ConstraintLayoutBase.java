package unnamed;

import java.util.HashSet;

/**
 * Base for widgets that lay out a set of child widgets, with padding and measuring helpers.
 */
public abstract class ConstraintLayoutBase extends ConstraintBase {
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingStart = 0;
    private int paddingEnd = 0;
    private int resolvedPaddingLeft = 0;
    private int resolvedPaddingRight = 0;
    private boolean rtl = false;
    private int width = 0;
    private int height = 0;
    protected ConstraintMeasurer.MeasureRequest measureRequest = new ConstraintMeasurer.MeasureRequest();
    ConstraintMeasurer.MeasureStrategy measureStrategy = null;

    public int getWidth() {
        return width;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getResolvedPaddingLeft() {
        return resolvedPaddingLeft;
    }

    public int getResolvedPaddingRight() {
        return resolvedPaddingRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    /**
     * Post-layout step; does nothing by default.
     */
    public void onLayout(int left, int top, int r, int b) {}

    /**
     * Will measure/layout the given widget using the provided constraints
     */
    @SuppressWarnings("SuspiciousNameCombination")
    protected void measureWidget(ConstraintWidget widget,
            ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension,
            ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        // The strategy is fetched once from the parent container and then cached on this instance
        // for later calls.
        if (measureStrategy == null && getParent() != null) {
            measureStrategy = ((ConstraintWidgetContainer)getParent()).getMeasurer();
        }
        // One request object is shared across calls, and its fields are overwritten each time, so
        // results must be read before the next measure.
        ConstraintMeasurer.MeasureRequest measureRequest = this.measureRequest;
        measureRequest.horizontalBehavior = horizontalBehavior;
        measureRequest.verticalBehavior = verticalBehavior;
        measureRequest.horizontalDimension = horizontalDimension;
        measureRequest.verticalDimension = verticalDimension;
        measureStrategy.measure(widget, measureRequest);
        // The measured results are copied back onto the widget straight away, because the request
        // is reused.
        widget.setLayoutWidth(measureRequest.measuredWidth);
        widget.setLayoutHeight(measureRequest.measuredHeight);
        widget.setHasBaseline(measureRequest.measuredHasBaseline);
        widget.setBaselineDistance(measureRequest.measuredBaseline);
    }

    /**
     * Measure children - will basically iterate over all the children and measure them.
     *
     * @return false if the parent provides no measurer, true otherwise
     */
    protected boolean measureChildren() {
        // Unlike measureWidget, this method looks up the parent's measurer on every call and does
        // not cache it.
        ConstraintMeasurer.MeasureStrategy strategy = null;
        ConstraintWidgetContainer container = null;

        if (parent != null) {
             container = (ConstraintWidgetContainer) parent;
             strategy = container.getMeasurer();
        }

        // With no parent, or no measurer, nothing is measured and false is returned.
        if (strategy == null) {
            return false;
        }

        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget child = widgets[i];
            if (child != null) {
                // Guidelines are never measured here.
                if (child instanceof Guideline) {
                    continue;
                }
                ConstraintWidget.DimensionBehaviour horizontalBehavior = child.getDimensionBehaviour(0);
                ConstraintWidget.DimensionBehaviour verticalBehavior = child.getDimensionBehaviour(1);
                ConstraintWidget.DimensionBehaviour horizontalMeasuredBehavior = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // Children that are match-constraint on both axes, with neither default equal to
                // 1, are skipped.
                if (horizontalBehavior == horizontalMeasuredBehavior && child.matchConstraintDefaultWidth != 1
                        && verticalBehavior == horizontalMeasuredBehavior && child.matchConstraintDefaultHeight != 1) {
                    continue;
                }
                // Any remaining match-constraint axis is measured as wrap content.
                if (horizontalBehavior == horizontalMeasuredBehavior) {
                    horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                if (verticalBehavior == horizontalMeasuredBehavior) {
                    verticalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                measureRequest.horizontalBehavior = horizontalBehavior;
                measureRequest.verticalBehavior = verticalBehavior;
                // The child's current layout size is passed as the dimension for both axes.
                measureRequest.horizontalDimension = child.getLayoutWidth();
                measureRequest.verticalDimension = child.getLayoutHeight();
                strategy.measure(child, measureRequest);
                child.setLayoutWidth(measureRequest.measuredWidth);
                child.setLayoutHeight(measureRequest.measuredHeight);
                // Unlike measureWidget, this method does not set the hasBaseline flag.
                child.setBaselineDistance(measureRequest.measuredBaseline);
            }
        }

        return true;
    }

    /**
     * Indicate if we're in rtl mode (useful if we want to use start/end instead of left/right)
     *
     * @return true if rtl, false otherwise
     */
    public boolean isRtl() {
        return rtl;
    }

    /**
     * Set the container's rtl mode
     */
    protected void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Set the padding of the container
     */
    public void setPadding(int padding) {
        // Sets all six padding fields but leaves the resolved left and right values unchanged.
        paddingRight = padding;
        paddingLeft = padding;
        paddingBottom = padding;
        paddingTop = padding;
        paddingStart = padding;
        paddingEnd = padding;
    }

    /**
     * Set the top padding of the container
     */
    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    /**
     * Set the padding end value of the container
     */
    public void setPaddingEnd(int padding) {
        paddingEnd = padding;
    }

    /**
     * Set the padding right value of the container
     */
    public void setPaddingRight(int padding) {
        paddingRight = padding;
        resolvedPaddingRight = padding;
    }

    /**
     * Set the padding bottom value of the container
     */
    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    /**
     * Set the padding start value of the container
     */
    public void setPaddingStart(int padding) {
        paddingStart = padding;
        resolvedPaddingLeft = padding;
        resolvedPaddingRight = padding;
    }

    /**
     * Set the padding left value of the container
     */
    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    @Override
    public void onDependencyChanged(ConstraintWidgetContainer widget) {
        // Any dependency change marks every child as needing a new measure.
        markChildrenDirty();
    }

    /**
     * Resolve the padding, based on the given rtl mode
     */
    public void resolvePadding(boolean rtl) {
        // Resolution happens only when start or end padding is positive; otherwise the resolved
        // values keep their earlier contents. For example, start 8, end 0 and rtl give left 0 and
        // right 8.
        if (paddingStart > 0 || paddingEnd > 0) {
            if (rtl) {
                resolvedPaddingLeft = paddingEnd;
                resolvedPaddingRight = paddingStart;
            } else {
                resolvedPaddingLeft = paddingStart;
                resolvedPaddingRight = paddingEnd;
            }
        }
    }

    /**
     * Mark the children as dirty/ready to layout.
     */
    public void markChildrenDirty() {
        // Only the first widgetsCount slots are visited, and null slots are skipped.
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (widget != null) {
                widget.setMeasureRequested(true);
            }
        }
    }

    /**
     * Tells whether the given set contains any of this container's children
     *
     * @param widgets
     * @return true if at least one child is in the set
     */
    public boolean containsWidget(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < widgetsCount; i++) {
            // Checks only the first widgetsCount slots and returns as soon as one of them is in
            // the set.
            if (widgets.contains(this.widgets[i])) {
                return true;
            }
        }

        return false;
    }

    public int getHeight() {
        return height;
    }

}
