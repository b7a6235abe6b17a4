/*
 * Binds a ContentViewModel onto the single ParallaxScrollingView at the layout root through
 * ParallaxScrollingViewBindings. Dirty bits are 1 for the cogwheel inner drawable, 2 for the
 * show-firmware-status flag, 4 for the cogwheel drawable, 8 for the items list, 16 for a replaced
 * view model and 32 for a full invalidate. Observable callbacks and setViewModel only set bits and
 * request a rebind. executeBindings reads and clears the bits, re-registers the four observables,
 * and calls only the adapters whose mask meets the bits. A cogwheel click comes back through an
 * OnClickListener with source id 1 to _internalCallbackOnClick.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ParallaxScrollingViewBindings;
import com.britetix.moments.ui.customviews.ParallaxScrollingView;
import com.britetix.moments.ui.home.momentspage.contents.ContentViewModel;
import com.britetix.moments.ui.home.momentspage.contents.savemoment.MomentControlViewModel;
import com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel;
import com.britetix.moments.ui.home.momentspage.firmwarestatus.FirmwareStatusViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import androidx.databinding.DataBindingComponent;

public class ViewContentBindingImpl extends ViewContentBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view, taken from slot 0 of the bindings array; every adapter call targets it.
     */
    private final ParallaxScrollingView mboundView0;
    /**
     * Created once in the constructor with this binding as its listener, so one instance serves
     * across view model changes.
     */
    private final View.OnClickListener onCogwheelClickListener;
    /**
     * Starts all bits set, so work is reported as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public ViewContentBindingImpl(DataBindingComponent component, View root) {
        // 1 slot: only the root view is mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewContentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 4 observable slots: 0 is the inner drawable, 1 the firmware flag, 2 the cogwheel
        // drawable and 3 the items list.
        super(component, root, 4);
        this.mboundView0 = (ParallaxScrollingView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.onCogwheelClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 intersects every mask used in executeBindings (49, 52, 48, 50, 56 and 32), so a
            // full invalidate runs every adapter, including the click-listener binding.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled; other ids return false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((ContentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ContentViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 16 is in every view-model mask but not in the 32 check, so the click listener is
            // not rebound. It reads mViewModel only at click time, so it needs no rebind.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls. Any other slot returns false and
        // causes no rebind.
        if (localFieldId == 0) {
            return onChangeViewModelCogwheelInnerDrawable((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelShowFirmwareStatus((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelCogwheelDrawable((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelItems((DiffObservableList) object, fieldId);
    }

    private boolean onChangeViewModelCogwheelInnerDrawable(ObservableField ViewModelCogwheelInnerDrawable, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the binding dirty; the same rule holds for
        // the other three handlers.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowFirmwareStatus(ObservableBoolean ViewModelShowFirmwareStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCogwheelDrawable(ObservableField ViewModelCogwheelDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Any change signalled to slot 3 with fieldId 0 sets bit 8, so both the item binding and the
     * list are passed to setAdapter again.
     */
    private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        RecyclerView.ItemDecoration decoratorValue;
        Drawable cogwheelDrawableValue;
        DiffObservableList itemsValue;
        boolean showFirmwareStatusValue;
        ItemBinding itemBindingValue;
        Drawable cogwheelInnerDrawableValue;
        MomentControlViewModel momentsViewModel;
        DeviceInfoViewModel deviceInfoViewModel;
        FirmwareStatusViewModel firmwareBannerViewModel;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during the pass set new bits and
            // schedule another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentViewModel contentViewModel = this.mViewModel;
        if ((63 & dirtyFlags) != 0) {
            // 48 is 16|32. The three child view models and the decorator come from plain getters
            // with no observable, so they are refreshed only on a new model or a full invalidate.
            if ((dirtyFlags & 48) != 0 && contentViewModel != null) {
                momentsViewModel = contentViewModel.getMomentControlViewModel();
                deviceInfoViewModel = contentViewModel.getDeviceInfoViewModel();
                firmwareBannerViewModel = contentViewModel.getFirmwareStatusViewModel();
                decoratorValue = contentViewModel.getDecorator();
            } else {
                momentsViewModel = null;
                deviceInfoViewModel = null;
                firmwareBannerViewModel = null;
                decoratorValue = null;
            }
            // 49 is 1|16|32: the inner drawable changed, or the model was replaced, or a full
            // invalidate is pending.
            if ((dirtyFlags & 49) != 0) {
                ObservableField ViewModelCogwheelInnerDrawable = contentViewModel != null ? contentViewModel.getCogwheelInnerDrawable() : null;
                updateRegistration(0, ViewModelCogwheelInnerDrawable);
                if (ViewModelCogwheelInnerDrawable != null) {
                    cogwheelInnerDrawableValue = (Drawable) ViewModelCogwheelInnerDrawable.get();
                } else {
                    cogwheelInnerDrawableValue = null;
                }
            } else {
                cogwheelInnerDrawableValue = null;
            }
            // 56 is 8|16|32. The item binding and the list are fetched together, but only the list
            // is observed.
            if ((dirtyFlags & 56) != 0) {
                if (contentViewModel != null) {
                    itemBindingValue = contentViewModel.getItemBinding();
                    itemsValue = contentViewModel.getItems();
                } else {
                    itemsValue = null;
                    itemBindingValue = null;
                }
                // A null list, or no model, drops any listener left on slot 3.
                updateRegistration(3, itemsValue);
            } else {
                itemBindingValue = null;
                itemsValue = null;
            }
            // 50 is 2|16|32. With no model or no field the flag falls back to false.
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean ViewModelShowFirmwareStatus = contentViewModel != null ? contentViewModel.getShowFirmwareStatus() : null;
                updateRegistration(1, ViewModelShowFirmwareStatus);
                showFirmwareStatusValue = ViewModelShowFirmwareStatus != null ? ViewModelShowFirmwareStatus.get() : false;
            } else {
                showFirmwareStatusValue = false;
            }
            // 52 is 4|16|32, re-registering slot 2 on the current cogwheel field.
            if ((dirtyFlags & 52) != 0) {
                ObservableField ViewModelCogwheelDrawable = contentViewModel != null ? contentViewModel.getCogwheelDrawable() : null;
                updateRegistration(2, ViewModelCogwheelDrawable);
                if (ViewModelCogwheelDrawable != null) {
                    cogwheelDrawableValue = (Drawable) ViewModelCogwheelDrawable.get();
                } else {
                    cogwheelDrawableValue = null;
                }
            } else {
                cogwheelDrawableValue = null;
            }
        } else {
            cogwheelDrawableValue = null;
            cogwheelInnerDrawableValue = null;
            showFirmwareStatusValue = false;
            itemsValue = null;
            momentsViewModel = null;
            deviceInfoViewModel = null;
            firmwareBannerViewModel = null;
            itemBindingValue = null;
            decoratorValue = null;
        }
        if ((49 & dirtyFlags) != 0) {
            // For example, when only the inner drawable changes the flags are 1. 1&49 is nonzero,
            // so only bindAnimatedImage runs, because 1 meets none of 52, 48, 50, 32 or 56.
            ParallaxScrollingViewBindings.bindAnimatedImage(this.mboundView0, cogwheelInnerDrawableValue);
        }
        if ((52 & dirtyFlags) != 0) {
            ParallaxScrollingViewBindings.bindCogwheelImageDrawable(this.mboundView0, cogwheelDrawableValue);
        }
        // These four values change only with the view model, so they share one mask.
        if ((dirtyFlags & 48) != 0) {
            ParallaxScrollingViewBindings.bindDecorator(this.mboundView0, decoratorValue);
            ParallaxScrollingViewBindings.bindDeviceInfoViewModel(this.mboundView0, deviceInfoViewModel);
            ParallaxScrollingViewBindings.bindMomentsViewModel(this.mboundView0, momentsViewModel);
            ParallaxScrollingViewBindings.bindFirmwareBannerViewModel(this.mboundView0, firmwareBannerViewModel);
        }
        if ((50 & dirtyFlags) != 0) {
            ParallaxScrollingViewBindings.bindFirmwareBannerVisibility(this.mboundView0, showFirmwareStatusValue);
        }
        if ((32 & dirtyFlags) != 0) {
            // Reached only on a full invalidate, since the listener object never changes.
            ParallaxScrollingViewBindings.bindOnCogwheelClick(this.mboundView0, this.onCogwheelClickListener);
        }
        if ((dirtyFlags & 56) != 0) {
            // Passes the item binding and the list together; either may be null when no model is
            // set.
            ParallaxScrollingViewBindings.setAdapter(this.mboundView0, itemBindingValue, itemsValue);
        }
    }

    @Override // com.britetix.moments.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContentViewModel contentViewModel = this.mViewModel;
        if (contentViewModel != null) {
            contentViewModel.onHeadsetSettingsClicked();
        }
    }
}
