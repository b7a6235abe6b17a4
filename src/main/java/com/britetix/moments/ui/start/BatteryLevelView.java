/*
 * Draws a battery icon whose fill reflects a charge level by compositing two vector drawables in
 * an offscreen bitmap. init rasterises the frame and full-battery drawables once. onLayout
 * recreates the offscreen bitmap whenever the measured size changes and sets the padded target
 * rectangle. Each draw clears that bitmap and paints a level-coloured rectangle whose width
 * follows the level. It trims the rectangle to the full-battery shape with a DST_IN mask, draws
 * the tinted frame on top and copies the result onto the view. Nothing custom is drawn before the
 * first layout with a non-empty size.
 */
package com.britetix.moments.ui.start;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.britetix.moments.R;

public class BatteryLevelView extends View {
    private Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap batteryIcon;
    private Bitmap batteryLevel;
    /**
     * Holds a colour resource id, not a colour value; init converts it with
     * ContextCompat.getColor.
     */
    private int defaultColor = R.color.white;
    private Bitmap workingCanvasBitmap;
    private Canvas workingCanvas;
    private int level;

    private Rect batteryLevelSrcBounds;
    private Rect batteryLevelDestBounds;

    public BatteryLevelView(Context context) {
        super(context);
        init();
    }

    public BatteryLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        batteryIcon = decodeVectorDrawable(R.drawable.battery_frame);
        batteryLevel = decodeVectorDrawable(R.drawable.battery_basic_full);

        // Both bitmaps are drawn through this source rectangle, which is sized from the level
        // bitmap.
        batteryLevelSrcBounds = new Rect(0, 0, batteryLevel.getWidth(), batteryLevel.getHeight());
        batteryLevelDestBounds = new Rect();

        framePaint.setColor(ContextCompat.getColor(getContext(), defaultColor));
        // SRC_IN keeps each frame pixel's alpha but replaces its colour, tinting the whole frame
        // shape with the frame colour.
        framePaint.setColorFilter(new PorterDuffColorFilter(framePaint.getColor(), PorterDuff.Mode.SRC_IN));

        levelPaint.setColor(ContextCompat.getColor(getContext(), defaultColor));

        // DST_IN keeps what is already drawn only where the source is opaque, so the level
        // rectangle survives only inside the full-battery shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The working bitmap is created at the measured size, and created again whenever that
        // size changes to a non-empty one.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > 0 && height > 0 && (null == workingCanvas
                || workingCanvasBitmap.getWidth() != width || workingCanvasBitmap.getHeight() != height)) {
            workingCanvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            workingCanvas = new Canvas(workingCanvasBitmap);
        }

        batteryLevelDestBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The offscreen canvas exists only after a layout with positive width and height.
        if (null == workingCanvas) {
            return;
        }

        // Draw the mask
        workingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // The fill width is level/120 of the bounds: level 60 on a 200 px wide area covers
        // 200*60/120 = 100 px, and only 120 fills it completely.
        workingCanvas.drawRect(batteryLevelDestBounds.left, batteryLevelDestBounds.top,
                (batteryLevelDestBounds.left + (batteryLevelDestBounds.width() * ((float) level / 120))),
                batteryLevelDestBounds.top + batteryLevelDestBounds.height(), levelPaint);
        workingCanvas.drawBitmap(batteryLevel, batteryLevelSrcBounds, batteryLevelDestBounds, maskPaint);

        // Draw the frame
        workingCanvas.drawBitmap(batteryIcon, batteryLevelSrcBounds, batteryLevelDestBounds, framePaint);
        canvas.drawBitmap(workingCanvasBitmap, 0, 0, null);
    }

    /**
     * The level is not clamped; draw uses it directly as a fraction of 120.
     */
    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    public void setFrameColor(@ColorInt int color) {
        framePaint.setColor(color);
        framePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /**
     * Unlike setFrameColor, this takes a colour resource id and resolves it here.
     */
    public void setLevelColor(@ColorRes int color) {
        levelPaint.setColor(getResources().getColor(color));
        invalidate();
    }

    /**
     * The drawable is rasterised at its intrinsic size, so it must report a positive width and
     * height or createBitmap throws IllegalArgumentException.
     */
    private Bitmap decodeVectorDrawable(int resource) {
        // mutate gives this drawable its own state, so drawing it does not alter other users of
        // the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), resource)).mutate();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
