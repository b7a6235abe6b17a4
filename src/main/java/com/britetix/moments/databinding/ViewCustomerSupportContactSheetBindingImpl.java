/*
 * Binds the customer support contact sheet layout to a CustomerSupportSheetViewModel. The view
 * model setter and the two observables it exposes, headsetSupportEnabled and
 * headsetNotSupportedText, set bits in mDirtyFlags and call requestRebind. requestRebind schedules
 * executeBindings, which reads only the values whose bits are set and pushes them into text,
 * visibility and the QSG page binding. Clicks on the back, headset and video buttons go through
 * three numbered callbacks into _internalCallbackOnClick, which forwards them to the current view
 * model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public class ViewCustomerSupportContactSheetBindingImpl extends ViewCustomerSupportContactSheetBinding
implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array; they take slots 9 to 15, after the root and tagged views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 9);
        sViewsWithIds.put(R.id.sheetGuideLeft, 10);
        sViewsWithIds.put(R.id.sheetGuideRight, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.buttonLayout, 13);
        sViewsWithIds.put(R.id.headsetImage, 14);
        sViewsWithIds.put(R.id.videoImage, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener videoClickCallback;
    @Nullable
    private final android.view.View.OnClickListener backClickCallback;
    @Nullable
    private final android.view.View.OnClickListener headsetClickCallback;

    public ViewCustomerSupportContactSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots, one for each view this binding touches, and lets mapBindings fill
        // them from the inflated root before delegating.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCustomerSupportContactSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observables this binding can watch, matching local ids 0 and 1 in
        // updateRegistration and onFieldChange; each slot is cast to the view type the base class
        // expects.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the bound views carried from inflation, now that mapBindings has already
        // used them to locate each view.
        this.buttonBack.setTag(null);
        this.buttonHeadset.setTag(null);
        this.buttonVideo.setTag(null);
        this.headsetCustomName.setTag(null);
        this.headsetProductName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notSupportedMessage.setTag(null);
        this.videoCustomName.setTag(null);
        this.videoProductName.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        videoClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        backClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        headsetClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and narrows it to flag
        // 3, so the first pass wires the click listeners and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits with flag 3, which every mask
                // tested in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the high bits left by the field
            // initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only id handled here; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not applied.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 makes the next pass reread every view model value and re-register both
            // observables; notifyPropertyChanged(4) then tells listeners on this binding that the
            // variable changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for headsetSupportEnabled, 1 for
        // headsetNotSupportedText. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadsetSupportEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHeadsetNotSupportedText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetSupportEnabled(androidx.databinding.ObservableBoolean ViewModelHeadsetSupportEnabled, int fieldId) {
        // Only property id 0 sets flag 0; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetNotSupportedText(androidx.databinding.ObservableField ViewModelHeadsetNotSupportedText, int fieldId) {
        // Only property id 0 sets flag 1; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadsetCustomName = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwner = null;
        androidx.databinding.ObservableBoolean viewModelHeadsetSupportEnabled = null;
        boolean viewModelHeadsetSupportEnabledGet = false;
        int viewModelHeadsetSupportEnabledViewGONEViewVISIBLE = 0;
        int viewModelCustomHeadsetNameVisibility = 0;
        java.lang.String stringValueOfViewModelHeadsetNotSupportedTextGet = null;
        java.lang.String viewModelVideoCustomName = null;
        int viewModelCustomVideoNameVisibility = 0;
        java.lang.String viewModelVideoProductName = null;
        java.lang.String viewModelHeadsetProductName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadsetNotSupportedText = null;
        com.britetix.moments.ui.quickstartguide.QsgBindings.OnButtonClickListener viewModelOnButtonClickListener = null;
        com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportSheetViewModel viewModel = mViewModel;
        com.britetix.moments.assetservice.ImageManager viewModelImageManager = null;

        // 0xf covers flags 0 to 3; with none of them set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is flags 0, 2 and 3: the boolean itself changed, a new view model arrived, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.headsetSupportEnabled
                    viewModelHeadsetSupportEnabled = viewModel.getHeadsetSupportEnabled();
                }
                // Moves the watch in slot 0 to the current boolean; with a null view model it
                // passes null, so nothing stays watched in that slot.
                updateRegistration(0, viewModelHeadsetSupportEnabled);

                if (viewModelHeadsetSupportEnabled != null) {
                    // read viewModel.headsetSupportEnabled.get()
                    viewModelHeadsetSupportEnabledGet = viewModelHeadsetSupportEnabled.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelHeadsetSupportEnabledGet) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read (viewModel.headsetSupportEnabled.get()) ? (View.GONE) : (View.VISIBLE)
                viewModelHeadsetSupportEnabledViewGONEViewVISIBLE = (viewModelHeadsetSupportEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }

            // 0xc is flags 2 and 3: these plain getters have no observable, so they are reread
            // only when the view model is replaced or all bindings are invalidated. With a null
            // view model the texts become null and both visibilities stay 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.lifecycleOwner
                    viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                    // read viewModel.headsetCustomName
                    viewModelHeadsetCustomName = viewModel.getHeadsetCustomName();
                    // read viewModel.customVideoNameVisibility()
                    viewModelCustomVideoNameVisibility = viewModel.customVideoNameVisibility();
                    // read viewModel.videoProductName
                    viewModelVideoProductName = viewModel.getVideoProductName();
                    // read viewModel.customHeadsetNameVisibility()
                    viewModelCustomHeadsetNameVisibility = viewModel.customHeadsetNameVisibility();
                    // read viewModel.onButtonClickListener
                    viewModelOnButtonClickListener = viewModel.getOnButtonClickListener();
                    // read viewModel.videoCustomName
                    viewModelVideoCustomName = viewModel.getVideoCustomName();
                    // read viewModel.headsetProductName
                    viewModelHeadsetProductName = viewModel.getHeadsetProductName();
                    // read viewModel.imageManager
                    viewModelImageManager = viewModel.getImageManager();
                }
            }

            // 0xe is flags 1, 2 and 3; a null view model or a null field leaves the message text
            // null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.headsetNotSupportedText
                    viewModelHeadsetNotSupportedText = viewModel.getHeadsetNotSupportedText();
                }
                // Moves the watch in slot 1 to the current text field, so later changes to it
                // arrive through onFieldChange with local id 1.
                updateRegistration(1, viewModelHeadsetNotSupportedText);

                if (viewModelHeadsetNotSupportedText != null) {
                    // read viewModel.headsetNotSupportedText.get()
                    stringValueOfViewModelHeadsetNotSupportedTextGet = viewModelHeadsetNotSupportedText.get();
                }
            }
        }
        // Listeners are set only when flag 3 is set, since the three callback objects are fixed in
        // the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonBack.setOnClickListener(backClickCallback);
            this.buttonHeadset.setOnClickListener(headsetClickCallback);
            this.buttonVideo.setOnClickListener(videoClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headsetCustomName, viewModelHeadsetCustomName);
            this.headsetCustomName.setVisibility(viewModelCustomHeadsetNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headsetProductName, viewModelHeadsetProductName);
            // Passes the root layout with the image manager, click listener and lifecycle owner;
            // the other arguments are null or false.
            com.britetix.moments.ui.quickstartguide.QsgBindings.INSTANCE.bindQsgPage(this.rootLayout, null, null, viewModelImageManager, viewModelOnButtonClickListener, viewModelLifecycleOwner, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoCustomName, viewModelVideoCustomName);
            this.videoCustomName.setVisibility(viewModelCustomVideoNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoProductName, viewModelVideoProductName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notSupportedMessage, stringValueOfViewModelHeadsetNotSupportedTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the visibility computed under the same 0xd mask above, so it is applied only
            // when that value was recomputed.
            this.notSupportedMessage.setVisibility(viewModelHeadsetSupportEnabledViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportSheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call; with no view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId comes from the callback objects built in the constructor; an id without a
            // case does nothing.
            switch(sourceId) {
                case 2: {
                    // viewModel.onVideoSupportClicked()
                    viewModel.onVideoSupportClicked();
                    break;
                }
                case 3: {
                    // viewModel.onBackClicked()
                    viewModel.onBackClicked();
                    break;
                }
                case 1: {
                    // viewModel.onHeadsetSupportClicked()
                    viewModel.onHeadsetSupportClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headsetSupportEnabled
        flag 1 (0x2L): viewModel.headsetNotSupportedText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.headsetSupportEnabled.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.headsetSupportEnabled.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
