/*
 * Binds one moment control row to its view model, which supplies a name, an icon drawable and two
 * observable flags, selected and relieved. From these it sets the visibility of three plain views,
 * the icon image and its color filter, and the name text and its color. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and then ask for a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * inputs changed. Bit 0x1 marks a selected change, 0x2 a relieved change, 0x4 a new view model and
 * 0x8 a full refresh; higher bits are branch marks on the local copy only.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMomentControlBindingImpl extends ItemMomentControlBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so no included layouts or extra id lookups are involved and mapBindings fills
     * all seven slots from the layout itself.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * One listener for the icon image that reports back to _internalCallbackOnClick with source id
     * 1; it is attached only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public ItemMomentControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, and indices 0 to 6 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMomentControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observable fields are tracked: slot 0 is viewModel.selected and slot 1 is
        // viewModel.relieved, matching the updateRegistration calls and onFieldChange. bindings[1]
        // is the only view passed up to the superclass.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            );
        // Each view's tag is cleared once the view has been found, so the lookup tags from
        // mapBindings do not stay on the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.momentIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh so the first executeBindings sets every view, including the
        // click listener that is attached only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone passes every input mask in
                // executeBindings (0xf, 0xe, 0xd, 0xc), so other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observable change
            // or a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled, the same id setViewModel reports through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel ViewModel) {
        // Null is allowed. With no view model both flags read false and name and icon are null, so
        // mboundView2 is VISIBLE, mboundView3 and mboundView4 are GONE, and both colors are light.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reloads name, icon and both flags, but it does not reattach the click
            // listener, which happens only under 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for selected and 1 for relieved.
        // Returning true tells the base class the change needs a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRelieved((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // An ObservableBoolean reports a value change with field id 0, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches the 0xf and 0xd masks, so mboundView2, mboundView4, the icon
                    // filter and the name color update, while mboundView3, the name text and the
                    // drawable do not.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelieved(androidx.databinding.ObservableBoolean ViewModelRelieved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches 0xf and 0xe but not 0xd or 0xc, so mboundView2, mboundView3
                    // and both colors update, while mboundView4, the name and the icon drawable
                    // stay as they are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a change that arrives during
            // this pass sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every getter in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel viewModel = mViewModel;
        java.lang.String viewModelMomentName = null;
        boolean viewModelSelected = false;
        androidx.databinding.ObservableBoolean viewModelSelected1 = null;
        android.graphics.drawable.Drawable viewModelMomentIcon = null;
        boolean viewModelRelieved = false;
        androidx.databinding.ObservableBoolean viewModelRelieved1 = null;
        boolean viewModelSelectedViewModelRelieved = false;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        int viewModelRelievedAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int viewModelSelectedViewModelRelievedViewGONEViewVISIBLE = 0;
        int viewModelRelievedMboundView5AndroidColorBritetixYellowMboundView5AndroidColorLight = 0;
        int mboundView5FilterColor = 0;
        int viewModelSelectedViewModelRelievedMboundView6AndroidColorBritetixYellowMboundView6AndroidColorLight = 0;

        // Every input bit needs selected, because the combined visibility and both colors further
        // down depend on it.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected1 = viewModel.getSelected();
                }
                // Registering slot 0 on each pass moves the watch to the selected observable of
                // the current view model.
                updateRegistration(0, viewModelSelected1);

                if (viewModelSelected1 != null) {
                    // read viewModel.selected.get()
                    viewModelSelected = viewModelSelected1.get();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        // 0x40 and 0x4000 mark the not-selected branch; they cause relieved to be
                        // read again below and the relieved-based icon tint to be computed.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.selected ? View.VISIBLE : View.GONE
                viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Name and icon come only from the view model reference, so they refresh on a new view
            // model or a full refresh but not when either flag flips.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.momentName
                    viewModelMomentName = viewModel.getMomentName();
                    // read viewModel.momentIcon
                    viewModelMomentIcon = viewModel.getMomentIcon();
                }
            }
            // Relieved is read here on its own change, a new view model or a full refresh; a
            // change to selected alone skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.relieved
                        viewModelRelieved1 = viewModel.getRelieved();
                    }
                    updateRegistration(1, viewModelRelieved1);

                    if (viewModelRelieved1 != null) {
                        // read viewModel.relieved.get()
                        viewModelRelieved = viewModelRelieved1.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRelieved) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(viewModelRelieved) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.relieved ? View.VISIBLE : View.GONE
                    viewModelRelievedAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelRelieved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When selected is false, the icon tint needs relieved even if only selected changed, so
        // relieved is read and registered again here. For example, bit 0x1 alone with selected now
        // false sets 0x40, enters this block and picks britetix_yellow or light. When selected is
        // true the tint ignores relieved and this block is skipped.
        if ((dirtyFlags & 0x4040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.relieved
                    viewModelRelieved1 = viewModel.getRelieved();
                }
                updateRegistration(1, viewModelRelieved1);

                if (viewModelRelieved1 != null) {
                    // read viewModel.relieved.get()
                    viewModelRelieved = viewModelRelieved1.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelRelieved) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(viewModelRelieved) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Icon tint when not selected: britetix_yellow if relieved, else light.
            if ((dirtyFlags & 0x4000L) != 0) {
                // read viewModel.relieved ? com.britetix.moments.R.color.britetix_yellow : com.britetix.moments.R.color.light
                viewModelRelievedMboundView5AndroidColorBritetixYellowMboundView5AndroidColorLight = ((viewModelRelieved) ? (getColorFromResource(mboundView5, R.color.britetix_yellow)) : (getColorFromResource(mboundView5, R.color.light)));
            }
        }
        // Combined state. Example: selected false and relieved true gives mboundView2 GONE, icon
        // tint britetix_yellow, name text britetix_yellow, mboundView3 VISIBLE, mboundView4 GONE.
        // Selected true tints the icon background_general instead. With no view model both are
        // false, so mboundView2 is VISIBLE and both colors are light.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.selected ? true : viewModel.relieved
                viewModelSelectedViewModelRelieved = ((viewModelSelected) ? (true) : (viewModelRelieved));
                // read viewModel.selected ? com.britetix.moments.R.color.background_general : (viewModel.relieved ? com.britetix.moments.R.color.britetix_yellow : com.britetix.moments.R.color.light)
                mboundView5FilterColor = ((viewModelSelected) ? (getColorFromResource(mboundView5, R.color.background_general)) : (viewModelRelievedMboundView5AndroidColorBritetixYellowMboundView5AndroidColorLight));
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelSelectedViewModelRelieved) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read (viewModel.selected || viewModel.relieved) ? com.britetix.moments.R.color.britetix_yellow : com.britetix.moments.R.color.light
                viewModelSelectedViewModelRelievedMboundView6AndroidColorBritetixYellowMboundView6AndroidColorLight = ((viewModelSelectedViewModelRelieved) ? (getColorFromResource(mboundView6, R.color.britetix_yellow)) : (getColorFromResource(mboundView6, R.color.light)));
                // read (viewModel.selected || viewModel.relieved) ? View.GONE : View.VISIBLE
                viewModelSelectedViewModelRelievedViewGONEViewVISIBLE = ((viewModelSelectedViewModelRelieved) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // These three setters share the 0xf mask because each result depends on selected and
            // relieved together.
            this.mboundView2.setVisibility(viewModelSelectedViewModelRelievedViewGONEViewVISIBLE);
            ImageViewBindings.bindFilterColor(this.mboundView5, mboundView5FilterColor);
            this.mboundView6.setTextColor(viewModelSelectedViewModelRelievedMboundView6AndroidColorBritetixYellowMboundView6AndroidColorLight);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelRelievedAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
        // The listener object never changes, and the callback reads mViewModel at click time, so
        // setting a new view model does not need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView5.setOnClickListener(mCallback68);
        }
        // Drawable and name may both be null when no view model is set; the name is also used as
        // the content description of momentIcon.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView5.setImageDrawable(viewModelMomentIcon);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelMomentName);
            // API level guard for View.setContentDescription.
            if(getBuildSdkInt() >= 4) {
                this.momentIcon.setContentDescription(viewModelMomentName);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.home.momentspage.momentcontrol.MomentControlItemViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding has one click callback, created with id 1;
        // a click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
