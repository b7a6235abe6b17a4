/*
 * Concrete binding that records pending work as bits in mDirtyFlags: 1 means the description field
 * changed, 2 the image field changed, 4 the view model was replaced, and 8 is a full invalidate.
 * Field callbacks and setViewModel only set bits and request a rebind. executeBindings later
 * snapshots and clears the bits, re-registers listeners on the view model's description and image
 * ObservableFields, and pushes their String values into the body TextView and, through
 * ImageViewBindings.bindImageFromURL, the image view.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.connectionparing.ConnectionParingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewConnectionParingBindingImpl extends ViewConnectionParingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The progress bar and header are located by id into slots 3 and 4 of the bindings array.
     * Slots 0 to 2 are filled by mapBindings from the tagged views, and the constructor then
     * clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so any check reports pending work before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.connection_paring_progressBar, 3);
        sViewsWithIds.put(R.id.connection_paring_header, 4);
    }

    public ViewConnectionParingBindingImpl(DataBindingComponent component, View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewConnectionParingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the description field and slot 1 the
        // image field.
        super(component, root, 2, (TextView) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.connectionParingImage.setTag(null);
        this.connectionParingbody.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write both the body text and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 intersects both 13 and 14, so a full invalidate rewrites both views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the only one accepted. Any other id returns false so the caller knows
        // it was not applied.
        if (4 != variableId) {
            return false;
        }
        setViewModel((ConnectionParingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ConnectionParingViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 4 intersects both masks, 13 and 14, so a new model refreshes and re-registers
            // both fields.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 is the
        // description and 1 is the image.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelImage((ObservableField) object, fieldId);
        }
        return onChangeViewModelDescription((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelDescription(ObservableField ViewModelDescription, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the binding dirty. Any other id
        // returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelImage(ObservableField ViewModelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelImageGet;
        long dirtyFlags;
        String str;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConnectionParingViewModel connectionParingViewModel = this.mViewModel;
        // 15 covers all four bits, so nothing is read when no bit is set.
        if ((15 & dirtyFlags) != 0) {
            // 13 is 1|4|8: the description changed, the view model was replaced, or a full
            // invalidate is pending.
            if ((dirtyFlags & 13) != 0) {
                ObservableField viewModelDescription = connectionParingViewModel != null ? connectionParingViewModel.getDescription() : null;
                // Moves the slot 0 listener to the current field, or drops it when the model or
                // the field is null.
                updateRegistration(0, viewModelDescription);
                str = viewModelDescription != null ? (String) viewModelDescription.get() : null;
            } else {
                str = null;
            }
            // 14 is 2|4|8: the image changed, the view model was replaced, or a full invalidate is
            // pending.
            if ((dirtyFlags & 14) != 0) {
                ObservableField viewModelImage = connectionParingViewModel != null ? connectionParingViewModel.getImage() : null;
                updateRegistration(1, viewModelImage);
                viewModelImageGet = viewModelImage != null ? (String) viewModelImage.get() : null;
            } else {
                viewModelImageGet = null;
            }
        } else {
            viewModelImageGet = null;
            str = null;
        }
        // For example, when only the description changes the flags are 1. 1&14 is 0, so the image
        // is left alone, while 1&13 is 1, so only the body text is set.
        if ((dirtyFlags & 14) != 0) {
            ImageViewBindings.bindImageFromURL(this.connectionParingImage, viewModelImageGet);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.connectionParingbody, str);
        }
    }
}
