/*
 * Binds one preset control row to a PresetsControlItemViewModel: the icon, the name, two selection
 * markers and the tint and text colours follow the model's selected state, and a tap on presetIcon
 * calls the model's onClicked. Setters and observable changes set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. The view model is read through the mViewModel field, which the setter, the
 * binding pass and the click callback all share. Bit 0x1 is the selected flag, 0x2 is a new view
 * model and 0x4 is a full invalidation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemPresetControlBindingImpl extends ItemPresetControlBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so the view mapping below has no included layouts and no views that are found
     * by id only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private final View mboundView2;
    private final View mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    /**
     * One listener instance for the binding's lifetime; it forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback214;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows this to 4 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ItemPresetControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views, indices 0 to 5, are collected into the bindings array that the private
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPresetControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, slot 0, which holds the
        // selected ObservableBoolean registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.presetIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback214 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, which is also the pass that attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone reaches every branch of executeBindings: 0x4 & 0x7 and 0x4 & 0x6 are
            // both non-zero, and the 0x4 check attaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the binding id of viewModel
        if (4 == variableId) {
            // Any other object type passed with id 4 fails the cast and throws ClassCastException.
            setViewModel((com.britetix.moments.ui.home.videopage.presets.PresetsControlItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.videopage.presets.PresetsControlItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reread icon, name and selected from the new model;
            // notifyPropertyChanged(4) then tells observers of this binding that the model
            // changed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot registered, through updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only field id 0, the id an ObservableBoolean reports when it changes, marks the selected
        // bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPresetName = null;
        boolean viewModelSelectedGet = false;
        int viewModelSelectedGetBooleanJavaLangObjectBritetixBlackViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0 = 0;
        android.graphics.drawable.Drawable viewModelPresetIcon = null;
        int viewModelSelectedBooleanShowViewVISIBLEViewModelSelectedBooleanShowViewGONE = 0;
        com.britetix.moments.ui.home.videopage.presets.PresetsControlItemViewModel ViewModel = mViewModel;
        ObservableBoolean viewModelSelected = null;
        int viewModelSelectedGetBooleanJavaLangObjectBritetixYellowViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0 = 0;
        int viewModelSelectedGetBooleanJavaLangObjectVISIBLEViewModelSelectedGetBooleanJavaLangObjectGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Icon and name are reread only for a new model or an invalidation. A pure
                // selection toggle gives 0x1, and 0x1 & 0x6 = 0, so they are skipped here and in
                // the later 0x6 block.
                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                    // read ViewModel.presetIcon
                    viewModelPresetIcon = ViewModel.getPresetIcon();
                    // read ViewModel.presetName
                    viewModelPresetName = ViewModel.getPresetName();
                }

                if (ViewModel != null) {
                    // read ViewModel.selected
                    viewModelSelected = ViewModel.getSelected();
                }
                // Registration moves to the current ObservableBoolean, or is removed when it is
                // null, so toggles on a replaced model no longer trigger rebinds.
                updateRegistration(0, viewModelSelected);


                // With no view model or no observable, the selection stays false and the row binds
                // in its unselected look.
                if (viewModelSelected != null) {
                    // read ViewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x550L;
                    }
                    else {
                            dirtyFlags |= 0x2a8L;
                    }
                }


                // icon tint depends on the selection
                viewModelSelectedGetBooleanJavaLangObjectBritetixBlackViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0 = ((viewModelSelectedGet) ? (getColorFromResource(mboundView4, R.color.britetix_black)) : (getColorFromResource(mboundView4, R.color.light)));
                // mboundView3 is shown only while selected
                viewModelSelectedGetBooleanJavaLangObjectVISIBLEViewModelSelectedGetBooleanJavaLangObjectGONE = ((viewModelSelectedGet) ? ((android.view.View.VISIBLE)) : ((android.view.View.GONE)));
                // mboundView2 is hidden while selected
                viewModelSelectedBooleanShowViewVISIBLEViewModelSelectedBooleanShowViewGONE = ((viewModelSelectedGet) ? ((android.view.View.GONE)) : ((android.view.View.VISIBLE)));
                // text colour depends on the selection
                viewModelSelectedGetBooleanJavaLangObjectBritetixYellowViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0 = ((viewModelSelectedGet) ? (getColorFromResource(mboundView5, R.color.britetix_yellow)) : (getColorFromResource(mboundView5, R.color.light)));
        }

        // Visibility and colours are recomputed for every change kind, since all of them depend on
        // the selection.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectedBooleanShowViewVISIBLEViewModelSelectedBooleanShowViewGONE);
            this.mboundView3.setVisibility(viewModelSelectedGetBooleanJavaLangObjectVISIBLEViewModelSelectedGetBooleanJavaLangObjectGONE);
            ImageViewBindings.bindFilterColor(this.mboundView4, viewModelSelectedGetBooleanJavaLangObjectBritetixBlackViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0);
            this.mboundView5.setTextColor(viewModelSelectedGetBooleanJavaLangObjectBritetixYellowViewModelSelectedGetBooleanJavaLangObjectResourceViewLightInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setImageDrawable(viewModelPresetIcon);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPresetName);
            if (getBuildSdkInt() >= 4) {
                this.presetIcon.setContentDescription(viewModelPresetName);
            }
        }
        // Only an invalidation attaches the listener; mCallback214 never changes, so later passes
        // leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.presetIcon.setOnClickListener(mCallback214);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, so a tap before any view model is set does
        // nothing.
        com.britetix.moments.ui.home.videopage.presets.PresetsControlItemViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
