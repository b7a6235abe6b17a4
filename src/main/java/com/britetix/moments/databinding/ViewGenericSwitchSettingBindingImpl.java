/*
 * Binds a settings row (a switch, an info image, a title and a description) to a
 * GenericSwitchSettingViewModel through androidx data binding. Changes are recorded as bits in
 * mDirtyFlags: 0x1 to 0x10 stand for the five observables checked, showInfoButton,
 * showDescription, description and featureSupported, 0x20 for a new view model and 0x40 for a full
 * invalidation. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, rereads only the affected values and pushes
 * them to the views. The constructor must end with invalidateAll so the first pass writes
 * everything, including the info image's click callback.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

public class ViewGenericSwitchSettingBindingImpl extends ViewGenericSwitchSettingBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by a binding expression: feature_toggle and guideline
        // land at indices 5 and 6 of the bindings array handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feature_toggle, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Click callback for mboundView3, created once in the constructor and attached only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // state
    private long mDirtyFlags = -1L;

    public ViewGenericSwitchSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the seven views of the layout into one array; indices 0 to 4 are the
        // expression-bound views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewGenericSwitchSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots, matching the registration ids 0 to 4 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been resolved into a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so all values are reread
                // and every view is written, including the click callback, which needs 0x40 alone.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, so the caller can tell the variable does
        // not belong to this layout; a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the one for the click callback. A new view model
            // therefore rereads all five observables and rebinds the title and the check listener,
            // while the callback stays attached as it is.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the viewModel property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, and each handler
        // sets the bit that tells executeBindings which section to redo. For example, a
        // showDescription change (id 2) sets 0x4, which passes only the 0x64 and 0x7f tests; ids
        // outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowInfoButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 4 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Any other field id is ignored and returns false, leaving the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoButton(androidx.databinding.ObservableBoolean ViewModelShowInfoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescription(androidx.databinding.ObservableBoolean ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default, so with a null view model the switch is unchecked,
        // the description is hidden, the title is bound with 0 and the whole row is GONE.
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        int viewModelShowInfoButtonInfoVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelShowInfoButton = null;
        com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel viewModel = mViewModel;
        int viewModelShowInfoButtonSwitchVisibility = 0;
        int viewModelFeatureSupportedViewVISIBLEViewGONE = 0;
        int viewModelTitle = 0;
        androidx.databinding.ObservableBoolean viewModelShowDescription = null;
        int viewModelShowDescriptionViewVISIBLEViewGONE = 0;
        boolean viewModelShowInfoButtonGet = false;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelDescription = null;
        boolean viewModelShowDescriptionGet = false;
        boolean viewModelFeatureSupportedGet = false;

        // 0x7f covers all seven change bits; each section below tests its own bit together with
        // 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Moves slot 0's listener to the current checked observable, or drops it when
                    // there is none, so later toggles of that observable reach
                    // onChangeViewModelChecked.
                    updateRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }
            // With showInfoButton true the switch becomes GONE and the info image VISIBLE, and
            // with false the reverse, so exactly one of the two is shown. A change of only this
            // observable gives dirtyFlags 0x2, which passes this 0x62 test and the matching view
            // update but no other section.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showInfoButton
                        viewModelShowInfoButton = viewModel.getShowInfoButton();
                    }
                    updateRegistration(1, viewModelShowInfoButton);


                    if (viewModelShowInfoButton != null) {
                        // read viewModel.showInfoButton.get()
                        viewModelShowInfoButtonGet = viewModelShowInfoButton.get();
                    }
                // The branch taken is recorded in bits above 0x7f; these go only into the local
                // copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowInfoButtonGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showInfoButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowInfoButtonInfoVisibility = ((viewModelShowInfoButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showInfoButton.get() ? View.GONE : View.VISIBLE
                    viewModelShowInfoButtonSwitchVisibility = ((viewModelShowInfoButtonGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDescription
                        viewModelShowDescription = viewModel.getShowDescription();
                    }
                    updateRegistration(2, viewModelShowDescription);


                    if (viewModelShowDescription != null) {
                        // read viewModel.showDescription.get()
                        viewModelShowDescriptionGet = viewModelShowDescription.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelShowDescriptionGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showDescription.get() ? View.VISIBLE : View.GONE
                    viewModelShowDescriptionViewVISIBLEViewGONE = ((viewModelShowDescriptionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    // The listener object is created on first need and then reused, with setValue
                    // pointing it at the current view model. Without a view model the local stays
                    // null, and setListeners then clears the switch's listener.
                    if (viewModel != null) {
                        // read viewModel::onCheckedChanged
                        viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // featureSupported drives the root's visibility, so an unsupported feature hides the
            // whole row.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureSupported
                        viewModelFeatureSupported = viewModel.getFeatureSupported();
                    }
                    updateRegistration(4, viewModelFeatureSupported);


                    if (viewModelFeatureSupported != null) {
                        // read viewModel.featureSupported.get()
                        viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelFeatureSupportedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.featureSupported.get() ? View.VISIBLE : View.GONE
                    viewModelFeatureSupportedViewVISIBLEViewGONE = ((viewModelFeatureSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView0.setVisibility(viewModelFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // This runs before setListeners below, so on a pass that changes both, the new checked
            // state is applied while the previous listener is still attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView2.setVisibility(viewModelShowInfoButtonSwitchVisibility);
            this.mboundView3.setVisibility(viewModelShowInfoButtonInfoVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The null InverseBindingListener means the switch state flows only from the view
            // model to the view here; user toggles reach the view model through the check
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mCallback never changes, so it is attached only on a full invalidation.
            this.mboundView3.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.text.setVisibility(viewModelShowDescriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.text, viewModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel viewModel = mViewModel;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // A click with no view model set does nothing.
            viewModel.infoButtonClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that the switch's check events are sent to; executeBindings sets it
         * through setValue.
         */
        private com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.moments.settings.GenericSwitchSettingViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setListeners.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Relies on setValue having been given a non-null view model, which executeBindings
            // ensures before it attaches this listener.
            this.value.onCheckedChanged(buttonView, isChecked); 
        }
    }
}
