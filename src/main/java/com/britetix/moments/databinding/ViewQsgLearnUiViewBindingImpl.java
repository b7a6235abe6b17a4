/*
 * Fills the header text of the view_qsg_learn_ui_view layout from the QsgLearnUIViewViewModel's
 * getExploreHeadsetText. The constructor maps five views, stores the root and the unlabelled text
 * view, and invalidates. setViewModel marks a bit and requests a rebind, and executeBindings then
 * writes the text. No observables are registered, so the text refreshes only when setViewModel or
 * invalidateAll is called, not when the view model's own state changes.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewQsgLearnUiViewBindingImpl extends ViewQsgLearnUiViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the guideline and header ids to slots 2, 3 and 4. Slot 0 is the root and slot 1 is
        // the text view that receives the bound text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheetGuideLeft, 2);
        sViewsWithIds.put(R.id.sheetGuideRight, 3);
        sViewsWithIds.put(R.id.header, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewQsgLearnUiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewQsgLearnUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, as the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.quickstartguide.QsgLearnUIViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.quickstartguide.QsgLearnUIViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is registered through updateRegistration, so no observable
        // can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setViewModel call made during this pass
            // mark a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.quickstartguide.QsgLearnUIViewViewModel viewModel = mViewModel;
        java.lang.String viewModelExploreHeadsetText = null;

        // 0x3 covers both bits, so either a new view model or an invalidation re-reads the text.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                        // read viewModel.getExploreHeadsetText()
                        viewModelExploreHeadsetText = viewModel.getExploreHeadsetText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the text stays null and is written as such, which clears any
            // earlier text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelExploreHeadsetText);
        }
    }

}
