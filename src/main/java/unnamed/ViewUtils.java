/*
 * Static helpers for Android views: keeping padding across window-inset passes, focus and keyboard
 * display, and blend-mode, dp and layout-direction conversion. applyPaddingListener captures the
 * padding once and installs an insets listener that passes each callback a fresh copy. It then
 * calls runWhenAttached so an insets pass is requested now or on attachment. focusAndShowKeyboard
 * requests focus and then posts showKeyboard to the view's queue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.ContextCompat;

public abstract class ViewUtils {

    public static class ViewPadding {
        public int bottom;
        public int left;
        public int right;
        public int top;

        public ViewPadding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Gives each insets callback its own object, so a listener that changes the fields leaves
         * the captured padding untouched.
         */
        public ViewPadding(ViewPadding other) {
            this.left = other.left;
            this.top = other.top;
            this.right = other.right;
            this.bottom = other.bottom;
        }

        public void applyTo(View view) {
            // left and right hold start and end values, as read in applyPaddingListener, and are
            // written back as start and end.
            ViewSupport.setPaddingRelative(view, this.left, this.top, this.right, this.bottom);
        }
    }

    public interface InsetsListener {
        WindowInsetsSupport onApplyWindowInsets(View view, WindowInsetsSupport windowInsets, ViewPadding initialPadding);
    }

    public static void applyPaddingListener(final View view, final InsetsListener listener) {
        // Captured before the listener is set, so every later insets pass starts from this
        // padding, not from padding an earlier pass applied.
        final ViewPadding padding = new ViewPadding(ViewSupport.getPaddingStart(view), view.getPaddingTop(), ViewSupport.getPaddingEnd(view), view.getPaddingBottom());
        ViewSupport.setOnApplyWindowInsetsListener(view, new WindowInsetsListener() {
            @Override
            public WindowInsetsSupport onApplyWindowInsets(View view2, WindowInsetsSupport windowInsets) {
                return listener.onApplyWindowInsets(view2, windowInsets, new ViewPadding(padding));
            }
        });
        runWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp at a density of 2.0 gives 16.0 px.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static void focusAndShowKeyboard(final View view, final boolean sdk30Plus) {
        view.requestFocus();
        view.post(new Runnable() {
            public void run() {
                showKeyboard(view, sdk30Plus);
            }
        });
    }

    public static Integer getBackgroundColor(View view) {
        ColorStateList backgroundTintList = DrawableSupport.getColorStateList(view.getBackground());
        if (backgroundTintList != null) {
            return Integer.valueOf(backgroundTintList.getDefaultColor());
        }
        return null;
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    public static float getParentScrollOffset(View view) {
        float scrollOffset = 0.0f;
        ViewParent parent = view.getParent();
        // Adds getElevation of every ancestor that is a View and stops at the first parent that is
        // not one, so a view without a parent gives 0.
        while (parent instanceof View) {
            View parentView = (View) parent;
            scrollOffset += (float) ViewSupport.getElevation(parentView);
            parent = parentView.getParent();
        }
        return scrollOffset;
    }

    public static boolean isLayoutRtl(View view) {
        // 1 is the value of View.LAYOUT_DIRECTION_RTL.
        return ViewSupport.getLayoutDirection(view) == 1;
    }

    public static PorterDuff.Mode toPorterDuffMode(int nativeMode, PorterDuff.Mode defaultMode) {
        // Codes 3, 5, 9, 14, 15 and 16 give SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD;
        // any other code, such as 0, returns defaultMode.
        if (nativeMode != 3) {
            if (nativeMode != 5) {
                if (nativeMode == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (nativeMode) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                    default:
                        return defaultMode;
                }
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    public static void runWhenAttached(View view) {
        if (ViewSupport.isAttachedToWindow(view)) {
            ViewSupport.requestApplyInsets(view);
        } else {
            // The request waits for a one-shot listener while the view is detached.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // Removing itself first means later re-attachments do not request insets
                    // again.
                    view.removeOnAttachStateChangeListener(this);
                    ViewSupport.requestApplyInsets(view);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }
    }

    public static void showKeyboard(View view, boolean sdk30Plus) {
        // The controller path runs only with sdk30Plus and a non-null controller; otherwise it
        // falls back to showSoftInput with flag 1, InputMethodManager.SHOW_IMPLICIT.
        if (sdk30Plus) {
            InsetsControllerSupport windowInsetsController = ViewSupport.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsetsSupport.Type.ime());
                return;
            }
        }
        getInputMethodManager(view).showSoftInput(view, 1);
    }
}
