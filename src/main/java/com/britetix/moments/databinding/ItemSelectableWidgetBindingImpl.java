/*
 * Binds a selectable widget row to a SelectableWidgetItemViewModel: the checkbox shows and reports
 * the checked state, a frame hosts the item's widget view model, and a down-touch on the image
 * asks the model to start a drag with the row's view holder. The setters mark bits in mDirtyFlags,
 * and executeBindings applies the model's values when bit 0x2 or the invalidation bit 0x4 is set.
 * The view holder is read only when the drag callback fires, so setting it changes no views. No
 * observable fields are registered, so changes inside the model reach the views only through a new
 * setViewModel call or invalidateAll.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.editwidgets.TouchBlockingFrameLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemSelectableWidgetBindingImpl extends ItemSelectableWidgetBinding implements com.britetix.moments.generated.callback.Function0.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private final TouchBlockingFrameLayout mboundView1;
    /**
     * Wraps this binding as a Function0 with source id 1; invoking it runs
     * _internalCallbackInvoke.
     */
    private final kotlin.jvm.functions.Function0<Boolean> mCallback250;
    /**
     * Cached click adapter, created on first use and reused on later passes with the latest view
     * model.
     */
    private OnClickListenerImpl mViewModelOnCheckboxClickedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemSelectableWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectableWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // handles no slot.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[3]
        );
        this.checkbox.setTag(null);
        this.imageview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TouchBlockingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback250 = new com.britetix.moments.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both the 0x6 and 0x4 checks in executeBindings, so the first pass
            // sets every view and the touch handler.
            mDirtyFlags = 4L;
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
        // 3 and 4 are the binding ids of viewHolder and viewModel
        if (3 == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        } else if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; the holder only matters when a drag callback
            // reads mViewHolder.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean viewModelChecked = false;
        com.britetix.moments.ui.util.viewmodels.WidgetViewModel viewModelWidgetViewModel = null;
        com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelOnCheckboxClickedAndroidViewViewOnClickListener = null;

        // Runs for a new model (0x2) or an invalidation (0x4), since 0x6 covers both bits.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.checked
                    viewModelChecked = ViewModel.getChecked();
                    // read ViewModel.widgetViewModel
                    viewModelWidgetViewModel = ViewModel.getWidgetViewModel();
                    // Reuses the single OnClickListenerImpl and points it at the current model
                    // instead of allocating a listener each pass.
                    viewModelOnCheckboxClickedAndroidViewViewOnClickListener = ((mViewModelOnCheckboxClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCheckboxClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCheckboxClickedAndroidViewViewOnClickListener).setValue(ViewModel);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelChecked);
            // With no view model the listener variable is still null here, which clears the
            // checkbox's click listener.
            this.checkbox.setOnClickListener(viewModelOnCheckboxClickedAndroidViewViewOnClickListener);
            FrameLayoutBindings.bindWidgetViewModel(this.mboundView1, viewModelWidgetViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Adapts the Boolean-returning callback to a Unit-returning lambda; the Boolean result
            // of the drag request is discarded here.
            ImageViewBindings.bindOnDownTouchEvent(this.imageview, () -> { mCallback250.invoke(); return kotlin.Unit.INSTANCE; });
        }
    }
    // callback impls
    @Override
    public final java.lang.Boolean _internalCallbackInvoke(int sourceId ) {
        // Both fields are read at touch time, so the drag uses whatever model and holder are set
        // at that moment.
        com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel ViewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder = mViewHolder;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel.onStartDrag(ViewHolder)
        boolean ViewModelOnStartDragViewHolder = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModelOnStartDragViewHolder = ViewModel.onStartDrag(ViewHolder);
        }
        // Returns false when no view model is set, otherwise the model's answer to the drag
        // request.
        return ViewModelOnStartDragViewHolder;
    }
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that receives checkbox clicks; it is replaced on each binding pass that has a
     * model.
     */
    private com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel value;

    public OnClickListenerImpl setValue(com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel value) {
        this.value = value;
        // Returns null for a null model, so the caller attaches no listener rather than one with
        // nothing to call.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the model's onCheckboxClicked.
        this.value.onCheckboxClicked(arg0); 

    }
}
}
