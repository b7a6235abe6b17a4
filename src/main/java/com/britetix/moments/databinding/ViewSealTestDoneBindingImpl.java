/*
 * Fills the seal-test completion layout. On the first pass it starts staggered fade-ins on three
 * rows of icons and text and hooks the done button to the view model. The binding watches no
 * observables, so the only view work happens when invalidateAll's bit is set; setting a view model
 * flags a separate bit that no branch of executeBindings tests. The single click listener calls
 * onDoneButtonClicked on whichever view model is current at click time, and drops the click when
 * none is set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewSealTestDoneBindingImpl extends ViewSealTestDoneBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view, title and subtitle are not touched in executeBindings and are found by
        // id into slots 11 to 13. Slots 0 to 10 are found by tag, which is why only those views
        // have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sealTestDoneScrollview, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.subTitle, 13);
    }
    /**
     * Built with source id 1. Since it is the only listener, _internalCallbackOnClick does not
     * look at sourceId.
     */
    private final android.view.View.OnClickListener doneClickListener;

    public ViewSealTestDoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the total number of views, filling slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewSealTestDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.ANCImageView.setTag(null);
        this.ANCText.setTag(null);
        this.audioExperienceText.setTag(null);
        this.audioIconImageView.setTag(null);
        this.check1ImageView.setTag(null);
        this.check2ImageView.setTag(null);
        this.check3ImageView.setTag(null);
        this.deepBaseImageView.setTag(null);
        this.deepBaseImageViewText.setTag(null);
        this.doneButton.setTag(null);
        this.sealTestIntroLayout.setTag(null);
        setRootTag(root);
        // listeners
        doneClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so this bit is what runs the fade-ins and
                // the listener setup.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded but never tested in executeBindings. A new view model therefore
            // changes only which object later clicks reach, and the views are not refreshed.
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
            // Snapshot and clear under the lock, so a flag set during the pass leads to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The second argument steps by 800 across the rows: the audio icon, its text and the
            // first check get 800; the ANC image, its text and the second check get 1600; the
            // deep-base image, its text and the third check get 2400.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.ANCImageView, 1600L);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.ANCText, 1600L);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.audioExperienceText, 800L);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.audioIconImageView, 800L);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.check1ImageView, 800L);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.check2ImageView, 1600L);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.check3ImageView, 2400L);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.deepBaseImageView, 2400L);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.deepBaseImageViewText, 2400L);
            this.doneButton.setOnClickListener(this.doneClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.sealtest.pages.SealTestDoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Read once into a local so the null check and the call see the same object, even if
        // setViewModel runs on another thread.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDoneButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
