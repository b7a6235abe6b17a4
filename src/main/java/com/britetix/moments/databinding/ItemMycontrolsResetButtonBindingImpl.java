/*
 * Binds the reset button row: the Button shows the view model's text resource, is hidden while the
 * view model's hideButton ObservableBoolean is true, and sends clicks to onClicked. Three dirty
 * bits drive executeBindings: 0x1 for a change of hideButton, 0x2 for a new view model and 0x4 for
 * full invalidation. Each pass re-registers hideButton in observer slot 0, so a later set on it
 * calls onFieldChange, which sets 0x1 and asks for a rebind that updates only visibility. The
 * listener is attached on the first pass and reads mViewModel when a tap happens.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ItemMycontrolsResetButtonBindingImpl extends ItemMycontrolsResetButtonBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback231;

    public ItemMycontrolsResetButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the Button exposed as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMycontrolsResetButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, index 0, is reserved for the hideButton observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback231 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "rebind everything" and is the only bit that attaches the
                // click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the text again and re-register hideButton from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateRegistration(0, ...) below; other slots report
                // no change.
                return onChangeViewModelHideButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHideButton(androidx.databinding.ObservableBoolean ViewModelHideButton, int fieldId) {
        // ObservableBoolean reports changes of its own value with field id 0; any other id is
        // ignored and returns false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the visibility part of executeBindings needs this bit; text and
                    // listener masks leave it out.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelTitle = 0;
        androidx.databinding.ObservableBoolean viewModelHideButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton1 = false;

        // Any of the three bits leads here; the hidden flag is re-read on each pass because
        // visibility depends on all three.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // Skipped when only 0x1 is set: a hideButton toggle alone does not read the
                    // text again.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.text
                        viewModelTitle = viewModel.getText();
                    }
                    // read viewModel.hideButton
                    viewModelHideButton = viewModel.getHideButton();
                }
                // Runs even when viewModel is null, which passes null and drops any earlier
                // observable from slot 0, so a previous model's hideButton stops triggering
                // rebinds.
                updateRegistration(0, viewModelHideButton);


                if (viewModelHideButton != null) {
                    // read viewModel.hideButton.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton = viewModelHideButton.get();
                }
            // read !ViewModelHideButton.get()
            androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback231);
        }
        // Example: flags 0x1 after a hideButton change give 0x1 & 0x6 == 0, so the text stays as
        // it was and only bindVisible runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // The int overload of setText treats viewModelTitle as a string resource id.
            this.title.setText(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.title, androidxDatabindingViewDataBindingSafeUnboxViewModelHideButton1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a tap on the button does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
