/*
 * Binds the LED instructions screen to its view model. The main image shows the view model's
 * animation drawable, and the toolbar's navigation icon calls onBackClicked. No observable fields
 * are watched, so the image changes only when a new view model is set or everything is
 * invalidated. The dirty bits are 1 when the view model is replaced and 2 for a full refresh.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.ledinstructions.VideoLEDInstructionsViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewVideoAboutLedInstructionsBindingImpl extends ViewVideoAboutLedInstructionsBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These nine views have no binding expressions and are found by id in slots 3 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback267;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.led_instruction_pulsing_icon, 4);
        sViewsWithIds.put(R.id.led1TextView, 5);
        sViewsWithIds.put(R.id.led_instruction_active_icon, 6);
        sViewsWithIds.put(R.id.led2TextView, 7);
        sViewsWithIds.put(R.id.led_instruction_muted_icon, 8);
        sViewsWithIds.put(R.id.led3TextView, 9);
        sViewsWithIds.put(R.id.led_instruction_bluetooth_icon, 10);
        sViewsWithIds.put(R.id.led4TextView, 11);
    }

    public ViewVideoAboutLedInstructionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fills 12 slots: the root at 0, the animated image at 1, the toolbar at 2 and the
        // id-mapped views at 3 to 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }


    private ViewVideoAboutLedInstructionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 0 reserves no listener slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, view, 0, (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[11], (ImageView) objArr[6], (ImageView) objArr[10], (ImageView) objArr[1], (ImageView) objArr[8], (ImageView) objArr[4], (ScrollView) objArr[3], (CenteredTitleToolbar) objArr[2]);
        this.mDirtyFlags = -1;
        // The image, root and toolbar were located by tag, so their tags are cleared.
        this.ledInstructionImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Calls back into this object with id 1, and the id is not used.
        this.mCallback267 = new OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * With no view model, a back click does nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        VideoLEDInstructionsViewModel videoLEDInstructionsViewModel = this.mViewModel;
        if (videoLEDInstructionsViewModel != null) {
            videoLEDInstructionsViewModel.onBackClicked();
        }
    }
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawable = null;
        VideoLEDInstructionsViewModel videoLEDInstructionsViewModel = this.mViewModel;
        // Example: setViewModel gives j = 1. j & 3 is non-zero, so the animation is read again,
        // while j & 2 is 0 and the toolbar is not touched. A full refresh gives j = 2, which runs
        // both steps.
        long j2 = j & 3;
        // Without a view model, the drawable stays null and null is passed to the image binding.
        if (j2 != 0 && videoLEDInstructionsViewModel != null) {
            drawable = videoLEDInstructionsViewModel.getAnimation();
        }
        if (j2 != 0) {
            ImageViewBindings.bindAnimatedImage(this.ledInstructionImage, drawable);
        }
        if ((j & 2) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mCallback267);
        }
    }
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 2. That bit falls inside mask 3, so both steps run.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so there is never a change to react to.
        return false;
    }
    public boolean setVariable(int i, Object obj) {
        // Only variable id 4 is handled.
        if (4 != i) {
            return false;
        }
        setViewModel((VideoLEDInstructionsViewModel) obj);
        return true;
    }
    /**
     * Sets only bit 1, so the toolbar listener is not assigned again.
     */
    public void setViewModel(VideoLEDInstructionsViewModel videoLEDInstructionsViewModel) {
        this.mViewModel = videoLEDInstructionsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
