/*
 * Connects the what-is-smart-sound layout to a WhatIsSmartSoundViewModel only through two click
 * handlers, not through displayed data. The constructor locates 15 views, builds both callbacks
 * and calls invalidateAll, so the first executeBindings attaches them to the FAQ button and the
 * toolbar's navigation icon. A click enters _internalCallbackOnClick with its callback's source id
 * and is forwarded to whichever view model is set at that moment. mDirtyFlags, always touched
 * under synchronized(this), records pending work, and only its 0x2 bit leads to any view change.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewWhatIsSmartSoundBindingImpl extends ViewWhatIsSmartSoundBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are located by id into fixed slots 3 to 14 of the
        // bindings array; slots 0 to 2 hold the root, toolbar and FAQ button, found by tag
        // instead.
        sViewsWithIds.put(R.id.pageGuideLeft, 3);
        sViewsWithIds.put(R.id.pageGuideRight, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.what_is_ss_title, 7);
        sViewsWithIds.put(R.id.what_is_ss_body, 8);
        sViewsWithIds.put(R.id.how_it_works_title, 9);
        sViewsWithIds.put(R.id.how_it_works_body, 10);
        sViewsWithIds.put(R.id.ss_future_title, 11);
        sViewsWithIds.put(R.id.ss_future_body, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.smartSoundDescriptionArrowIcon, 14);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ViewWhatIsSmartSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewWhatIsSmartSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0; each cast must match the view found at that
        // slot or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags these three views carried once they sit in the array; the root instead
        // gets this binding's tag through setRootTag.
        this.smartSoundFaqButton.setTag(null);
        this.toolbar.setTag(null);
        this.whatIsSmartSoundLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped; 0x2 is
                // the bit executeBindings needs to attach the listeners.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the same id setViewModel announces; any other id returns false and the value is
        // ignored.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundViewModel ViewModel) {
        // No view reads the view model; clicks read this field when they happen, so a new model
        // takes effect on the next click even before a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rewires the listeners: after setViewModel the snapshot is 0x1,
        // 0x1 & 0x2 is 0, and the attached callbacks stay.
        if ((dirtyFlags & 0x2L) != 0) {

            this.smartSoundFaqButton.setOnClickListener(mCallback52);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback51);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onUpClicked()
                    viewModel.onUpClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSmartSoundFaqClicked()
                    viewModel.onSmartSoundFaqClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
