/*
 * Keeps the control component's icon, title and on/off switch in step with a
 * VideoControlComponentViewModel, and forwards a click on the root layout to the view model's
 * onItemToggled. Changes are recorded as bits in mDirtyFlags. Setting the view model sets 0x20, a
 * change on one of its five observables sets that observable's bit, and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock, re-reads only the observables whose
 * masks match, re-registers listeners on them, and pushes the new values into the views.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoControlComponentViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewVideoControlComponentBindingImpl extends ViewVideoControlComponentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no views mapped only by id, mapBindings collects just the
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback217;

    public ViewVideoControlComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: index 0 is the root ConstraintLayout, 1 the icon, 2 the title and
        // 3 the switch, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVideoControlComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each localFieldId from 0 to 4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (MaterialSwitch) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers left on the views by inflation, since the
        // views are now held directly.
        this.iconImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onOffSwitchMaterial.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback217 = new OnClickListener(this, 1);
        // The first executeBindings then attaches the click listener, and it reads every
        // observable because 0x40 lies in every read mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone matches all five read masks (0x61,
                // 0x62, 0x64, 0x68, 0x70), so a full rebind still follows.
                mDirtyFlags = 0x40L;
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
        if (4 == variableId) {
            setViewModel((VideoControlComponentViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoControlComponentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // switchEnable, 1 switchVisible, 2 title, 3 switchChecked, 4 icon. Returning true marks
        // the binding dirty so that a rebind gets scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSwitchChecked((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchEnable(ObservableBoolean ViewModelSwitchEnable, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, sets the bit. Any other
        // property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchVisible(ObservableBoolean ViewModelSwitchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchChecked(ObservableBoolean ViewModelSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes that arrive during binding
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        boolean viewModelSwitchEnableGet = false;
        ObservableBoolean viewModelSwitchEnable = null;
        VideoControlComponentViewModel viewModel = mViewModel;
        Drawable viewModelIconGetValue = null;
        boolean viewModelSwitchVisibleGet = false;
        ObservableBoolean viewModelSwitchVisible = null;
        ObservableField viewModelTitle = null;
        boolean viewModelSwitchCheckedGet = false;
        ObservableBoolean viewModelSwitchChecked = null;
        ObservableField viewModelIcon = null;

        // 0x7f is the union of all seven bits, so when none is set no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only switchEnable changed, dirtyFlags is 0x1, so only this block and the
            // setEnabled step below run. A view model swap (0x20) runs all five blocks.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.switchEnable
                    viewModelSwitchEnable = viewModel != null ? viewModel.getSwitchEnable() : null;
                    // Re-registering slot 0 moves the listener onto the current observable, so an
                    // observable from a previous view model stops triggering rebinds.
                    updateRegistration(0, viewModelSwitchEnable);


                    // read viewModel.switchEnable.get()
                    viewModelSwitchEnableGet = viewModelSwitchEnable != null ? viewModelSwitchEnable.get() : false;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.switchVisible
                    viewModelSwitchVisible = viewModel != null ? viewModel.getSwitchVisible() : null;
                    updateRegistration(1, viewModelSwitchVisible);


                    // read viewModel.switchVisible.get()
                    viewModelSwitchVisibleGet = viewModelSwitchVisible != null ? viewModelSwitchVisible.get() : false;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.title
                    viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                    updateRegistration(2, viewModelTitle);


                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle != null ? (String) viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.switchChecked
                    viewModelSwitchChecked = viewModel != null ? viewModel.getSwitchChecked() : null;
                    updateRegistration(3, viewModelSwitchChecked);


                    // read viewModel.switchChecked.get()
                    viewModelSwitchCheckedGet = viewModelSwitchChecked != null ? viewModelSwitchChecked.get() : false;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.icon
                    viewModelIcon = viewModel != null ? viewModel.getIcon() : null;
                    updateRegistration(4, viewModelIcon);


                    // read viewModel.icon.get()
                    viewModelIconGetValue = viewModelIcon != null ? (Drawable) viewModelIcon.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // A null icon passes null to setImageDrawable, which clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImageView, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This runs only on a pass that includes 0x40, which is set by invalidateAll, because
            // the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback217);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindings.bindVisible(this.onOffSwitchMaterial, viewModelSwitchVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter changes the checked state only when it differs from the current one,
            // which avoids a redundant checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.onOffSwitchMaterial, viewModelSwitchCheckedGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.onOffSwitchMaterial.setEnabled(viewModelSwitchEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VideoControlComponentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click is ignored while no view model is set.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemToggled();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchEnable
        flag 1 (0x2L): viewModel.switchVisible
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.switchChecked
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
