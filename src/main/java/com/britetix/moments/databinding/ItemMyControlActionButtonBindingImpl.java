/*
 * Shows one action button: the view model's icon and title, both tinted britetix_yellow when
 * selected, and a progress bar that is visible while the loading flag is true. A click on the
 * inner layout calls the view model's onClicked. Only loading is observed, through slot 0;
 * selected, title and icon are plain values read when the view model is set or on a full refresh.
 * Dirty bit 0x1 is a loading change, 0x2 a new view model and 0x4 a full refresh, and
 * executeBindings clears them in one locked step before updating only the affected views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;

public class ItemMyControlActionButtonBindingImpl extends ItemMyControlActionButtonBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;

    public ItemMyControlActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyControlActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed field, viewModel.loading. bindings[2] and bindings[3] are the image and
        // title handed to the superclass, and index 4 is the progress bar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 passes every mask used in
                // executeBindings (0x7, 0x6, 0x4).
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
        // Id 4 is the only variable; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches 0x7 and 0x6, so the progress bar, icon, title and both colors
            // update, but the click listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0, the value change of an ObservableBoolean, counts. Bit 0x1 matches 0x7
        // but not 0x6, so only the progress bar is updated.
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
            // Reading and clearing together under the lock means a change during this pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = 0;
        com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonItemViewModel viewModel = mViewModel;
        boolean viewModelSelected = false;
        int viewModelTitle = 0;
        int viewModelSelectedTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault = 0;
        int viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoading1 = false;
        int viewModelIcon = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Watches the loading observable of the current view model so that later toggles
                // reach onChangeViewModelLoading.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoading1 = viewModelLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoading1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.loading ? View.VISIBLE : View.GONE
                mboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE = ((viewModelLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // Selected, title and icon are not observed, so changes to them show only after
            // setViewModel or invalidateAll. With a null view model, selected is false, so the
            // title gets text_default, the image gets light, and title and icon are both 0.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.selected ? com.britetix.moments.R.color.britetix_yellow : com.britetix.moments.R.color.text_default
                viewModelSelectedTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault = ((viewModelSelected) ? (getColorFromResource(title, R.color.britetix_yellow)) : (getColorFromResource(title, R.color.text_default)));
                // read viewModel.selected ? com.britetix.moments.R.color.britetix_yellow : com.britetix.moments.R.color.light
                viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight = ((viewModelSelected) ? (getColorFromResource(image, R.color.britetix_yellow)) : (getColorFromResource(image, R.color.light)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Tint lists need API 21, so on older versions the image keeps its previous tint while
            // the title color still changes.
            if(getBuildSdkInt() >= 21) {
                this.image.setImageTintList(Converters.convertColorToColorStateList(viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight));
            }
            ImageViewBindings.bindImage(this.image, viewModelIcon);
            this.title.setText(viewModelTitle);
            this.title.setTextColor(viewModelSelectedTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener reads mViewModel at click time, so a later view model needs no new
            // listener.
            this.mboundView1.setOnClickListener(mCallback166);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView4.setVisibility(mboundView4AndroidViewViewVISIBLEMboundView4AndroidViewViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonItemViewModel viewModel = mViewModel;



        // sourceId is not checked because only callback id 1 exists here; a click while no view
        // model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
