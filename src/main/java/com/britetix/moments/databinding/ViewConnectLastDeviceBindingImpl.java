/*
 * Keeps the views of a connect-last-device layout in step with a ConnectLastDeviceViewModel and
 * routes their clicks back to it. Setting the view model, invalidating, or a change in one of its
 * observable fields sets a bit in the shared mDirtyFlags mask under a lock. Each observable is
 * registered under a slot number, and onFieldChange maps that slot back to its bit.
 * executeBindings takes and clears the mask, re-reads only the fields whose own bits or dependent
 * bits are set, and derives several visibility booleans by adding branch bits to its local copy.
 * It then pushes the values into the views, while five click listeners built in the constructor
 * all call _internalCallbackOnClick with an id that picks the view model method.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.BR;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for one inflated layout that also receives the numbered click callbacks, so each
 * listener needs only this instance and an id to reach the right view model method.
 */
public class  ViewConnectLastDeviceBindingImpl extends ViewConnectLastDeviceBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no binding expression; mapBindings stores them at slots
        // 14 to 16 of the 17-element array, after the tagged views at slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLeft, 14);
        sViewsWithIds.put(R.id.guideRight, 15);
        sViewsWithIds.put(R.id.headline, 16);
    }
    // views
    @NonNull
    private final android.widget.ImageView mDeviceStatusImageView;
    /**
     * The device status image (slot 1) and this progress bar (slot 5) are the two bound views read
     * from the array in this class rather than passed to the base constructor.
     */
    @NonNull
    private final android.widget.ProgressBar mConnectionProgressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPairNewBritetixButtonClickListener;
    /**
     * Each listener wraps this binding with a fixed id that selects a case in
     * _internalCallbackOnClick: pair-new is 5, emulator 1, clickable text 2, bluetooth button 3,
     * find-my 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mEmulatorButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener mClickableTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBluetoothButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFindMyBritetixButtonClickListener;

    /**
     * Walks the inflated root once and collects the 17 views into an array indexed by binding
     * slot, then hands it to the private constructor.
     */
    public ViewConnectLastDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewConnectLastDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding can register, matching localFieldId 0
        // to 12 in onFieldChange; the views after it are taken from their array slots, which do
        // not follow argument order.
        super(bindingComponent, root, 13
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The layout tags used to find the bound views have been consumed once the array is built,
        // so each bound view's tag is reset to null.
        this.bluetoothButton.setTag(null);
        this.bluetoothImageView.setTag(null);
        this.clickableText.setTag(null);
        this.connectLastDeviceLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.emulatorButton.setTag(null);
        this.findMyBritetixButton.setTag(null);
        this.imageView.setTag(null);
        this.mDeviceStatusImageView = (android.widget.ImageView) bindings[1];
        this.mDeviceStatusImageView.setTag(null);
        this.mConnectionProgressBar = (android.widget.ProgressBar) bindings[5];
        this.mConnectionProgressBar.setTag(null);
        this.noBluetoothImageView.setTag(null);
        this.pairNewBritetixButton.setTag(null);
        this.statusText.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mPairNewBritetixButtonClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 5);
        // Listeners are created here but attached to their views only during executeBindings,
        // under bit 14.
        mEmulatorButtonClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mClickableTextClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mBluetoothButtonClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mFindMyBritetixButtonClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and schedules the first bind; without it the views would keep
        // their layout defaults until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
            setViewModel((com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules a binding pass instead of binding at once, so several changes
        // before the pass are handled together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectionStateText((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFindMyBritetixClickEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFindMyBritetixEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowClickableText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBluetoothStateHeaderText((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceImage((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelShowConnectionProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsButtonsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowAllowNearbyDevicesPermission((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelClickableText((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelShowNoBluetoothEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelBluetoothStateDescriptionText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * set on these observables notifies with BR._all, so only that id marks bit 0 and returns true
     * to ask for a rebind; any other property id is ignored. The same pattern holds for the twelve
     * handlers below.
     */
    private boolean onChangeViewModelConnectionStateText(androidx.databinding.ObservableField ViewModelConnectionStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives only the bluetooth button text.
     */
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 re-runs the 0x6104 block, which decides whether the find-my button is enabled.
     */
    private boolean onChangeViewModelFindMyBritetixClickEnabled(androidx.databinding.ObservableBoolean ViewModelFindMyBritetixClickEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 controls only the find-my button visibility, which is independent of its enabled
     * state.
     */
    private boolean onChangeViewModelFindMyBritetixEnabled(androidx.databinding.ObservableBoolean ViewModelFindMyBritetixEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 re-runs the 0x6a10 blocks that decide whether the clickable text is visible.
     */
    private boolean onChangeViewModelShowClickableText(androidx.databinding.ObservableBoolean ViewModelShowClickableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives the title text.
     */
    private boolean onChangeViewModelBluetoothStateHeaderText(androidx.databinding.ObservableField ViewModelBluetoothStateHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 reloads both image views from the device image value.
     */
    private boolean onChangeViewModelDeviceImage(androidx.databinding.ObservableField ViewModelDeviceImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives the progress bar visibility.
     */
    private boolean onChangeViewModelShowConnectionProgressBar(androidx.databinding.ObservableBoolean ViewModelShowConnectionProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 updates the pair-new button and, since 0x6104 includes 0x100, also the find-my
     * button's enabled state.
     */
    private boolean onChangeViewModelIsButtonsEnabled(androidx.databinding.ObservableBoolean ViewModelIsButtonsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is part of 0x6a00 and 0x6a10, so it recomputes every derived visibility, including the
     * clickable text.
     */
    private boolean onChangeViewModelShowAllowNearbyDevicesPermission(androidx.databinding.ObservableBoolean ViewModelShowAllowNearbyDevicesPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives the clickable text string.
     */
    private boolean onChangeViewModelClickableText(androidx.databinding.ObservableField ViewModelClickableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds the same derived visibilities as bit 9 and also, under 0x6800, the no-bluetooth
     * image directly.
     */
    private boolean onChangeViewModelShowNoBluetoothEnabled(androidx.databinding.ObservableBoolean ViewModelShowNoBluetoothEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives the description text.
     */
    private boolean onChangeViewModelBluetoothStateDescriptionText(androidx.databinding.ObservableField ViewModelBluetoothStateDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change that arrives during this pass
        // sets a new bit that is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for an absent view model or field: the views then receive null
        // strings and false booleans.
        java.lang.String viewModelConnectionStateTextGet = null;
        boolean viewModelFindMyBritetixClickEnabledGet = false;
        boolean viewModelShowClickableTextGet = false;
        java.lang.String viewModelBluetoothStateHeaderTextGet = null;
        java.lang.String viewModelDeviceImageGet = null;
        boolean viewModelIsButtonsEnabledGet = false;
        boolean viewModelShowAllowNearbyDevicesPermissionGet = false;
        java.lang.String viewModelBluetoothStateDescriptionTextGet = null;
        boolean viewModelShowConnectionProgressBarGet = false;
        java.lang.String viewModelClickableTextGet = null;
        SingleStringWrapper viewModelButtonTextGet = null;
        boolean viewModelFindMyBritetixEnabledGet = false;
        boolean viewModelShowNoBluetoothEnabledGet = false;
        com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
        boolean viewModelShowDebugMenu = false;
        androidx.databinding.ObservableField viewModelConnectionStateText = null;
        androidx.databinding.ObservableField viewModelButtonText = null;
        androidx.databinding.ObservableBoolean viewModelFindMyBritetixClickEnabled = null;
        androidx.databinding.ObservableBoolean viewModelFindMyBritetixEnabled = null;
        androidx.databinding.ObservableBoolean viewModelShowClickableText = null;
        androidx.databinding.ObservableField viewModelBluetoothStateHeaderText = null;
        androidx.databinding.ObservableField viewModelDeviceImage = null;
        androidx.databinding.ObservableBoolean viewModelShowConnectionProgressBar = null;
        androidx.databinding.ObservableBoolean viewModelIsButtonsEnabled = null;
        androidx.databinding.ObservableBoolean viewModelShowAllowNearbyDevicesPermission = null;
        androidx.databinding.ObservableField viewModelClickableText = null;
        androidx.databinding.ObservableBoolean viewModelShowNoBluetoothEnabled = null;
        androidx.databinding.ObservableField viewModelBluetoothStateDescriptionText = null;
        // Negations of the permission and no-bluetooth flags, used as conditions or results of the
        // derived visibilities below.
        boolean viewModelShowAllowNearbyDevicesPermissionGetNot = false;
        boolean viewModelShowNoBluetoothEnabledGetNot = false;
        // visible while neither the nearby devices permission nor the bluetooth hint is shown
        boolean showDeviceStatus = false;
        // showBluetoothImage means the permission prompt is shown and bluetooth is not off;
        // showBluetoothState means either is shown; findMyBritetixButtonEnabled needs both
        // click-enabled and buttons-enabled.
        boolean showBluetoothImage = false;
        boolean showBluetoothState = false;
        boolean showClickableTextVisible = false;
        boolean findMyBritetixButtonEnabled = false;

        // 0x7fff spans bits 0 to 14, all the bits mDirtyFlags can hold, so this skips every read
        // when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 is bit 0 plus bits 13 and 14; each read block pairs its own bit with these
            // two so a new view model or invalidateAll re-reads it.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionStateText
                        viewModelConnectionStateText = viewModel.getConnectionStateText();
                    }
                    // Slot 0 is what ties later changes of this field to case 0 of onFieldChange.
                    updateRegistration(0, viewModelConnectionStateText);


                    if (viewModelConnectionStateText != null) {
                        // read viewModel.connectionStateText.get()
                        viewModelConnectionStateTextGet = (java.lang.String) viewModelConnectionStateText.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateRegistration(1, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = (SingleStringWrapper) viewModelButtonText.get();
                    }
            }
            // 0x6104 adds bit 8 because the find-my enabled state also depends on
            // isButtonsEnabled, so a change in either re-evaluates it.
            if ((dirtyFlags & 0x6104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.findMyBritetixClickEnabled
                        viewModelFindMyBritetixClickEnabled = viewModel.getFindMyBritetixClickEnabled();
                    }
                    updateRegistration(2, viewModelFindMyBritetixClickEnabled);


                    if (viewModelFindMyBritetixClickEnabled != null) {
                        // read viewModel.findMyBritetixClickEnabled.get()
                        viewModelFindMyBritetixClickEnabledGet = viewModelFindMyBritetixClickEnabled.get();
                    }
                // Records the branch the find-my ternary will take: bit 18 for true, bit 17 for
                // false. Only bit 18 leads to reading isButtonsEnabled in the second pass.
                if ((dirtyFlags & 0x6104L) != 0) {
                    if (viewModelFindMyBritetixClickEnabledGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.findMyBritetixEnabled
                        viewModelFindMyBritetixEnabled = viewModel.getFindMyBritetixEnabled();
                    }
                    updateRegistration(3, viewModelFindMyBritetixEnabled);


                    if (viewModelFindMyBritetixEnabled != null) {
                        // read viewModel.findMyBritetixEnabled.get()
                        viewModelFindMyBritetixEnabledGet = viewModelFindMyBritetixEnabled.get();
                    }
            }
            // 0x6a10 adds bits 9 and 11 because clickable text visibility also depends on
            // showDeviceStatus, which is built from the permission and no-bluetooth flags.
            if ((dirtyFlags & 0x6a10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClickableText
                        viewModelShowClickableText = viewModel.getShowClickableText();
                    }
                    updateRegistration(4, viewModelShowClickableText);


                    if (viewModelShowClickableText != null) {
                        // read viewModel.showClickableText.get()
                        viewModelShowClickableTextGet = viewModelShowClickableText.get();
                    }
                // Bit 20 (true) makes the second pass read the permission flag for
                // showDeviceStatus; bit 19 (false) needs nothing more, since the result is then
                // false.
                if ((dirtyFlags & 0x6a10L) != 0) {
                    if (viewModelShowClickableTextGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // showDebugMenu is a plain getter with no registration slot, so it is read only after
            // setViewModel or invalidateAll; a new value shows only after one of those.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDebugMenu
                        viewModelShowDebugMenu = viewModel.getShowDebugMenu();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bluetoothStateHeaderText
                        viewModelBluetoothStateHeaderText = viewModel.getBluetoothStateHeaderText();
                    }
                    updateRegistration(5, viewModelBluetoothStateHeaderText);


                    if (viewModelBluetoothStateHeaderText != null) {
                        // read viewModel.bluetoothStateHeaderText.get()
                        viewModelBluetoothStateHeaderTextGet = (java.lang.String) viewModelBluetoothStateHeaderText.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceImage
                        viewModelDeviceImage = viewModel.getDeviceImage();
                    }
                    updateRegistration(6, viewModelDeviceImage);


                    if (viewModelDeviceImage != null) {
                        // read viewModel.deviceImage.get()
                        viewModelDeviceImageGet = (java.lang.String) viewModelDeviceImage.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectionProgressBar
                        viewModelShowConnectionProgressBar = viewModel.getShowConnectionProgressBar();
                    }
                    updateRegistration(7, viewModelShowConnectionProgressBar);


                    if (viewModelShowConnectionProgressBar != null) {
                        // read viewModel.showConnectionProgressBar.get()
                        viewModelShowConnectionProgressBarGet = viewModelShowConnectionProgressBar.get();
                    }
            }
            // 0x6100 covers only pair-new; the find-my ternary may read isButtonsEnabled again in
            // the second pass.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonsEnabled
                        viewModelIsButtonsEnabled = viewModel.isButtonsEnabled();
                    }
                    updateRegistration(8, viewModelIsButtonsEnabled);


                    if (viewModelIsButtonsEnabled != null) {
                        // read viewModel.isButtonsEnabled.get()
                        viewModelIsButtonsEnabledGet = viewModelIsButtonsEnabled.get();
                    }
            }
            // 0x6a00 covers bits 9, 11, 13 and 14, the inputs of all three derived visibilities.
            if ((dirtyFlags & 0x6a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAllowNearbyDevicesPermission
                        viewModelShowAllowNearbyDevicesPermission = viewModel.getShowAllowNearbyDevicesPermission();
                    }
                    updateRegistration(9, viewModelShowAllowNearbyDevicesPermission);


                    if (viewModelShowAllowNearbyDevicesPermission != null) {
                        // read viewModel.showAllowNearbyDevicesPermission.get()
                        viewModelShowAllowNearbyDevicesPermissionGet = viewModelShowAllowNearbyDevicesPermission.get();
                    }
                // 0x1400000 sets bits 22 and 24, 0xa00000 bits 21 and 23, one bit per dependent
                // expression for each outcome. Bit 22 asks for !showNoBluetoothEnabled for
                // showBluetoothImage; bit 23 asks for showNoBluetoothEnabled for
                // showBluetoothState.
                if ((dirtyFlags & 0x6a00L) != 0) {
                    if (viewModelShowAllowNearbyDevicesPermissionGet) {
                            dirtyFlags |= 0x1400000L;
                    }
                    else {
                            dirtyFlags |= 0xa00000L;
                    }
                }


                    // read !viewModel.showAllowNearbyDevicesPermission.get()
                    viewModelShowAllowNearbyDevicesPermissionGetNot = !viewModelShowAllowNearbyDevicesPermissionGet;
                // 0x106a00 is 0x6a00 plus bit 20, since a visible clickable text also needs this
                // result. Bit 16 means showDeviceStatus will take !showNoBluetoothEnabled; bit 15
                // means it is false without reading it.
                if ((dirtyFlags & 0x106a00L) != 0) {
                    if (viewModelShowAllowNearbyDevicesPermissionGetNot) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickableText
                        viewModelClickableText = viewModel.getClickableText();
                    }
                    updateRegistration(10, viewModelClickableText);


                    if (viewModelClickableText != null) {
                        // read viewModel.clickableText.get()
                        viewModelClickableTextGet = (java.lang.String) viewModelClickableText.get();
                    }
            }
            // 0x6800 feeds only the no-bluetooth image; the derived visibilities read this flag
            // again under 0xc10000.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoBluetoothEnabled
                        viewModelShowNoBluetoothEnabled = viewModel.getShowNoBluetoothEnabled();
                    }
                    updateRegistration(11, viewModelShowNoBluetoothEnabled);


                    if (viewModelShowNoBluetoothEnabled != null) {
                        // read viewModel.showNoBluetoothEnabled.get()
                        viewModelShowNoBluetoothEnabledGet = viewModelShowNoBluetoothEnabled.get();
                    }
            }
            // 0x7000 is bit 12 plus bits 13 and 14.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bluetoothStateDescriptionText
                        viewModelBluetoothStateDescriptionText = viewModel.getBluetoothStateDescriptionText();
                    }
                    updateRegistration(12, viewModelBluetoothStateDescriptionText);


                    if (viewModelBluetoothStateDescriptionText != null) {
                        // read viewModel.bluetoothStateDescriptionText.get()
                        viewModelBluetoothStateDescriptionTextGet = (java.lang.String) viewModelBluetoothStateDescriptionText.get();
                    }
            }
        }
        // 0x140000 covers bits 18 and 20, the true branches of findMyBritetixClickEnabled and
        // showClickableText. Only a true condition needs the second operand of its expression.
        if ((dirtyFlags & 0x140000L) != 0) {

            // Needed when only bit 2 started the pass: the 0x6100 block then skipped
            // isButtonsEnabled, leaving it false, yet the true branch of the find-my ternary
            // returns its value.
            if ((dirtyFlags & 0x40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonsEnabled
                        viewModelIsButtonsEnabled = viewModel.isButtonsEnabled();
                    }
                    updateRegistration(8, viewModelIsButtonsEnabled);


                    if (viewModelIsButtonsEnabled != null) {
                        // read viewModel.isButtonsEnabled.get()
                        viewModelIsButtonsEnabledGet = viewModelIsButtonsEnabled.get();
                    }
            }
            // A visible clickable text needs showDeviceStatus, so the permission flag is read even
            // when only bit 4 was dirty, and its branch bits are set again exactly as in the
            // 0x6a00 block.
            if ((dirtyFlags & 0x100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAllowNearbyDevicesPermission
                        viewModelShowAllowNearbyDevicesPermission = viewModel.getShowAllowNearbyDevicesPermission();
                    }
                    updateRegistration(9, viewModelShowAllowNearbyDevicesPermission);


                    if (viewModelShowAllowNearbyDevicesPermission != null) {
                        // read viewModel.showAllowNearbyDevicesPermission.get()
                        viewModelShowAllowNearbyDevicesPermissionGet = viewModelShowAllowNearbyDevicesPermission.get();
                    }
                if ((dirtyFlags & 0x6a00L) != 0) {
                    if (viewModelShowAllowNearbyDevicesPermissionGet) {
                            dirtyFlags |= 0x1400000L;
                    }
                    else {
                            dirtyFlags |= 0xa00000L;
                    }
                }


                    // read !viewModel.showAllowNearbyDevicesPermission.get()
                    viewModelShowAllowNearbyDevicesPermissionGetNot = !viewModelShowAllowNearbyDevicesPermissionGet;
                if ((dirtyFlags & 0x106a00L) != 0) {
                    if (viewModelShowAllowNearbyDevicesPermissionGetNot) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // Example: click-enabled true and buttons-enabled false give false, so the button stays
        // disabled; click-enabled false gives false without using isButtonsEnabled.
        if ((dirtyFlags & 0x6104L) != 0) {

                // read viewModel.findMyBritetixClickEnabled.get() ? viewModel.isButtonsEnabled.get() : false
                findMyBritetixButtonEnabled = ((viewModelFindMyBritetixClickEnabledGet) ? (viewModelIsButtonsEnabledGet) : (false));
        }
        // 0xc10000 covers bits 16, 22 and 23, the three branches whose result uses
        // showNoBluetoothEnabled, so it is read here even when bit 11 was not dirty.
        if ((dirtyFlags & 0xc10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNoBluetoothEnabled
                    viewModelShowNoBluetoothEnabled = viewModel.getShowNoBluetoothEnabled();
                }
                updateRegistration(11, viewModelShowNoBluetoothEnabled);


                if (viewModelShowNoBluetoothEnabled != null) {
                    // read viewModel.showNoBluetoothEnabled.get()
                    viewModelShowNoBluetoothEnabledGet = viewModelShowNoBluetoothEnabled.get();
                }

            // 0x410000 covers bits 16 and 22, the two branches that use the negation; bit 23 uses
            // the flag as is.
            if ((dirtyFlags & 0x410000L) != 0) {

                    // read !viewModel.showNoBluetoothEnabled.get()
                    viewModelShowNoBluetoothEnabledGetNot = !viewModelShowNoBluetoothEnabledGet;
            }
        }
        if ((dirtyFlags & 0x106a00L) != 0) {

                // read !viewModel.showAllowNearbyDevicesPermission.get() ? !viewModel.showNoBluetoothEnabled.get() : false
                showDeviceStatus = ((viewModelShowAllowNearbyDevicesPermissionGetNot) ? (viewModelShowNoBluetoothEnabledGetNot) : (false));
        }
        // Example: permission true and no-bluetooth false give image true and state true;
        // permission false and no-bluetooth true give image false and state true; both false give
        // both false.
        if ((dirtyFlags & 0x6a00L) != 0) {

                // read viewModel.showAllowNearbyDevicesPermission.get() ? !viewModel.showNoBluetoothEnabled.get() : false
                showBluetoothImage = ((viewModelShowAllowNearbyDevicesPermissionGet) ? (viewModelShowNoBluetoothEnabledGetNot) : (false));
                // read viewModel.showAllowNearbyDevicesPermission.get() ? true : viewModel.showNoBluetoothEnabled.get()
                showBluetoothState = ((viewModelShowAllowNearbyDevicesPermissionGet) ? (true) : (viewModelShowNoBluetoothEnabledGet));
        }
        if ((dirtyFlags & 0x6a10L) != 0) {

                // read viewModel.showClickableText.get() ? (device status shown) : false
                showClickableTextVisible = ((viewModelShowClickableTextGet) ? (showDeviceStatus) : (false));
        }
        // Bit 14 is set only by invalidateAll, so listeners are attached once per invalidation
        // rather than on every field change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.bluetoothButton.setOnClickListener(mBluetoothButtonClickListener);
            this.clickableText.setOnClickListener(mClickableTextClickListener);
            this.emulatorButton.setOnClickListener(mEmulatorButtonClickListener);
            this.findMyBritetixButton.setOnClickListener(mFindMyBritetixButtonClickListener);
            this.pairNewBritetixButton.setOnClickListener(mPairNewBritetixButtonClickListener);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The button text comes from a SingleStringWrapper, so it goes through the app's
            // bindText adapter rather than setText.
            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.bluetoothButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x6a00L) != 0) {

            // Button, description and title share showBluetoothState; the bluetooth image uses
            // showBluetoothImage; the device image, status image and status text use
            // showDeviceStatus.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.bluetoothButton, showBluetoothState);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.bluetoothImageView, showBluetoothImage);
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.descriptionText, showBluetoothState);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.imageView, showDeviceStatus);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.mDeviceStatusImageView, showDeviceStatus);
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.statusText, showDeviceStatus);
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.title, showBluetoothState);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // setText here receives the raw string; when the view model or field is absent it is
            // null.
            TextViewBindingAdapter.setText(this.clickableText, viewModelClickableTextGet);
        }
        if ((dirtyFlags & 0x6a10L) != 0) {

            // Visibility of the clickable text is set separately from its text, under 0x6a10,
            // because it depends on bit 4 as well as the permission and no-bluetooth bits.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.clickableText, showClickableTextVisible);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelBluetoothStateDescriptionTextGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // The emulator button follows showDebugMenu, read only when bit 13 or 14 is set.
            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.emulatorButton, viewModelShowDebugMenu);
        }
        if ((dirtyFlags & 0x6104L) != 0) {

            // Enabled state and visibility of the find-my button come from different fields and
            // masks, so one can change without the other.
            this.findMyBritetixButton.setEnabled(findMyBritetixButtonEnabled);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.findMyBritetixButton, viewModelFindMyBritetixEnabledGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Both images load the same deviceImage value; which one shows is decided by the
            // visibility bindings.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.imageView, viewModelDeviceImageGet);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.noBluetoothImageView, viewModelDeviceImageGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.britetix.moments.ui.bindings.ViewBindings.setVisibility(this.mConnectionProgressBar, viewModelShowConnectionProgressBarGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Unlike the bluetooth image, which uses the derived showBluetoothImage, this view
            // follows the raw no-bluetooth flag.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.noBluetoothImageView, viewModelShowNoBluetoothEnabledGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Pair-new uses isButtonsEnabled alone; find-my also needs findMyBritetixClickEnabled.
            this.pairNewBritetixButton.setEnabled(viewModelIsButtonsEnabledGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The status text follows connectionStateText, and its visibility is set under 0x6a00
            // with showDeviceStatus.
            TextViewBindingAdapter.setText(this.statusText, viewModelConnectionStateTextGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The title follows bluetoothStateHeaderText, and its visibility is set under 0x6a00
            // with showBluetoothState.
            TextViewBindingAdapter.setText(this.title, viewModelBluetoothStateHeaderTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // sourceId is the id given to each listener in the constructor: 1 emulator button, 2
        // clickable text, 3 bluetooth button, 4 find-my button, 5 pair-new button.
        switch(sourceId) {
            case 1: {
                    // localize variables for thread safety
                com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel was copied into a local once, so the null check and the call see the
                // same object; a click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEmulatedDeviceClicked();
                }
                break;
            }
            case 2: {
                    // localize variables for thread safety
                com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clickable text calls the view model's general onClick method.
                    viewModel.onClick();
                }
                break;
            }
            case 3: {
                    // localize variables for thread safety
                com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) { 


                    // The bluetooth button, whose text comes from buttonText, calls
                    // onNearbyDevicesButtonClicked.
                    viewModel.onNearbyDevicesButtonClicked();
                }
                break;
            }
            case 4: {
                    // localize variables for thread safety
                com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Calls onFindMyBritetixClicked, the find-my button's action, behind the same
                    // null check as the other cases.
                    viewModel.onFindMyBritetixClicked();
                }
                break;
            }
            case 5: {
                    // localize variables for thread safety
                com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The pair-new button calls onConnectNewDeviceClicked; like every case, it is
                    // skipped when no view model is set.
                    viewModel.onConnectNewDeviceClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectionStateText
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.findMyBritetixClickEnabled
        flag 3 (0x8L): viewModel.findMyBritetixEnabled
        flag 4 (0x10L): viewModel.showClickableText
        flag 5 (0x20L): viewModel.bluetoothStateHeaderText
        flag 6 (0x40L): viewModel.deviceImage
        flag 7 (0x80L): viewModel.showConnectionProgressBar
        flag 8 (0x100L): viewModel.isButtonsEnabled
        flag 9 (0x200L): viewModel.showAllowNearbyDevicesPermission
        flag 10 (0x400L): viewModel.clickableText
        flag 11 (0x800L): viewModel.showNoBluetoothEnabled
        flag 12 (0x1000L): viewModel.bluetoothStateDescriptionText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): !viewModel.showAllowNearbyDevicesPermission.get() is false
        flag 16 (0x10000L): !viewModel.showAllowNearbyDevicesPermission.get() is true
        flag 17 (0x20000L): viewModel.findMyBritetixClickEnabled.get() is false
        flag 18 (0x40000L): viewModel.findMyBritetixClickEnabled.get() is true
        flag 19 (0x80000L): viewModel.showClickableText.get() is false
        flag 20 (0x100000L): viewModel.showClickableText.get() is true
        flag 21 (0x200000L): viewModel.showAllowNearbyDevicesPermission.get() is false
        flag 22 (0x400000L): viewModel.showAllowNearbyDevicesPermission.get() is true
        flag 23 (0x800000L): viewModel.showAllowNearbyDevicesPermission.get() is false
        flag 24 (0x1000000L): viewModel.showAllowNearbyDevicesPermission.get() is true
    flag mapping end*/
}
