/*
 * Binds the logcat screen to a LogcatViewModel: the model's item list feeds the recycler view's
 * adapter, the toolbar's navigation icon closes the screen and the button clears the cache.
 * executeBindings is driven by three dirty bits. 0x1 means the observed items list changed, 0x2
 * means a new model was set, and 0x4 is a full invalidation that also attaches the two click
 * listeners. The items list is the only observed local field (slot 0); its notifications come
 * through onFieldChange, set 0x1 and schedule a pass that calls setAdapter again. Both click
 * callbacks read mViewModel at click time.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.debug.logcat.LogcatViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewLogcatBindingImpl extends ViewLogcatBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, because every bound view is found through a binding tag, and the
        // constructor clears those tags.
        sViewsWithIds = null;
    }
    private final CenteredTitleToolbar mboundView1;
    private final MaterialButton mboundView3;
    private final View.OnClickListener mCallback207;
    private final View.OnClickListener mCallback208;

    public ViewLogcatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root layout is 0, the toolbar 1, the recycler view 2 and the button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLogcatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, used for observing the items list.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.licensesListLayout.setTag(null);
        this.logFilesListView.setTag(null);
        this.mboundView1 = (CenteredTitleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        mCallback207 = new OnClickListener(this, 1);
        mCallback208 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but the 0x7 test in executeBindings also matches it, so the
                // first pass sets the adapter and attaches the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setViewModel((LogcatViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(LogcatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 only redoes the adapter branch; the click listeners stay attached from the 0x4
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems
, int fieldId) {
        // fieldId 0 reports a change to the whole list; any other id returns false and causes no
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemsItemValue = null;
        LogcatViewModel viewModel = mViewModel;

        // Any of the three bits rebuilds the adapter. For example, a list change alone gives 0x1,
        // and 0x1 & 0x7 is not 0, so setAdapter runs again with the current itemBinding and list.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, both values stay null and are passed on as null.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemsItemValue = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Moves observation slot 0 to the current list, or releases it when the list is null,
            // so a replaced list stops triggering rebinds and the new one starts.
            updateRegistration(0, viewModelItems);

            if ((dirtyFlags & 0x7L) != 0) {
                BindingRecyclerViewAdapters.setAdapter(this.logFilesListView, viewModelItemsItemValue, viewModelItems, null, null, null, null);
            }
        }
        // The listeners are attached only on a full invalidation, because they read the model at
        // click time instead of capturing it.
        if ((dirtyFlags & 0x4L) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, mCallback207);
            this.mboundView3.setOnClickListener(mCallback208);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // 1 is the toolbar's navigation icon and 2 is the button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                LogcatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel
                LogcatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClearCacheClicked();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
