/*
 * Holds animation settings for a dot style (duration, interpolator and repeat count), fixed at
 * construction and exposed through the DotStyle getters, while drawing is left empty. The masked
 * constructor fills in defaults, then delegates to the three-argument constructor that stores the
 * fields.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimatedDotStyle implements DotStyle {

    public static final Companion Companion = new Companion(null);
    /**
     * Duration used when bit 1 of the mask is set.
     */
    private static final long DEFAULT_DURATION = 0L;
    private static final LinearInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();

    private final long duration;
    private final TimeInterpolator interpolator;
    private final int repeatCount;

    // Each bit set in mask replaces the matching argument with its default.
    public AnimatedDotStyle(long duration, TimeInterpolator interpolator, int repeatCount, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, giving duration 0, the passed interpolator and a
        // repeat count of 2.
        this((mask & 1) != 0 ? DEFAULT_DURATION : duration,
                (mask & 2) != 0 ? DEFAULT_INTERPOLATOR : interpolator,
                (mask & 4) != 0 ? 2 : repeatCount);
    }

    @Override
    public void draw(Canvas canvas, PointF pos, float radius, Paint paint) {
        // Draws nothing.
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return this.interpolator;
    }

    @Override
    public int getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * Stores the arguments as given, with no checks on range or null.
     */
    public AnimatedDotStyle(long duration, TimeInterpolator interpolator, int repeatCount) {
        super();
        this.duration = duration;
        this.interpolator = interpolator;
        this.repeatCount = repeatCount;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
