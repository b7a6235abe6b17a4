/*
 * Binds a GenericItemViewModel to one preset row. The row has a sized and tinted icon, a title
 * whose colour follows the enabled flag, and a trailing image and progress bar whose visibility
 * follows the loading and navigationHidden flags. A click anywhere on the row is forwarded to
 * onClicked. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and, when either is set, recomputes every derived value and pushes it
 * to the views; it attaches the click listener only when 0x2 is set. Colours and sizes are
 * resolved from resources again on each such pass.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ItemPresetBindingImpl extends ItemPresetBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Locates imageLayout and navigationIcon by id into slots 5 and 6; both are only exposed
        // to callers and get no bound values.
        sViewsWithIds.put(R.id.imageLayout, 5);
        sViewsWithIds.put(R.id.navigationIcon, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback92;

    public ItemPresetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects seven slots, 0 to 6: slot 1 is the icon, 2 the title, 3 the trailing image and
        // 4 the progress bar, all cast by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        // Sets the dirty bits to 0x2, replacing the all-ones start value, so the first pass binds
        // both the values and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment because 0x2 already satisfies both the 0x3 value mask
                // and the listener check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setViewModel or invalidateAll call until the next
            // executeBindings consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so the view model's properties are not observed.
        // Views pick up new values only on a pass where 0x1 or 0x2 is set.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and it must be a GenericItemViewModel or the
        // cast throws. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.GenericItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.devicepage.GenericItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the listener is still attached if invalidateAll ran
            // first.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits set by another thread during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelLoading = false;
        int mboundView4AndroidViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIcon = null;
        boolean viewModelNavigationHidden1 = false;
        java.lang.String viewModelText = null;
        boolean viewModelEnabled = false;
        int mboundView3AndroidViewVISIBLEViewGONE = 0;
        boolean viewModelBigIcon = false;
        float mboundView1AndroidDimenBigListImageSizeViewModelBigIconMboundView1ResourcesGetDimensionR = 0.0f;
        int titleAndroidColorGreyLighterTitleAndroidColorTextDisabled = 0;
        int mboundView3AndroidColorTextDefaultMboundView3AndroidColorTextDisabled = 0;
        int mboundView1AndroidViewVISIBLEViewGONE = 0;
        boolean viewModelIconJavaLangObjectNull = false;
        // Reads the field once, so every getter and derived value below comes from the same view
        // model.
        com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;
        int viewModelBigIconMboundView1AndroidColorTextDefaultMboundView1AndroidColorBritetixYell = 0;



        // Every read and every derived colour, size and visibility in this block runs only when
        // 0x1 or 0x2 is set. Otherwise the views keep what the previous pass gave them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model: progress GONE, icon GONE, arrow VISIBLE, default icon size
                // with britetix_yellow tint, and both title and arrow in text_disabled colour.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.navigationHidden
                    viewModelNavigationHidden1 = viewModel.getNavigationHidden();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.bigIcon
                    viewModelBigIcon = viewModel.getBigIcon();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBigIcon) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNavigationHidden1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x2008L;
                }
                else {
                        dirtyFlags |= 0x1004L;
                }
            }


            // read viewModel.loading ? View.VISIBLE : View.GONE
            mboundView4AndroidViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.bigIcon ? getColorFromResource(mboundView1, R.color.text_default) : getColorFromResource(mboundView1, R.color.britetix_yellow)
            viewModelBigIconMboundView1AndroidColorTextDefaultMboundView1AndroidColorBritetixYell = ((viewModelBigIcon) ? (getColorFromResource(mboundView1, R.color.text_default)) : (getColorFromResource(mboundView1, R.color.britetix_yellow)));
            // read viewModel.bigIcon ? @dimen/big_list_image_size : @dimen/default_list_image_size
            mboundView1AndroidDimenBigListImageSizeViewModelBigIconMboundView1ResourcesGetDimensionR = ((viewModelBigIcon) ? (mboundView1.getResources().getDimension(R.dimen.big_list_image_size)) : (mboundView1.getResources().getDimension(R.dimen.default_list_image_size)));

            // read viewModel.icon == null
            viewModelIconJavaLangObjectNull = (viewModelIcon) == (null);
            // read viewModel.enabled ? getColorFromResource(title, R.color.grey_lighter) : getColorFromResource(title, R.color.text_disabled)
            titleAndroidColorGreyLighterTitleAndroidColorTextDisabled = ((viewModelEnabled) ? (getColorFromResource(title, R.color.grey_lighter)) : (getColorFromResource(title, R.color.text_disabled)));
            // read viewModel.enabled ? getColorFromResource(mboundView3, R.color.text_default) : getColorFromResource(mboundView3, R.color.text_disabled)
            mboundView3AndroidColorTextDefaultMboundView3AndroidColorTextDisabled = ((viewModelEnabled) ? (getColorFromResource(mboundView3, R.color.text_default)) : (getColorFromResource(mboundView3, R.color.text_disabled)));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read viewModel.icon == null ? View.GONE : View.VISIBLE
            mboundView1AndroidViewVISIBLEViewGONE = ((viewModelIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The trailing image is hidden when either navigationHidden or loading is true. Example:
        // navigationHidden false and loading true gives the progress bar VISIBLE and the trailing
        // image GONE, while both false gives the progress bar GONE and the trailing image VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if(viewModelNavigationHidden1 || viewModelLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read viewModel.navigationHidden || viewModel.loading ? View.GONE : View.VISIBLE
                mboundView3AndroidViewVISIBLEViewGONE = ((viewModelNavigationHidden1 || viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The width is a float pixel size read from a dimension resource: big_list_image_size
            // when bigIcon is true, otherwise default_list_image_size.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.setLayoutWidth(this.mboundView1, mboundView1AndroidDimenBigListImageSizeViewModelBigIconMboundView1ResourcesGetDimensionR);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIcon);
            // Big icons are tinted text_default, normal icons britetix_yellow.
            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.mboundView1, viewModelBigIconMboundView1AndroidColorTextDefaultMboundView1AndroidColorBritetixYell);
            // The icon is GONE whenever getIcon returns null, whatever bigIcon is; the width,
            // drawable and tint are still applied to it.
            this.mboundView1.setVisibility(mboundView1AndroidViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(mboundView3AndroidViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView4AndroidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, viewModelText);
            // An enabled title uses grey_lighter and a disabled one uses text_disabled.
            this.title.setTextColor(titleAndroidColorGreyLighterTitleAndroidColorTextDisabled);
            // The trailing image's tint, text_default when enabled and text_disabled when not, is
            // set only on build SDK 21 and above. On older versions this pass leaves its tint
            // unchanged.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(mboundView3AndroidColorTextDefaultMboundView3AndroidColorTextDisabled));
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation, and to the row's root LinearLayout, so the
            // whole row takes clicks; the callback reads mViewModel at click time.
            this.mboundView0.setOnClickListener(mCallback92);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
