/*
 * Binds the locked variant of the my-controls bottom sheet to a
 * MyControlsLockedBottomSheetViewModel: sheet title, info text, button label and visibility, and
 * an icon resource id. Each of the five observable fields owns one dirty bit. A new view model and
 * a full invalidation own two more. executeBindings reads and pushes only the values whose bits
 * are set. A single click listener on the button calls back into this class, which forwards the
 * click to the view model current at that moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.ViewBindings;

import androidx.databinding.DataBindingComponent;

public class ViewMyControlsLockedBottomSheetBindingImpl extends ViewMyControlsLockedBottomSheetBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the drag handle is listed, at slot 5. It is looked up but never bound to data.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback62;

    /**
     * Bits: 0x1 sheet title, 0x2 info title, 0x4 show-button flag, 0x8 button text, 0x10 icon,
     * 0x20 new view model, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ViewMyControlsLockedBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, image 1, sheet title 2, info text 3, button 4, drag handle 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewMyControlsLockedBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Five local observable slots, 0 to 4, in the order of the onFieldChange cases.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.lockedBottomSheetButton.setTag(null);
        this.lockedImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sheetTitle.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Setting 0x40 makes the first pass bind all five values and attach the click listener.
        // That listener carries source id 1, which is the id _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings and is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x40L;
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
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in all five value masks but not in the listener check. The listener reads
            // mViewModel at click time, so it need not be re-attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSheetTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelInfoTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShowButton((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSheetTitle(ObservableField ViewModelSheetTitle, int fieldId) {
        // Only field id 0, a whole-value change, counts. Each of these five handlers sets its own
        // bit and returns true so that a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoTitle(ObservableField ViewModelInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapped out under the same lock the setters use, so a change landing during this
            // pass leaves fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSheetTitleGet = null;
        ObservableField viewModelInfoTitle = null;
        java.lang.Integer viewModelIconGet = null;
        java.lang.String viewModelButtonTextGet = null;
        ObservableField viewModelSheetTitle = null;
        boolean viewModelShowButtonGet = false;
        java.lang.String viewModelInfoTitleGet = null;
        ObservableBoolean viewModelShowButton = null;
        ObservableField viewModelButtonText = null;
        ObservableField viewModelIcon = null;
        int viewModelIconGetVmLockedImageViewAndroidDrawableNullableInt0 = 0;
        com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, so a call with no bits set touches nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each value has its own mask: its bit plus 0x20 and 0x40. Example: only the button
            // text changed, so the flags are 0x8. Then 0x8 & 0x68 is nonzero and every other mask
            // gives 0, so only the button label is reset.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sheetTitle
                        viewModelSheetTitle = viewModel.getSheetTitle();
                    }
                    updateRegistration(0, viewModelSheetTitle);


                    if (viewModelSheetTitle != null) {
                        // read viewModel.sheetTitle.get()
                        viewModelSheetTitleGet = (java.lang.String) viewModelSheetTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoTitle
                        viewModelInfoTitle = viewModel.getInfoTitle();
                    }
                    updateRegistration(1, viewModelInfoTitle);


                    if (viewModelInfoTitle != null) {
                        // read viewModel.infoTitle.get()
                        viewModelInfoTitleGet = (java.lang.String) viewModelInfoTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    updateRegistration(2, viewModelShowButton);


                    // Stays false when the view model or its field is null.
                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = (java.lang.String) viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(4, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = (java.lang.Integer) viewModelIcon.get();
                    }
                    // safeUnbox turns a null icon into 0, so bindImage always receives an int.
                    // With a null view model, the icon is 0 too.
                    viewModelIconGetVmLockedImageViewAndroidDrawableNullableInt0 = ViewDataBinding.safeUnbox(viewModelIconGet);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The button's visibility and its text come from separate bits, so changing one leaves
            // the other as it was.
            ViewBindings.setVisibility(this.lockedBottomSheetButton, viewModelShowButtonGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is set only on full invalidation.
            this.lockedBottomSheetButton.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockedBottomSheetButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindings.bindImage(this.lockedImageView, viewModelIconGetVmLockedImageViewAndroidDrawableNullableInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Null strings from a missing view model or field are passed straight to the text
            // setters here and below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sheetTitle, viewModelSheetTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelInfoTitleGet);
        }
    }

    /**
     * The only listener in this class has id 1, so the source id is not checked. The view model is
     * read at click time, and a click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.britetix.moments.ui.mycontrols.MyControlsLockedBottomSheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onButtonClicked();
        }
    }
}
