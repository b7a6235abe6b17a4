/*
 * Concrete binding that keeps the toolbar title and the RecyclerView's items in step with a
 * GlobalSettingsViewModel. Changes arrive three ways: setViewModel, invalidateAll, or change
 * callbacks from the observed title field and items list. Each of these only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, refreshes just the views whose inputs changed, and re-registers the observables it reads.
 * A tap on the toolbar's navigation icon reaches _internalCallbackOnClick, which calls closeScreen
 * on the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ViewGlobalSettingsBindingImpl extends ViewGlobalSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a title change, 0x2 an items-list change, 0x4 a new view model and 0x8 a full
     * invalidation. Starting at -1L leaves every bit set until invalidateAll in the constructor
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewGlobalSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the layout into an array indexed by tag: 0 is
        // the root, 1 the toolbar, 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewGlobalSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: local id 0 is the view model's title field and 1 its
        // items list, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        // The lookup tags are cleared once the views are resolved; setRootTag then links the root
        // view back to this binding.
        this.globalSettingsLayout.setTag(null);
        this.globalSettingsRecyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first binding pass; 0x8 alone is enough because every mask in executeBindings
        // includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id handled here for viewModel; any other id is reported as not set by
        // returning false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.GlobalSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.GlobalSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 makes the next pass reread title, items and item binding from the new model;
        // notifyPropertyChanged informs listeners of the bindable property.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        // fieldId 0 signals a change to the whole observable; returning true tells the base class
        // to schedule a rebind, which refreshes only the title because 0x1 falls in mask 0xd
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Same for the list: bit 0x2 falls only in mask 0xe, so just the adapter is rebound.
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
        // Copying then zeroing the flags under the lock means changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.globalsettings.GlobalSettingsViewModel ViewModel = mViewModel;
        ObservableField viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;

        // Example: a title-only change gives dirtyFlags 0x1; 0x1 & 0xd is nonzero so the title is
        // reread and set, while 0x1 & 0xe and 0x1 & 0x8 are zero, so the adapter and click
        // listener are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }
                // Runs even when viewModelTitle is null, so observation moves off the title field
                // of a previous view model.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.itemBinding
                    viewModelItemBinding = ViewModel.getItemBinding();
                    // read ViewModel.items
                    viewModelItems = ViewModel.getItems();
                }
                // With no view model, items and item binding stay null and go to the adapter
                // setter as such.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.globalSettingsRecyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The navigation-icon listener uses no view model data, so it is bound only on a full
            // invalidation.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    /**
     * sourceId is not checked because mCallback1, created with id 1, is the only listener here; a
     * null view model makes the tap do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.britetix.moments.ui.globalsettings.GlobalSettingsViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The view model was copied into a local above, so the null check and the call see the
        // same object even if setViewModel runs in between.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.closeScreen();
        }
    }
}
