// Stands for com.takusemba.spotlight.Spotlight of com.github.takusemba:spotlight (not served): walks the user through targets,
// darkening the screen around each anchor and showing the target's overlay on top of the activity.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Spotlight {
    private final ViewGroup container;
    private final List<Target> targets;
    private final TimeInterpolator interpolator;
    private final SpotlightView view;
    private int current = -1;

    private Spotlight(ViewGroup container, List<Target> targets, TimeInterpolator interpolator) {
        this.container = container;
        this.targets = targets;
        this.interpolator = interpolator;
        this.view = new SpotlightView(container.getContext());
    }

    /** Shows the first target. */
    public void start() {
        if (targets.isEmpty()) {
            return;
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(0);
    }

    /** Moves to the next target; after the last one the spotlight ends. */
    public void next() {
        if (current + 1 < targets.size()) {
            show(current + 1);
        } else {
            finish();
        }
    }

    /** Ends the spotlight and removes it from the screen. */
    public void finish() {
        view.removeAllViews();
        container.removeView(view);
        current = -1;
    }

    private void show(int index) {
        current = index;
        Target target = targets.get(index);
        view.removeAllViews();
        if (target.overlay != null) {
            ViewGroup parent = (ViewGroup) target.overlay.getParent();
            if (parent != null) {
                parent.removeView(target.overlay);
            }
            view.addView(target.overlay);
        }
        view.setAlpha(0f);
        // The fade-in always lasts 300 ms in this stub, while the library's Spotlight.Builder lets
        // the caller set the duration.
        view.animate().alpha(1f).setInterpolator(interpolator).setDuration(300).start();
        view.invalidate();
    }

    private class SpotlightView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        SpotlightView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dimming colour is fixed here, while the library's builder accepts a background
            // colour.
            canvas.drawColor(Color.argb(0xCC, 0, 0, 0));
            if (current >= 0) {
                Target target = targets.get(current);
                target.shape.draw(canvas, target.anchorCentre(), clear);
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<Target> targets = new ArrayList<>();
        private TimeInterpolator interpolator;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            this.targets.clear();
            this.targets.addAll(targets);
            return this;
        }

        public Builder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Spotlight build() {
            return new Spotlight((ViewGroup) activity.getWindow().getDecorView(), targets, interpolator);
        }
    }
}
