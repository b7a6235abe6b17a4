/*
 * Keeps one list row in step with its view model: a title, a description, an icon tinted by
 * selection state, and a progress bar shown while loading. setViewModel and the loading observable
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those
 * bits under the lock, then refreshes only the views whose bits were set. Taps on the inner
 * ConstraintLayout come back through _internalCallbackOnClick, which passes them to the view
 * model's onClicked.
 */
package com.britetix.moments.databinding;

import android.view.View;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

public class ItemMyControlActionButtonSubtitleBindingImpl extends ItemMyControlActionButtonSubtitleBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: viewModel.loading, bit 1: viewModel, bit 2: click listener
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress bar at index 5; its visibility is the only thing the loading bit drives.
     */
    private final android.widget.ProgressBar mboundView5;
    /**
     * Single click callback, built once in the constructor with source id 1 and attached to
     * mboundView1 during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback96;

    public ItemMyControlActionButtonSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the six tagged views of the layout into an array indexed 0 to 5,
        // which the private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyControlActionButtonSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 later holds the view model's loading
        // ObservableBoolean. Indices 2, 4 and 3 become image, text and title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate each view are cleared once the views are held in fields.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback96 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Replaces the starting -1 with the full-invalidation bit, so the first pass fills every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bit left by the constructor's
            // invalidateAll before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls inside the 0x7, 0x6 and 0x4 masks, so a full invalidation reruns
                // every block of executeBindings.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 passes the 0x7 and 0x6 masks but not 0x4, so a new model refreshes the loading
            // registration, texts, colours and icon while the click listener stays as attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading ObservableBoolean registered in executeBindings; the
        // constructor declared one slot, so no other id can arrive.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a change with field id 0 sets bit 0; returning true lets the base class schedule a
        // rebind, and false drops the event.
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
            // Reading and clearing the flags under the same lock the setters use means a change
            // arriving during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDescription = 0;
        boolean viewModelLoading = false;
        boolean viewModelSelected = false;
        int viewModelIcon = 0;
        com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel viewModel = mViewModel;
        int viewModelTitle = 0;
        androidx.databinding.ObservableBoolean viewModelLoadingGet = null;
        int viewModelLoadingVisibility = 0;
        int viewModelTitleTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault = 0;
        int viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight = 0;
        int viewModelSelectedTextAndroidColorBritetixYellowTextAndroidColorTextDefault = 0;

        // Example: a loading toggle sets only 0x1, so this block runs but the 0x6 block does not,
        // and the progress bar is the only view touched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingGet = viewModel.getLoading();
                }
                // Re-registers slot 0 against the current model's loading observable, or null when
                // there is no model, so later changes arrive through onFieldChange as local field
                // 0.
                updateRegistration(0, viewModelLoadingGet);


                // With no model or no observable, loading stays false and the progress bar ends up
                // GONE.
                if (viewModelLoadingGet != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoadingGet.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // the progress bar is only shown while loading
                viewModelLoadingVisibility = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a new model (bit 1) or a full invalidation (bit 2); with a null model, selected
        // is false and title, description and icon stay 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x450L;
                }
                else {
                        dirtyFlags |= 0x228L;
                }
            }


                // read viewModel.selected ? @color/britetix_yellow : @color/text_default
                viewModelTitleTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault = ((viewModelSelected) ? (getColorFromResource(title, R.color.britetix_yellow)) : (getColorFromResource(title, R.color.text_default)));
                // read viewModel.selected ? @color/britetix_yellow : @color/light
                viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight = ((viewModelSelected) ? (getColorFromResource(image, R.color.britetix_yellow)) : (getColorFromResource(image, R.color.light)));
                // read viewModel.selected ? @color/britetix_yellow : @color/text_default
                viewModelSelectedTextAndroidColorBritetixYellowTextAndroidColorTextDefault = ((viewModelSelected) ? (getColorFromResource(text, R.color.britetix_yellow)) : (getColorFromResource(text, R.color.text_default)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView5.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setImageTintList exists only from API 21, so on older builds the icon keeps its own
            // colour while the other views still update.
            if (getBuildSdkInt() >= 21) {
                this.image.setImageTintList(Converters.convertColorToColorStateList(viewModelSelectedImageAndroidColorBritetixYellowImageAndroidColorLight));
            }
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImage(this.image, viewModelIcon);
            // description and title are ints passed to setText(int), which treats them as string
            // resource ids; their colours come from the selected state worked out above.
            this.text.setText(viewModelDescription);
            this.text.setTextColor(viewModelSelectedTextAndroidColorBritetixYellowTextAndroidColorTextDefault);
            this.title.setText(viewModelTitle);
            this.title.setTextColor(viewModelTitleTitleAndroidColorBritetixYellowTitleAndroidColorTextDefault);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 2 attaches the listener, so this happens on the first pass and on
            // invalidateAll but not on each model change; the callback reads mViewModel at tap
            // time, so a later model still receives clicks.
            this.mboundView1.setOnClickListener(mCallback96);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at the moment of the tap; with no model bound, the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClicked();
        }
    }
}
