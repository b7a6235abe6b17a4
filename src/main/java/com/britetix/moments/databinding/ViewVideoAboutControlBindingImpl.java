/*
 * Drives the about-control row. The title text shows the view model's device name, kept current by
 * a listener on that observable field. A click anywhere on the root layout calls aboutClicked on
 * the view model. The dirty bits are 1 when the device name changes, 2 when the view model is
 * replaced and 4 for a full refresh. executeBindings reads and clears them and applies only the
 * updates they call for.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoAboutControlViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewVideoAboutControlBindingImpl extends ViewVideoAboutControlBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have no binding expressions and are found by id. The info icon goes to slot 2
     * and the forward arrow to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback120;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.infoImageView, 2);
        sViewsWithIds.put(R.id.forwardArrowImageView, 3);
    }

    public ViewVideoAboutControlBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Fills 4 slots: the root at 0, the title at 1, the info icon at 2 and the forward arrow
        // at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ViewVideoAboutControlBindingImpl(DataBindingComponent dataBindingComponent,
                                             View view,
                                             Object[] objArr) {
        // The 1 reserves one listener slot for the device name field. The array slots are passed
        // in the order of the base class's parameters.
        super(dataBindingComponent, view, 1, (ImageView) objArr[3], (ImageView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // The root and the title were located by tag, so their tags are cleared here. The icons
        // were found by id instead.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        // Calls back into this object with id 1, which the click handler ignores.
        this.mCallback120 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The view model is read once. With none set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        VideoAboutControlViewModel videoAboutControlViewModel = this.mViewModel;
        if (videoAboutControlViewModel != null) {
            videoAboutControlViewModel.aboutClicked();
        }
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        VideoAboutControlViewModel videoAboutControlViewModel = this.mViewModel;
        // Example: when the device name changes, the listener sets bit 1, so j is 1. j & 7 is
        // non-zero, so the text is updated. j & 4 is 0, so the click listener is not set again.
        if ((j & 7) != 0) {
            androidx.databinding.ObservableField deviceName = videoAboutControlViewModel != null ? videoAboutControlViewModel.getDeviceName() : null;
            // Passing null removes the previous listener, so an old model's field stops triggering
            // rebinds.
            updateRegistration(0, deviceName);
            if (deviceName != null) {
                // If the field is missing or holds nothing, str stays null and the title is set to
                // null text.
                str = (String) deviceName.get();
            }
        }
        if ((j & 4) != 0) {
            // Set only on a full refresh. The same listener object is reused every time.
            this.mboundView0.setOnClickListener(this.mCallback120);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, str);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 4, which falls inside mask 7, so every step runs.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the device name, is registered.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelDeviceName((androidx.databinding.ObservableField) obj, i2);
    }

    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField iVar, int i) {
        // Only field id 0 marks the name as dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int i, Object obj) {
        // Any id other than 4 returns false and is not handled.
        if (4 != i) {
            return false;
        }
        setViewModel((VideoAboutControlViewModel) obj);
        return true;
    }

    public void setViewModel(VideoAboutControlViewModel videoAboutControlViewModel) {
        this.mViewModel = videoAboutControlViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers of property 4 are notified, and then the rebind is scheduled rather than run
        // at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
