/*
 * Keeps the activate screen in step with a FindMyBritetixActivateViewModel: its pin image fills an
 * image view, its button-visible flag shows or hides the button layout, and activate-button taps
 * call onActivateClicked. Dirty bits record what changed: 0x1 for the pin image value, 0x2 for the
 * button-visible value, 0x4 for a replaced view model, and 0x8 for full invalidation. setViewModel
 * and the observable change callbacks set bits and request a rebind. executeBindings clears the
 * bits, re-reads only the affected properties, re-registers observers on them and updates only the
 * views they feed.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ViewFindMyBritetixActivateBindingImpl extends ViewFindMyBritetixActivateBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 are found by ID; slots 0 to 3 (root, image, button layout, button)
        // come from the mapping, as the constructor's casts show.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.findMyBritetixScollView, 5);
        sViewsWithIds.put(R.id.title1, 6);
    }

    /**
     * The root and the pin image view have no public field, so they are kept here; mboundView1
     * receives the drawable in executeBindings.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final View.OnClickListener mCallback25;
    /**
     * Starts at -1 (all bits set) so a rebind counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ViewFindMyBritetixActivateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewFindMyBritetixActivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the pin image and slot 1 the button-visible flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (MaterialButton) bindings[3], (FrameLayout) bindings[2], (ScrollView) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[6]);
        this.activateButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but the masks 0xd and 0xe both include it, so a full invalidation
            // refreshes the image, the visibility and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4==variableId) {
            setViewModel((FindMyBritetixActivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FindMyBritetixActivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks 0xd and 0xe, so a new model makes both properties be re-read
            // and their observers moved to the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPinImage, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a whole-value change as fieldId 0; returning true lets the
            // base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisible(androidx.databinding.ObservableBoolean viewModelButtonVisible, int fieldId) {
        switch (fieldId) {
            // Same rule as for the pin image, but the change is recorded in bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during binding set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPinImage = null;
        android.graphics.drawable.Drawable viewModelPinImageGet = null;
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelButtonVisible = null;
        boolean viewModelButtonVisibleGet = false;
        android.graphics.drawable.Drawable viewModelPinImageGet1 = null;
        int viewModelButtonVisibleViewVISIBLEViewGONE = 0;

        // 0xf covers all four state bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 together. Example: a lone button-visible change gives flags
            // 0x2, and 0x2 & 0xd is 0, so the image is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinImage
                        viewModelPinImage = viewModel.getPinImage();
                    }
                    // Called even when the field is null, so observing moves off the previous
                    // model's field; slot 0 matches case 0 in onFieldChange.
                    updateRegistration(0, viewModelPinImage);

                    // A missing model or field leaves the drawable null, which clears the image.
                    if (viewModelPinImage != null) {
                        // read viewModel.pinImage.get()
                        viewModelPinImageGet1 = viewModelPinImage.get();
                    }

                    // read viewModel.pinImage.get()
                    viewModelPinImageGet = viewModelPinImageGet1;
            }
            // 0xe is 0x8, 0x4 and 0x2 together: invalidation, a new model, or a button-visible
            // change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisible
                        viewModelButtonVisible = viewModel.getButtonVisible();
                    }
                    updateRegistration(1, viewModelButtonVisible);

                    // A missing model or field leaves the flag false, so the button layout becomes
                    // GONE.
                    if (viewModelButtonVisible != null) {
                        // read viewModel.buttonVisible.get()
                        viewModelButtonVisibleGet = viewModelButtonVisible.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelButtonVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.buttonVisible.get() ? View.VISIBLE : View.GONE
                    viewModelButtonVisibleViewVISIBLEViewGONE = ((viewModelButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only full invalidation attaches the listener; the listener itself looks up the current
        // model on each tap.
        if ((dirtyFlags & 0x8L) != 0) {
            this.activateButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // GONE rather than INVISIBLE, so a hidden button layout also gives up its space in
                // the layout.
                this.buttonLayout.setVisibility(viewModelButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null drawable clears whatever image was shown before.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelPinImageGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A null model means the tap is ignored; because mViewModel is read at tap time, replacing
        // the model redirects clicks without a rebind.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActivateClicked();
        }
    }
}
