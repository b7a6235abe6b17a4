/*
 * Connects the view_ff_anc_add_anc views to an add-personalized view model. The title text follows
 * an observable field on the view model, and two buttons forward clicks back to it. Dirty bits
 * record what needs rebinding: 0x1 for the title field, 0x2 for a new view model and 0x4 for a
 * full invalidation. executeBindings clears the bits, updates the title, and attaches the click
 * listeners only on full invalidation. Clicks come back through _internalCallbackOnClick with a
 * source id that picks the view model method.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewFfAncAddAncBindingImpl extends ViewFfAncAddAncBinding implements OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The scroll view and image view have ids but no bindings, and this table gives them slots
        // 4 and 5 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ffANCScrollView, 4);
        sViewsWithIds.put(R.id.imageview, 5);
    }
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback65;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ViewFfAncAddAncBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots are used: root layout 0, title 1, add button 2, not-now button 3, then the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFfAncAddAncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.addANCLayout.setTag(null);
        this.addPersonalizedANCButton.setTag(null);
        this.notNowButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the highest bit used, so every mask check in executeBindings passes on
                // the next pass.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled. Other ids return false without touching the binding.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of id 4, the same id setVariable accepts, then schedules a rebind for
        // bit 0x2.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model's title field, registered in executeBindings.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty. Any other id is ignored and returns false.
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
        // The flags are read and cleared together under the lock, so a change arriving mid-pass
        // sets a new bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel viewModel = mViewModel;
        com.britetix.moments.ui.home.discoverpage.StringWrapper viewModelTitleGet = null;
        androidx.databinding.ObservableField<? extends com.britetix.moments.ui.home.discoverpage.StringWrapper> viewModelTitle = null;

        // Mask 0x7 covers a title change, a new view model and full invalidation. If the view
        // model or its title field is null, the bound text is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering null when there is no view model drops the old title subscription.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Listeners are attached once per full invalidation. A new view model (0x2) needs no
        // reattachment, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addPersonalizedANCButton.setOnClickListener(mCallback64);
            this.notNowButton.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.title, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks while no view model is set are dropped, and an unknown source id falls through
        // the switch and does nothing.
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.onAddPersonalizedANCButtonClicked();
                    break;
                }
                case 2: {
                    viewModel.onNotNowButtonClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
