/*
 * Implements the smart sound settings binding. It resolves four views, creates one close listener
 * and binds a SmartSoundSettingsViewModel with no observable fields, so only setViewModel and
 * invalidateAll mark it dirty. executeBindings reads the view model once per pass to show or hide
 * the settings container and to hand that container the nested prompt view model. On a full
 * invalidate it also applies the toolbar fonts and the navigation click. Clicks return through
 * _internalCallbackOnClick to closeScreen on the view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CollapsingToolbarLayoutBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.ToolbarBindings;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.MomentChangePromptSettingViewModel;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewSmartSoundSettingsBindingImpl extends ViewSmartSoundSettingsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map and no includes, mapBindings finds all four views by their tags.
        sViewsWithIds = null;
    }

    private final CoordinatorLayout coordinatorLayout;
    private final CollapsingToolbarLayout collapsingToolbarLayout;
    private final Toolbar toolbar;

    public ViewSmartSoundSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the coordinator root, 1 the settings container, 2 the collapsing
        // toolbar and 3 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewSmartSoundSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes zero local fields because nothing observable is registered; onFieldChange
        // therefore always reports no change.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbar.setTag(null);
        this.smartSoundSettingsLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeScreenListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) marks a full invalidate. It is part of the 0x3 mask, so the first pass
            // also reads the view model.
            mDirtyFlags = 0x2L;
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
        // Accepts only variable id 4; any other id returns false.
        if (4 == variableId) {
            setViewModel((SmartSoundSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmartSoundSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0 (0x1) makes executeBindings reread the view model values, but it does not
            // reapply the fonts or the navigation listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelMomentChangePromptSettingEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelMomentChangePromptSettingEnabledGet = false;
        MomentChangePromptSettingViewModel viewModelMomentChangePromptSettingViewModelGet = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartSoundSettingsViewModel ViewModel = mViewModel;
        // Both getters are read only when the view model or a full invalidate is dirty. Because
        // they are plain calls, later changes inside the view model appear only after setViewModel
        // or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read viewModel.momentChangePromptSettingViewModel
                viewModelMomentChangePromptSettingViewModelGet = ViewModel.getMomentChangePromptSettingViewModel();
                // read viewModel.momentChangePromptSettingEnabled
                viewModelMomentChangePromptSettingEnabledGet = ViewModel.getMomentChangePromptSettingEnabled();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelMomentChangePromptSettingEnabledGet) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.momentChangePromptSettingEnabled ? View.VISIBLE : View.GONE
            viewModelMomentChangePromptSettingEnabledViewVISIBLEViewGONE = ((viewModelMomentChangePromptSettingEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.smartSoundSettingsLayout.setVisibility(viewModelMomentChangePromptSettingEnabledViewVISIBLEViewGONE);
            // Receives null when no view model is set.
            FrameLayoutBindings.bindViewModel(this.smartSoundSettingsLayout, viewModelMomentChangePromptSettingViewModelGet);
        }
        // The fonts and the navigation listener do not depend on the view model, so they are set
        // only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.collapsingToolbarLayout, R.font.gn_elliot_web_regular);
            CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.collapsingToolbarLayout, R.font.gn_elliot_web_light);
            ToolbarBindings.bindOnNavigationIconClicked(this.toolbar, closeScreenListener);
        }
    }
    private final android.view.View.OnClickListener closeScreenListener;

    /**
     * There is only one click listener, so sourceId is not checked. Nothing happens when there is
     * no view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        SmartSoundSettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.momentChangePromptSettingEnabled ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.momentChangePromptSettingEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
