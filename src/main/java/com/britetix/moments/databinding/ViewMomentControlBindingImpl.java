/*
 * Keeps the moment control views in step with a MomentControlViewModel. Setting the model, or a
 * change in one of its three observables (showSaveButton, momentItems, showMomentsControl), sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the matching values and pushes them into the views. Clicks on the emulator button
 * and the save button arrive through _internalCallbackOnClick and are forwarded to whichever model
 * is set at that moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.bindings.ViewBindings;
import com.britetix.moments.ui.home.momentspage.contents.savemoment.MomentControlViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import androidx.databinding.DataBindingComponent;

public class ViewMomentControlBindingImpl extends ViewMomentControlBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final Button mboundView1;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Bit map: 0x1 showSaveButton, 0x2 momentItems, 0x4 showMomentsControl, 0x8 model replaced,
     * 0x10 full refresh. The constructor's invalidateAll overwrites the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only momentName is looked up by id, into slot 4 of the five-slot array built in the
        // constructor. mapBindings fills slots 0 to 3 without this table.
        sViewsWithIds.put(R.id.momentName, 4);
    }


    public ViewMomentControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewMomentControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. executeBindings registers showSaveButton,
        // momentItems and showMomentsControl in slots 0, 1 and 2, which must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.emulatorButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.momentControl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it makes every branch of executeBindings run.
                // That includes attaching the click listeners, which only this bit triggers.
                mDirtyFlags = 0x10L;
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
        // Id 4 is the viewModel variable. Any other id returns false, so the caller knows nothing
        // was set.
        if (4 == variableId) {
            setViewModel((MomentControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MomentControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches every value mask in executeBindings but not 0x10. A new model therefore
            // refreshes all values and observable slots, while the listeners stay attached as they
            // are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change needs a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSaveButton((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMomentItems((DiffObservableList) object, fieldId);
            case 2 :
                return onChangeViewModelShowMomentsControl((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowSaveButton(ObservableBoolean ViewModelShowSaveButton, int fieldId) {
        // Only fieldId 0 counts as a change. Any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMomentItems(DiffObservableList ViewModelMomentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMomentsControl(ObservableBoolean ViewModelShowMomentsControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowSaveButtonGet = false;
        DiffObservableList viewModelMomentItems = null;
        ItemBinding viewModelMomentItemBinding = null;
        boolean viewModelShowMomentsControlGet = false;
        ObservableBoolean viewModelShowSaveButton = null;
        ObservableBoolean viewModelShowMomentsControl = null;
        boolean viewModelShowDebugMenu = false;
        MomentControlViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the save button bit plus the model and full-refresh bits. For example, a
            // toggle of showSaveButton leaves only 0x1 set, which passes this test but fails 0x18,
            // 0x1a and 0x1c. Only the save button's visibility is then updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSaveButton
                        viewModelShowSaveButton = viewModel.getShowSaveButton();
                    }
                    // This runs even with a null model, so slot 0 always tracks the observable
                    // just read, and a missing model reads as false.
                    updateRegistration(0, viewModelShowSaveButton);


                    // read viewModel.showSaveButton.get()
                    viewModelShowSaveButtonGet = viewModelShowSaveButton != null ? viewModelShowSaveButton.get() : false;
            }
            // showDebugMenu has no observable slot. It is re-read only when the model is replaced
            // or on a full refresh, never on a later change inside the model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDebugMenu
                        viewModelShowDebugMenu = viewModel.getShowDebugMenu();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.momentItems
                        viewModelMomentItems = viewModel.getMomentItems();
                        // read viewModel.momentItemBinding
                        viewModelMomentItemBinding = viewModel.getMomentItemBinding();
                    }
                    // Only momentItems is observed. momentItemBinding is read alongside it but not
                    // registered, so it changes in the view only when this branch runs for another
                    // reason.
                    updateRegistration(1, viewModelMomentItems);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMomentsControl
                        viewModelShowMomentsControl = viewModel.getShowMomentsControl();
                    }
                    updateRegistration(2, viewModelShowMomentsControl);


                    // read viewModel.showMomentsControl.get()
                    viewModelShowMomentsControlGet = viewModelShowMomentsControl != null ? viewModelShowMomentsControl.get() : false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setVisibility(this.emulatorButton, viewModelShowDebugMenu);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh. The callbacks read mViewModel at
            // click time, so replacing the model needs no re-attach.
            this.emulatorButton.setOnClickListener(mCallback55);
            this.mboundView1.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ConstraintLayoutBindings.bindVisible(this.mboundView0, viewModelShowMomentsControlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.bindVisible(this.mboundView1, viewModelShowSaveButtonGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With a null model, both the item binding and the list passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.momentControl, viewModelMomentItemBinding, viewModelMomentItems, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read into a local once, so the null check and the call use the same object.
        // A click while no model is set is dropped.
        switch(sourceId) {
            case 2: {
                MomentControlViewModel viewModel = mViewModel;
                boolean viewModelIsNull0 = viewModel != null;
                if (viewModelIsNull0) {
                    viewModel.onEmulatedDeviceClicked();
                }
                break;
            }
            case 1: {
                MomentControlViewModel viewModel = mViewModel;
                boolean viewModelIsNull0 = viewModel != null;
                if (viewModelIsNull0) {
                    viewModel.saveMomentClicked();
                }
                break;
            }
        }
    }
}
