/*
 * Keeps the RecyclerView's adapter, item binding and items in step with the view model, and routes
 * the toolbar's navigation-icon click to viewModel.closeScreen(). Setters and list changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and reapplies only what they cover. Bit 0x1 is the items list, 0x2 the view model, and
 * 0x4 the full refresh set by invalidateAll. The constructor wires the views and the click
 * callback before invalidateAll schedules the first pass.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.headset.PersonalizeHeadsetViewModel;

import androidx.databinding.DataBindingComponent;

public class LayoutPersonalizeHeadsetBindingImpl extends LayoutPersonalizeHeadsetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, which _internalCallbackOnClick receives on
     * each click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public LayoutPersonalizeHeadsetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 3-slot array: 0 the ConstraintLayout, 1
        // the toolbar and 2 the RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPersonalizeHeadsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only viewModel.items is observed, under local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views are captured; setRootTag then associates the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 1);
        // Comes after every field is set, because the pass it schedules reads recyclerView,
        // toolbar and mCallback76.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4 alone still passes the 0x7 mask, so everything is
                // rebound, and it is the only bit that attaches the toolbar listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; this layout has no included bindings to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.headset.PersonalizeHeadsetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalizeHeadsetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from clean flags this gives 0x2. 0x2 & 0x7 is nonzero, so the adapter is
            // rebound, but 0x2 & 0x4 is 0, so the toolbar listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the items list registered in executeBindings; changes on any other id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
        // Only field id 0 marks the items bit; returning true tells the base class to schedule a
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
            // Copying and zeroing inside one lock means a flag set during this pass leads to
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter<com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel> androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding unnamedItemBindingValueViewModelItemBinding = null;
        com.britetix.moments.ui.headset.PersonalizeHeadsetViewModel ViewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves adapter, item binding and items null, and they are still
                // passed on below, so the RecyclerView is rebound with nothing.
                if (ViewModel != null) {
                    // read ViewModel.adapter
                    androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter = ViewModel.getAdapter();
                    // read ViewModel.itemBinding
                    unnamedItemBindingValueViewModelItemBinding = ViewModel.getItemBinding();
                    // read ViewModel.items
                    ViewModelItems = ViewModel.getItems();
                }
                // Moves the list listener from the previous list to the current one, or drops it
                // on null, so only the model's current list can set 0x1.
                updateRegistration(0, ViewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; the three trailing nulls leave the library's
            // remaining optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, unnamedItemBindingValueViewModelItemBinding, ViewModelItems, androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on 0x4, since the listener object never changes after construction.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.headset.PersonalizeHeadsetViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a click before a model is set, or after it is set
        // to null, does nothing; there is one source, so sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.closeScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
