/*
 * Binds the how-it-works layout to its view model. The image view shows the view model's
 * observable pin image, and the toolbar's navigation icon closes the screen. Three dirty bits
 * drive executeBindings: 0x1 for a pin image change, 0x2 for a new view model and 0x4 for a full
 * invalidation. Each pass takes and clears these bits under the lock, re-reads and re-registers
 * the pin image observable, and sets the drawable. The toolbar click is wired only on a full
 * invalidation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ViewHowItWorksBindingImpl extends ViewHowItWorksBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views found by id fill slots 3 to 8 of the 9-slot bindings array. The constructor takes
     * slots 0 to 2, the root, the toolbar and the image view, separately.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.title1, 4);
        sViewsWithIds.put(R.id.body1, 5);
        sViewsWithIds.put(R.id.title2, 6);
        sViewsWithIds.put(R.id.body2, 7);
        sViewsWithIds.put(R.id.title3, 8);
    }
    /**
     * Starts at -1 so a rebind counts as pending until invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback0;

    public ViewHowItWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHowItWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, the pin image, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Forces the first pass to set the image and attach the toolbar callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x7 and 0x4, so one full invalidation rebinds
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Other ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-reads the pin image from the new view model but does not rewire the toolbar.
            // The toolbar's callback reads mViewModel at click time, so it follows the new view
            // model anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinImage((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinImage(androidx.databinding.ObservableField ViewModelPinImage, int fieldId) {
        // Only fieldId 0 marks the pin image dirty. Other ids return false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelPinImage = null;
        android.graphics.drawable.Drawable viewModelPinImageGet = null;
        com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel viewModel = mViewModel;

        // With a null view model the observable stays null, updateRegistration drops any earlier
        // listener on slot 0, and the drawable stays null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pinImage
                    viewModelPinImage = viewModel.getPinImage();
                }
                updateRegistration(0, viewModelPinImage);


                if (viewModelPinImage != null) {
                    // read viewModel.pinImage.get()
                    viewModelPinImageGet = (android.graphics.drawable.Drawable) viewModelPinImage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null drawable clears the image view.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelPinImageGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since mCallback0 never changes.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Local copy so the null check and closeScreen use the same view model even if it is
        // replaced concurrently.
        com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback0 is the only callback, so every click here
        // comes from the toolbar's navigation icon. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.closeScreen();
        }
    }
}
