/*
 * Binds one soundscape option row to a SoundscapeSelectionItemViewModel: a text view shows the
 * model's text, an image appears only while the model's selected flag is true, and a tap anywhere
 * on the row calls the model's onClick. The setter and the observed selected flag set bits in
 * mDirtyFlags, and executeBindings takes and clears them and updates only the affected views. Bit
 * 0x1 marks a selection change, 0x2 a new model and 0x4 a full invalidation that also attaches the
 * row's click listener.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.home.GenericItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemSoundscapeSelectionBindingImpl extends ItemSoundscapeSelectionBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final View.OnClickListener mCallback245;
    private long mDirtyFlags = -1L;

    public ItemSoundscapeSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSoundscapeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the selected ObservableBoolean registered as slot
        // 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 reaches all three update blocks, because 0x4 passes the 0x4, 0x6 and 0x7
            // checks.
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
        // 4 is the binding id of viewModel
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.soundscape.items.SoundscapeSelectionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.momentspage.widgets.soundscape.items.SoundscapeSelectionItemViewModel ViewModel) {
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
            case 0:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only field id 0, the id an ObservableBoolean reports when it changes, marks the selected
        // bit for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.momentspage.widgets.soundscape.items.SoundscapeSelectionItemViewModel ViewModel = mViewModel;
        boolean viewModelSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        java.lang.String viewModelText = null;
        int viewModelSelectedBooleanShowView0View8 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // The text is reread only for a new model or an invalidation; a selection toggle
                // alone gives 0x1, and 0x1 & 0x6 = 0.
                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                    // read ViewModel.text
                    viewModelText = ViewModel.getText();
                }
                if (ViewModel != null) {
                    // read ViewModel.selected
                    viewModelSelected = ViewModel.getSelected();
                }
                // Moves the observable registration to the current selected flag, or drops it when
                // there is none, so only the current model's toggles trigger rebinds.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read ViewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // mboundView2 is shown only while selected
                viewModelSelectedBooleanShowView0View8 = ((viewModelSelectedGet) ? ((android.view.View.VISIBLE)) : ((android.view.View.GONE)));
        }

        // The whole row, mboundView0, gets the listener once, on invalidation; the listener object
        // never changes afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback245);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
        }
        // Runs for any change bit, since the image's visibility depends on the selection.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectedBooleanShowView0View8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Holding the model in a GenericItemViewModel local means onClick is called through that
        // type.
        GenericItemViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            // Called only when a model is set; taps before that are ignored.
            ViewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
