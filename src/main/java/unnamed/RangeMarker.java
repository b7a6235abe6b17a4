/*
 * Mutable marker that records a fixed index and the list it belongs to, plus nullable start and
 * end points and offsets that can be replaced at any time. isAttached reports whether this marker
 * is currently an element of that list.
 */
package unnamed;

import java.util.List;

public final class RangeMarker implements Attachable {

    private RangePoint startPoint;
    private final int index;
    private Float startOffset;
    private Float endOffset;
    private RangePoint endPoint;
    /**
     * Raw List held by reference, so isAttached reflects later additions to and removals from the
     * list.
     */
    private final List list;

    public RangeMarker(int index, List list, Float startOffset, Float endOffset, RangePoint startPoint, RangePoint endPoint) {

        this.index = index;
        this.list = list;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public final RangePoint getStartPoint() {

        return this.startPoint;
    }

    public final Float getStartOffset() {

        return this.startOffset;
    }

    public final Float getEndOffset() {

        return this.endOffset;
    }

    public final int getIndex() {

        return this.index;
    }

    public final RangePoint getEndPoint() {

        return this.endPoint;
    }

    public final void setStartPoint(RangePoint startPoint) {

        this.startPoint = startPoint;
    }

    public final void setStartOffset(Float startOffset) {

        this.startOffset = startOffset;
    }

    /**
     * equals is not overridden, so contains matches only this exact instance, scanning the list
     * each time it is called.
     */
    @Override
    public boolean isAttached() {

        return this.list.contains(this);
    }

    public final void setEndOffset(Float endOffset) {

        this.endOffset = endOffset;
    }

    public final void setEndPoint(RangePoint endPoint) {

        this.endPoint = endPoint;
    }
}
