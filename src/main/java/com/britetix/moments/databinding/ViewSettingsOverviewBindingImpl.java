/*
 * Binds a settings overview view model to a coordinator layout holding a recycler view, a
 * collapsing toolbar layout and a toolbar. The title field and the items list are registered under
 * local ids 0 and 1; a change to either, a new view model (0x4) or a full invalidation (0x8) sets
 * bits in mDirtyFlags. executeBindings re-reads and applies only the affected parts, while fonts
 * and the navigation click handler depend only on 0x8 and so are set on the first bind and after
 * invalidateAll. A toolbar navigation click arrives at _internalCallbackOnClick and asks the
 * current view model to close the screen.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public class ViewSettingsOverviewBindingImpl extends ViewSettingsOverviewBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds only views that carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ViewSettingsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, for the root, recycler view, collapsing toolbar and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSettingsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the title observable and the items list.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.Toolbar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback3, because the first bind hands that listener to
        // the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in the 0xd, 0xe and 0x8 masks, so it alone reruns every block.
                mDirtyFlags = 0x8L;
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
        // 3 is the viewModel variable id; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new model refreshes the title and
            // the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title field and 1 the items list; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1, refreshing the toolbar title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        // Bit 0x2 reruns the list block, so the adapter is given the current items and item
        // binding again.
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
        // Snapshot-and-clear under the lock, so changes made during the writes below trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelTitleGet = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = title (0x1) | viewModel (0x4) | invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // A null title drops any registration left from a previous model.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0xe = items (0x2) | 0x4 | 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Only the list is observed; itemBinding is read on each pass through this
                    // block but a change to it alone does not trigger one.
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The null adapter, item ids, view holder factory and final argument leave those
            // choices to setAdapter; a null model passes a null item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
        // Runs only on full invalidation, because the fonts and click listener do not depend on
        // the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView2, R.font.gn_elliot_web_regular);
            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView2, R.font.gn_elliot_web_light);
            // mCallback3 calls _internalCallbackOnClick with source id 1 when the navigation icon
            // is tapped.
            com.britetix.moments.ui.moments.bindings.ToolbarBindings.bindOnNavigationIconClicked(this.mboundView3, mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the title's current value, or null when the model or field is null.
            com.britetix.moments.ui.moments.bindings.ToolbarBindings.bindOnTitle(this.mboundView3, viewModelTitleGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewViewModel viewModel = mViewModel;



        // The check uses the local copy, so a model cleared by setViewModel cannot change between
        // the test and the call; a null model makes the tap do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The same handler serves every source id, since only the navigation icon uses it.
            viewModel.closeScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
