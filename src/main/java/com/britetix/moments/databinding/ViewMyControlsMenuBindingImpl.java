/*
 * Connects the my-controls menu screen to a MyControlsMenuViewModel. An observable list and an
 * item binding feed the RecyclerView, and an observable flag shows or hides the settings image.
 * Two click listeners send toolbar navigation clicks and image clicks back to the view model.
 * Setters and observable callbacks only set dirty bits and request a rebind, and executeBindings
 * applies the changed parts. Both listeners route to _internalCallbackOnClick, which tells them
 * apart by the id given at creation.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ViewMyControlsMenuBindingImpl extends ViewMyControlsMenuBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is listed here; all four views come from the bindings array as bound slots.
        sViewsWithIds = null;
    }
    // views
    private final ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback243;
    /**
     * Id 2 handles clicks on the settings image, forwarded to openSettings. mCallback243 carries
     * id 1 for the toolbar's navigation icon.
     */
    private final View.OnClickListener mCallback244;

    /**
     * Bits: 0x1 settings-visible flag, 0x2 items list, 0x4 new view model, 0x8 full invalidation.
     * executeBindings also uses 0x10 and 0x20, but only on its local copy.
     */
    private long mDirtyFlags = -1L;

    public ViewMyControlsMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewMyControlsMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Two observable slots: 0 is the visibility flag and 1 is the items list. Binding slot 0,
        // the coordinator layout, is the root.
        super(bindingComponent, root, 2
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[2]
        );
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.myControlsMenuCoordinatorLayout.setTag(null);
        this.myControlsMenuRecyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback244 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is also the only state that attaches both click listeners.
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
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 refreshes visibility and list but not the listeners, which read mViewModel when
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMyControlsSettings((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMyControlsSettings(ObservableBoolean ViewModelShowMyControlsSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Here the items are a plain ObservableList, and only field id 0 marks them dirty.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelItems = null;
        int viewModelShowMyControlsSettingsViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowMyControlsSettings = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        boolean viewModelShowMyControlsSettingsGet = false;
        com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMyControlsSettings
                        viewModelShowMyControlsSettings = viewModel.getShowMyControlsSettings();
                    }
                    updateRegistration(0, viewModelShowMyControlsSettings);


                    // Stays false if the view model or its flag is null. Example: a true flag
                    // gives View.VISIBLE, while a null view model gives View.GONE.
                    if (viewModelShowMyControlsSettings != null) {
                        // read viewModel.showMyControlsSettings.get()
                        viewModelShowMyControlsSettingsGet = viewModelShowMyControlsSettings.get();
                    }
                // Records which branch of the ternary below was taken, setting 0x20 for true and
                // 0x10 for false in the local flags. mDirtyFlags itself is not touched.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowMyControlsSettingsGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showMyControlsSettings.get() ? View.VISIBLE : View.GONE
                    viewModelShowMyControlsSettingsViewVISIBLEViewGONE = ((viewModelShowMyControlsSettingsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        // Listeners are attached only on full invalidation. The toolbar helper receives
        // mCallback243 for its navigation icon.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback244);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback243);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(viewModelShowMyControlsSettingsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Same adapter call as the bottom sheet's list, here on the menu RecyclerView. Nulls
            // are passed through when there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myControlsMenuRecyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }

    /**
     * Source 1 is the toolbar navigation listener and calls closeScreen. Source 2 is the settings
     * image and calls openSettings. Either does nothing without a view model, and any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel
                com.britetix.moments.ui.mycontrols.MyControlsMenuViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.openSettings();
                }
                break;
            }
        }
    }
}
