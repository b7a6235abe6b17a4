/*
 * Binds a bottom sheet's title, description and two buttons to a view model's five observable
 * values, tracking what changed in the bitmask mDirtyFlags. A new view model, a full invalidation
 * or a change reported by a registered observable sets a bit and asks for a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads and re-registers only
 * the observables whose bits are set, and pushes their text and gravity to the views. Click
 * listeners are attached only on a full rebind; clicks come back through _internalCallbackOnClick,
 * keyed by source id 1 or 2. Every access to mDirtyFlags is inside synchronized(this).
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewAlexaAmaBottomSheetBindingImpl extends ViewAlexaAmaBottomSheetBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The drag handle is found by its id rather than by a binding tag, and lands in slot 5 of
        // the bindings array handed to the superclass as the ImageView.
        sViewsWithIds.put(R.id.dragHandle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mStoreButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener mCancelButtonCallback;

    //deferred update flag
    private long mDirtyFlags = -1L;

    public ViewAlexaAmaBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout, 1 to 4 are the tagged text views and
        // the button, and 5 is the drag handle mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAlexaAmaBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can register, matching the registration ids
        // 0 to 4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no leftover
        // tag.
        this.cancelButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.sheetDescription.setTag(null);
        this.sheetTitle.setTag(null);
        this.storeBtn.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // listeners
        mStoreButtonCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCancelButtonCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings reads every value and attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every block test in executeBindings includes
                // 0x40, so this single bit already forces every value to be re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are stale; with no included layouts there is nothing else to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel variable, the same id passed to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x20, so
            // a new view model re-reads and re-registers all five observables. Listeners are not
            // re-attached, because they read mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 showTextInCenter, 1 cancel text, 2
        // title, 3 description, 4 store button text. Returning true marks a real change and leads
        // to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTextInCenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCancelButtonText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTextInCenter(androidx.databinding.ObservableBoolean ViewModelShowTextInCenter, int fieldId) {
        // Only field id 0, the notification the observable sends when its whole value changes,
        // sets bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonText(androidx.databinding.ObservableField ViewModelCancelButtonText, int fieldId) {
        // Bit 0x2 makes only the 0x62 group re-read the cancel button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        // Bit 0x4 selects the title group (0x64).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField ViewModelDescription, int fieldId) {
        // Bit 0x8 selects the description group (0x68).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField ViewModelButtonText, int fieldId) {
        // Bit 0x10 selects the store button text group (0x70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowTextInCenter = null;
        boolean viewModelShowTextInCenterInt0 = false;
        java.lang.String viewModelCancelButtonText = null;
        com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel viewModel = mViewModel;
        int viewModelShowTextInCenterViewModelViewGravityCenterViewGravityLeft = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelButtonText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription1 = null;
        java.lang.String viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText1 = null;

        // 0x7f covers bits 0 to 6, the only bits ever stored in mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (showTextInCenter), bit 5 (new view model) or bit 6 (full rebind).
            // Example: if only the title changes, dirtyFlags is 0x4, so only the 0x64 group runs
            // and only sheetTitle is written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTextInCenter
                        viewModelShowTextInCenter = viewModel.getShowTextInCenter();
                    }
                    // With no view model this registers null, dropping the listener on any earlier
                    // observable so old objects no longer trigger rebinds.
                    updateRegistration(0, viewModelShowTextInCenter);


                    // A missing observable leaves the flag false, which selects LEFT gravity.
                    if (viewModelShowTextInCenter != null) {
                        // read viewModel.showTextInCenter.get()
                        viewModelShowTextInCenterInt0 = viewModelShowTextInCenter.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowTextInCenterInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.showTextInCenter.get() ? Gravity.CENTER : Gravity.LEFT
                viewModelShowTextInCenterViewModelViewGravityCenterViewGravityLeft = ((viewModelShowTextInCenterInt0) ? (android.view.Gravity.CENTER) : (android.view.Gravity.LEFT));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelButtonText
                        viewModelCancelButtonText1 = viewModel.getCancelButtonText();
                    }
                    // Registration id 1 must match case 1 in onFieldChange so later changes set
                    // bit 0x2.
                    updateRegistration(1, viewModelCancelButtonText1);


                    // When the view model or the field is missing, the text stays null and null is
                    // written to the button.
                    if (viewModelCancelButtonText1 != null) {
                        // read viewModel.cancelButtonText.get()
                        viewModelCancelButtonText = viewModelCancelButtonText1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    // Id 2 pairs with onChangeViewModelTitle and bit 0x4.
                    updateRegistration(2, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.getDescription();
                    }
                    // Id 3 pairs with onChangeViewModelDescription and bit 0x8.
                    updateRegistration(3, viewModelDescription1);


                    if (viewModelDescription1 != null) {
                        // read viewModel.description.get()
                        viewModelDescription = viewModelDescription1.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText1 = viewModel.getButtonText();
                    }
                    // Id 4 pairs with onChangeViewModelButtonText and bit 0x10.
                    updateRegistration(4, viewModelButtonText1);


                    if (viewModelButtonText1 != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonText = viewModelButtonText1.get();
                    }
            }
        }
        // Each view write uses the same mask as the read above it, so a view changes only when its
        // value was actually re-read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelButtonText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.storeBtn, viewModelButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only the description's gravity follows showTextInCenter; the title's gravity is
            // never set here.
            this.sheetDescription.setGravity(viewModelShowTextInCenterViewModelViewGravityCenterViewGravityLeft);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.sheetDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.sheetTitle, viewModelTitle);
        }
        // Listeners are fixed objects, so they need attaching only once, on the full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelButton.setOnClickListener(mCancelButtonCallback);
            this.storeBtn.setOnClickListener(mStoreButtonCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call. A click with no view model does nothing.
        if (sourceId == 1) {
            // localize variables for thread safety
            // viewModel
            com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.appStoreClicked();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // viewModel
            com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Same pattern for the cancel button: with no view model bound, the click is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.cancelClicked();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.showTextInCenter
        flag 1 (0x2L): viewModel.cancelButtonText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.buttonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null (full rebind)
        flag 7 (0x80L): viewModel.showTextInCenter.get() ? Gravity.CENTER : Gravity.LEFT (false)
        flag 8 (0x100L): viewModel.showTextInCenter.get() ? Gravity.CENTER : Gravity.LEFT (true)
    flag mapping end*/
}
