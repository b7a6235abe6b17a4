/*
 * Binds the permission layout to a FFANCPermissionViewModel. Clicks on accept (source id 1) call
 * onHelpMeOutButtonClicked, and clicks on ignore (source id 2) call onIWillRiskItButtonClicked.
 * deviceTypeImageView shows an earbud or a headset illustration, chosen by the observable boolean
 * isTrueWireless. Dirty bits are 0x1 for a change of that boolean, 0x2 for a new view model and
 * 0x4 for a full invalidate. executeBindings snapshots and clears them, recomputes the drawable on
 * any of 0x7 and attaches the listeners only on 0x4.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ViewFfAncPermissionBindingImpl extends ViewFfAncPermissionBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions take slots 4 to 6; slots 0 to 3 are the root, the image,
        // accept and ignore, which the constructor casts by index.
        sViewsWithIds.put(R.id.ffANCPermissionScrollView, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.description1TextView, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback283;
    /**
     * Second listener, source id 2, for the ignore button; the id picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback284;

    public ViewFfAncPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: four views with binding tags plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFfAncPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: slot 0 is the view model's isTrueWireless.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (TextView) bindings[5]
            );
        this.accept.setTag(null);
        this.deviceTypeImageView.setTag(null);
        this.ffANCPermissionLayout.setTag(null);
        this.ignore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback283 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback284 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with the listeners and the drawable both pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone both attaches the listeners and, being inside the 0x7 mask, resolves
                // the drawable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read isTrueWireless from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so other ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTrueWireless((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTrueWireless(androidx.databinding.ObservableBoolean ViewModelIsTrueWireless, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true, letting the base class schedule a rebind;
        // other fieldIds are ignored.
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
        // Snapshot and clear under the lock, so a change during this pass sets bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidAppCompatResourcesGetDrawableDeviceTypeImageViewAndroidContentContextCallDeviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration = null;
        android.content.Context deviceTypeImageViewGetContext = null;
        int deviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration = 0;
        androidx.databinding.ObservableBoolean viewModelIsTrueWireless = null;
        boolean viewModelIsTrueWirelessGet = false;
        com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTrueWireless
                    viewModelIsTrueWireless = viewModel.isTrueWireless();
                }
                // Runs even when the field is null, so a replaced model's boolean stops triggering
                // rebinds.
                updateRegistration(0, viewModelIsTrueWireless);


                // A null model or field leaves viewModelIsTrueWirelessGet false, which selects the
                // headset illustration.
                if (viewModelIsTrueWireless != null) {
                    // read viewModel.isTrueWireless.get()
                    viewModelIsTrueWirelessGet = viewModelIsTrueWireless.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsTrueWirelessGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isTrueWireless.get() ? @drawable/call_permission_earbud_illustration : @drawable/call_permission_headset_illustration
                deviceTypeImageViewGetContext = this.deviceTypeImageView.getContext();
                // Example: isTrueWireless true gives call_permission_earbud_illustration; false,
                // or no model, gives call_permission_headset_illustration.
                deviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration = ((viewModelIsTrueWirelessGet) ? (com.britetix.moments.R.drawable.call_permission_earbud_illustration) : (com.britetix.moments.R.drawable.call_permission_headset_illustration));

                // Resolved through the image view's own context, so the drawable is loaded against
                // that view's resources and theme.
                androidAppCompatResourcesGetDrawableDeviceTypeImageViewAndroidContentContextCallDeviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration = AppCompatResources.getDrawable(
                deviceTypeImageViewGetContext, deviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full invalidate, so a change of isTrueWireless or of the model does not
            // reattach the listeners; the handlers read mViewModel at click time.
            this.accept.setOnClickListener(mCallback283);
            this.ignore.setOnClickListener(mCallback284);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the block that resolved the drawable, so only a freshly
            // resolved drawable is ever set.
            ImageViewBindingAdapter.setImageDrawable(this.deviceTypeImageView, androidAppCompatResourcesGetDrawableDeviceTypeImageViewAndroidContentContextCallDeviceTypeImageViewGetContextR_drawable_call_permission_earbud_illustrationR_drawable_call_permission_headset_illustration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given in the constructor: 1 for accept, 2 for ignore; any other
        // id does nothing.
        switch(sourceId) {
            case 2: {
                com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Skipped when no model is set, so early clicks on ignore are dropped.
                    viewModel.onIWillRiskItButtonClicked();
                }
                break;
            }
            case 1: {
                com.britetix.moments.ui.ffanc.pages.FFANCPermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Skipped when no model is set, so early clicks on accept are dropped.
                    viewModel.onHelpMeOutButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTrueWireless
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isTrueWireless.get() ? @drawable/call_permission_earbud_illustration : @drawable/call_permission_headset_illustration
        flag 4 (0x10L): viewModel.isTrueWireless.get() ? @drawable/call_permission_earbud_illustration : @drawable/call_permission_headset_illustration
    flag mapping end*/
}
