/*
 * Binds an on-head detection view model to a root linear layout holding a switch, an instruction
 * image and two text views. Setting the view model, or a change in any of its five observables,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads only the properties whose bits are set, re-registers their
 * observables under local ids 0 to 4, and writes the results to the views. Bit 0x20 (view model
 * replaced) and bit 0x40 (full invalidation) are part of every mask there, so either one refreshes
 * everything. User toggles on the switch reach the view model through one reused listener object.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.britetix.moments.R;

public class ViewOnHeadDetectionBindingImpl extends ViewOnHeadDetectionBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline has an id but no binding tag, so this map tells mapBindings to store it in
        // slot 5, which the constructor casts to Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnCheckedChangeListenerImpl onCheckedChangeListener;

    public ViewOnHeadDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array (indexes 0 to 5) in the order the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOnHeadDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching ids 0 to 4 in onFieldChange; the
        // slots go to the base class as switch 3, guideline 5, image 1, description text 4, title
        // 2.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.featureToggle.setTag(null);
        this.instructionImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full bind; it must come last, after every view field is assigned,
        // because executeBindings writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone is enough, since every mask in
                // executeBindings contains it, so older bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // The view writes happen later in executeBindings, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a stale one from before the last bind was cleared, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id reported by notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows this layout has no such
        // variable.
        if (3 == variableId) {
            // An object of the wrong type fails the cast here with ClassCastException.
            setViewModel((com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 makes the next bind re-read all five observables from the new model and
            // re-register them, which replaces the registrations held for the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 checked, 1 shouldSetAlpha, 2
        // image, 3 showDescription, 4 featureSupported. Returning true asks the base class for a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShouldSetAlpha((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports; any other field
        // id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the checked handler, but for bit 0x2, which only refreshes the image alpha.
     */
    private boolean onChangeViewModelShouldSetAlpha(androidx.databinding.ObservableBoolean ViewModelShouldSetAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns just the image block, so a new drawable id does not touch the switch or
     * texts.
     */
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes only the description visibility.
     */
    private boolean onChangeViewModelShowDescription(androidx.databinding.ObservableBoolean ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes only the root visibility.
     */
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
        // Snapshots and clears the bits under the lock; a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: for example a null
        // model gives an unchecked switch, image id 0, and GONE for both the root and the
        // description.
        boolean viewModelShowDescriptionGetBoolean = false;
        boolean viewModelFeatureSupportedGetBoolean = false;
        androidx.databinding.ObservableBoolean viewModelShouldSetAlpha = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = 0;
        androidx.databinding.ObservableBoolean viewModelShowDescription = null;
        int viewModelImageGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = 0;
        OnCheckedChangeListenerImpl viewModelAndroidxDatabindingCompoundbindingServiceOnHeadDetectionViewModelOnCheckedChangeAndroidWidgetCompoundButtonBooleanListener = null;
        boolean viewModelCheckedGetBoolean = false;
        int viewModelTitle = 0;
        int viewModelDescription = 0;
        androidx.databinding.ObservableInt viewModelImage = null;
        int viewModelShowDescriptionViewVISIBLEViewGONE = 0;
        int viewModelFeatureSupportedViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0 to 6, the only bits ever set in mDirtyFlags; bits 7 to 10 appear only
        // in this method's local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = checked (0x1) | viewModel (0x20) | invalidate (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Called even when viewModelChecked is null, so a registration left from an
                    // earlier model is dropped.
                    updateRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGetBoolean = viewModelChecked.get();
                    }
            }
            // 0x62 = shouldSetAlpha (0x2) | 0x20 | 0x40; the observable itself, not its value, is
            // later passed to bindSetAlpha.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldSetAlpha
                        viewModelShouldSetAlpha = viewModel.getShouldSetAlpha();
                    }
                    updateRegistration(1, viewModelShouldSetAlpha);


                    if (viewModelShouldSetAlpha != null) {
                        // read viewModel.shouldSetAlpha.get()
                        boolean viewModelShouldSetAlphaGetBoolean = viewModelShouldSetAlpha.get();
                    }
            }
            // 0x64 = image (0x4) | 0x20 | 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // 0x68 = showDescription (0x8) | 0x20 | 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDescription
                        viewModelShowDescription = viewModel.getShowDescription();
                    }
                    updateRegistration(3, viewModelShowDescription);


                    if (viewModelShowDescription != null) {
                        // read viewModel.showDescription.get()
                        viewModelShowDescriptionGetBoolean = viewModelShowDescription.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    // true maps to View.VISIBLE with bit 0x100, false or a null observable to
                    // View.GONE with bit 0x80, so a hidden description takes no space in the
                    // layout.
                    if(viewModelShowDescriptionGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModelShowDescription.get() ? View.VISIBLE : View.GONE
                    viewModelShowDescriptionViewVISIBLEViewGONE = ((viewModelShowDescriptionGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x60 means only a new view model or a full invalidation; title and description are
            // plain ints with no registration, so changing them inside the same model does not
            // rebind until one of those happens.
            if ((dirtyFlags & 0x60L) != 0) {

                    // The listener object is created once and repointed with setValue on each
                    // bind; when the model is null this block is skipped, the variable stays null
                    // and setListeners removes the switch's listener.
                    if (viewModel != null) {
                        // read (viewModel)::onCheckedChanged
                        viewModelAndroidxDatabindingCompoundbindingServiceOnHeadDetectionViewModelOnCheckedChangeAndroidWidgetCompoundButtonBooleanListener = (((onCheckedChangeListener == null) ? (onCheckedChangeListener = new OnCheckedChangeListenerImpl()) : onCheckedChangeListener).setValue(viewModel));
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitle);
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.description)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescription);
                    }
            }
            // 0x70 = featureSupported (0x10) | 0x20 | 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureSupported
                        viewModelFeatureSupported = viewModel.getFeatureSupported();
                    }
                    updateRegistration(4, viewModelFeatureSupported);


                    if (viewModelFeatureSupported != null) {
                        // read viewModel.featureSupported.get()
                        viewModelFeatureSupportedGetBoolean = viewModelFeatureSupported.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    // true gives VISIBLE with bit 0x400, false or null gives GONE with bit 0x200.
                    if(viewModelFeatureSupportedGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModelFeatureSupported.get() ? View.VISIBLE : View.GONE
                    viewModelFeatureSupportedViewVISIBLEViewGONE = ((viewModelFeatureSupportedGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The apply phase starts here: all reads above are finished before any view is written,
        // and each write is gated by the same mask as its read.
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.featureToggle, viewModelCheckedGetBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {


                // The null InverseBindingListener makes this one-way: the switch state reaches the
                // view model only through its onCheckedChanged method.
                CompoundButtonBindingAdapter.setListeners(
                    this.featureToggle
                    , (android.widget.CompoundButton.OnCheckedChangeListener)viewModelAndroidxDatabindingCompoundbindingServiceOnHeadDetectionViewModelOnCheckedChangeAndroidWidgetCompoundButtonBooleanListener
                    , (androidx.databinding.InverseBindingListener)null
                );
            // Both texts receive ints read from the view model, 0 when it is null.
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.text, androidxDatabindingViewDataBindingSafeUnboxViewModelDescription);
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {


            // Gets the int read from the image observable, 0 when either the model or the
            // observable is null.
            com.britetix.moments.ui.moments.bindings.ImageViewBindings.bindImage(this.instructionImage, viewModelImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {


            // Hands over the ObservableBoolean itself, which is null when the model or its field
            // is null.
            com.britetix.moments.ui.moments.bindings.ImageViewBindings.bindSetAlpha(this.instructionImage, viewModelShouldSetAlpha);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The whole root is hidden when featureSupported is false or absent.
            this.mboundView0.setVisibility(viewModelFeatureSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Only the description text view follows showDescription; the title stays visible.
            this.text.setVisibility(viewModelShowDescriptionViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that switch events are forwarded to.
         */
        private com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener, and itself otherwise
         * so the call can be used inline.
         */
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the switch and its new checked state straight to the view model.
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.shouldSetAlpha
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel.showDescription
        flag 4 (0x10L): viewModel.featureSupported
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModelShowDescription.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModelShowDescription.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModelFeatureSupported.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModelFeatureSupported.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
