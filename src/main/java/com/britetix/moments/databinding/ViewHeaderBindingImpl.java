/*
 * Keeps the header views in step with a HeaderViewModel. It registers on seven observable values
 * of the model and records each change as a bit in mDirtyFlags. On the next rebind pass,
 * executeBindings reads the values and writes them to the headset name, battery and earbud views.
 * setViewModel, invalidateAll and the change handlers only set bits and request a rebind;
 * executeBindings takes and clears the bits under the object lock, so every bound value is written
 * there. Bits 0x1 to 0x40 stand for the seven observables in registration order, 0x80 for the view
 * model itself and 0x100 for a full refresh.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

/**
 * Headset connection state feeds several outputs: it hides the battery views, greys the headset
 * name and gates both earbud tints. The views at binding indices 5, 2 and 1 are passed to the base
 * class; the other views are held in the fields below.
 */
public class ViewHeaderBindingImpl extends ViewHeaderBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-to-index
     * entries.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.britetix.moments.ui.start.BatteryLevelView mboundView7;
    // variable
    private long mDirtyFlags = -1L;

    /**
     * Collects the eight views of the layout, indices 0 to 7, from the root and hands them to the
     * private constructor.
     */
    public ViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot of the bindings array is cast to its view type, so the index order must match the
     * layout. The 7 passed to the base class is the number of observable slots, matching
     * localFieldId 0 to 6 used by updateRegistration and onFieldChange.
     */
    private ViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the views, now that each view is held in a field.
        this.battteryHolder.setTag(null);
        this.earbudStatusHolder.setTag(null);
        this.headsetname.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.britetix.moments.ui.start.BatteryLevelView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to its root view before the first pass is scheduled.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x100 rather than OR-ing it in. That bit is
     * part of every mask tested in executeBindings, so any pending bits are covered and the next
     * pass re-reads all seven observables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work, including the initial -1 before the constructor calls
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted. Any other id leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.home.momentspage.header.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every per-observable mask, so the next pass re-reads every observable from
     * the new model and moves each registration to it. A null model is accepted, and
     * executeBindings then falls back to its defaults.
     */
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.home.momentspage.header.HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding's own property 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Routes a change by the slot the observable was registered under in executeBindings: 0
     * battery text, 1 battery level, 2 left earbud, 3 headset name, 4 headset connected, 5 right
     * earbud, 6 earbud status. Returns true only when a dirty bit was set; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryLevelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLeftEarbudConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHeadsetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHeadsetConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRightEarbudConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelEarbudStatusAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelBatteryLevelText(androidx.databinding.ObservableField<java.lang.String> ViewModelBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the battery-level block (mask 0x182).
     */
    private boolean onChangeViewModelBatteryLevel(androidx.databinding.ObservableInt ViewModelBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the left earbud block (mask 0x194), which also recomputes the left tint.
     */
    private boolean onChangeViewModelLeftEarbudConnected(androidx.databinding.ObservableBoolean ViewModelLeftEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the headset name text (mask 0x188).
     */
    private boolean onChangeViewModelHeadsetName(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in masks 0x190, 0x194 and 0x1b0. A headset connection change therefore refreshes
     * the battery and name views and both earbud tints.
     */
    private boolean onChangeViewModelHeadsetConnected(androidx.databinding.ObservableBoolean ViewModelHeadsetConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the right earbud block (mask 0x1b0).
     */
    private boolean onChangeViewModelRightEarbudConnected(androidx.databinding.ObservableBoolean ViewModelRightEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects only the status holder visibility (mask 0x1c0).
     */
    private boolean onChangeViewModelEarbudStatusAvailable(androidx.databinding.ObservableBoolean ViewModelEarbudStatusAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pending bits are snapshotted and cleared under the lock, so a change arriving during the
     * pass sets fresh bits and causes another rebind instead of being lost. Each block runs when
     * its mask shares a bit with the snapshot, and every mask includes 0x80 and 0x100. Bits from
     * 0x200 up are set only on the local copy, to record which branch of a condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: false, null text and level
        // 0. They leave the headset name grey, the battery views and status holder hidden, and
        // both earbuds grey.
        boolean viewModelLeftEarbudConnectedGet = false;
        java.lang.String viewModelBatteryLevelTextGet = null;
        int viewModelBatteryLevelGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelBatteryLevelText = null;
        androidx.databinding.ObservableInt viewModelBatteryLevel = null;
        androidx.databinding.ObservableBoolean viewModelLeftEarbudConnected = null;
        java.lang.String viewModelHeadsetNameGet = null;
        boolean viewModelHeadsetConnectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadsetName = null;
        com.britetix.moments.ui.moments.home.momentspage.header.HeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHeadsetConnected = null;
        boolean viewModelRightEarbudConnectedGet = false;
        androidx.databinding.ObservableBoolean viewModelRightEarbudConnected = null;
        androidx.databinding.ObservableBoolean viewModelEarbudStatusAvailable = null;
        boolean viewModelEarbudStatusAvailableGet = false;
        int headsetNameTextColor = 0;
        int batteryLevelTextVisibility = 0;
        int batteryHolderVisibility = 0;
        int earbudStatusHolderVisibility = 0;
        int leftEarbudTintColor = 0;
        int rightEarbudTintColor = 0;


        // If none of the nine externally set bits is present, no block below runs, because the
        // higher bits are only set inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLevelText
                        viewModelBatteryLevelText = viewModel.getBatteryLevelText();
                    }
                    // Moves listener slot 0 to the current observable, or drops it when the model
                    // is null, so later changes arrive in onFieldChange as slot 0.
                    updateRegistration(0, viewModelBatteryLevelText);


                    if (viewModelBatteryLevelText != null) {
                        // read viewModel.batteryLevelText.get()
                        viewModelBatteryLevelTextGet = viewModelBatteryLevelText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLevel
                        viewModelBatteryLevel = viewModel.getBatteryLevel();
                    }
                    updateRegistration(1, viewModelBatteryLevel);


                    if (viewModelBatteryLevel != null) {
                        // read viewModel.batteryLevel.get()
                        viewModelBatteryLevelGet = viewModelBatteryLevel.get();
                    }
            }
            // This mask also holds 0x10 because the left tint depends on headset connection. For
            // example, a change of only headsetConnected (0x10) still re-reads leftEarbudConnected
            // here.
            if ((dirtyFlags & 0x194L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftEarbudConnected
                        viewModelLeftEarbudConnected = viewModel.getLeftEarbudConnected();
                    }
                    updateRegistration(2, viewModelLeftEarbudConnected);


                    if (viewModelLeftEarbudConnected != null) {
                        // read viewModel.leftEarbudConnected.get()
                        viewModelLeftEarbudConnectedGet = viewModelLeftEarbudConnected.get();
                    }
                // Records the branch taken: 0x400 for a connected left earbud, 0x200 for a
                // disconnected one. Bit 0x400 later triggers the headset re-read.
                if((dirtyFlags & 0x194L) != 0) {
                    if(viewModelLeftEarbudConnectedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headsetName
                        viewModelHeadsetName = viewModel.getHeadsetName();
                    }
                    updateRegistration(3, viewModelHeadsetName);


                    if (viewModelHeadsetName != null) {
                        // read viewModel.headsetName.get()
                        viewModelHeadsetNameGet = viewModelHeadsetName.get();
                    }
            }
            // The name colour and both battery visibilities are derived together from
            // headsetConnected. INVISIBLE keeps the battery text's space, while GONE removes the
            // holder from layout.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headsetConnected
                        viewModelHeadsetConnected = viewModel.getHeadsetConnected();
                    }
                    updateRegistration(4, viewModelHeadsetConnected);


                    if (viewModelHeadsetConnected != null) {
                        // read viewModel.headsetConnected.get()
                        viewModelHeadsetConnectedGet = viewModelHeadsetConnected.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelHeadsetConnectedGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.headsetConnected ? @color/text_default : @color/grey_light_transparent50
                    headsetNameTextColor = getColorFromResource(headsetname, ((viewModelHeadsetConnectedGet) ? (R.color.text_default) : (R.color.grey_light_transparent50)));
                    // read viewModel.headsetConnected ? View.VISIBLE : View.INVISIBLE
                    batteryLevelTextVisibility = ((viewModelHeadsetConnectedGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.headsetConnected ? View.VISIBLE : View.GONE
                    batteryHolderVisibility = ((viewModelHeadsetConnectedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Like the left earbud mask, 0x1b0 includes headsetConnected (0x10), since the right
            // tint depends on it.
            if ((dirtyFlags & 0x1b0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightEarbudConnected
                        viewModelRightEarbudConnected = viewModel.getRightEarbudConnected();
                    }
                    updateRegistration(5, viewModelRightEarbudConnected);


                    if (viewModelRightEarbudConnected != null) {
                        // read viewModel.rightEarbudConnected.get()
                        viewModelRightEarbudConnectedGet = viewModelRightEarbudConnected.get();
                    }
                // 0x4000 marks a connected right earbud, 0x2000 a disconnected one.
                if((dirtyFlags & 0x1b0L) != 0) {
                    if(viewModelRightEarbudConnectedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Runs on a status change, a new model or a full refresh; a false or missing status
            // gives GONE.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.earbudStatusAvailable
                        viewModelEarbudStatusAvailable = viewModel.getEarbudStatusAvailable();
                    }
                    updateRegistration(6, viewModelEarbudStatusAvailable);


                    if (viewModelEarbudStatusAvailable != null) {
                        // read viewModel.earbudStatusAvailable.get()
                        viewModelEarbudStatusAvailableGet = viewModelEarbudStatusAvailable.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelEarbudStatusAvailableGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.earbudStatusAvailable ? View.VISIBLE : View.GONE
                    earbudStatusHolderVisibility = ((viewModelEarbudStatusAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // an earbud is connected: its tint also depends on viewModel.headsetConnected
        if ((dirtyFlags & 0x4400L) != 0) {

                // Needed when only an earbud bit changed. For example, with flags 0x4 alone the
                // 0x190 block is skipped, so viewModelHeadsetConnectedGet would still be false and
                // a connected left earbud would get the grey tint. When neither earbud is
                // connected the tint is grey regardless, so the read is skipped.
                if (viewModel != null) {
                    // read viewModel.headsetConnected
                    viewModelHeadsetConnected = viewModel.getHeadsetConnected();
                }
                // Keeps slot 4 registered on this path as well.
                updateRegistration(4, viewModelHeadsetConnected);


                if (viewModelHeadsetConnected != null) {
                    // read viewModel.headsetConnected.get()
                    viewModelHeadsetConnectedGet = viewModelHeadsetConnected.get();
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelHeadsetConnectedGet) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // Left connected and headset disconnected gives false and a grey tint; only both being
        // true gives the yellow tint.
        if ((dirtyFlags & 0x194L) != 0) {

                // read viewModel.leftEarbudConnected ? viewModel.headsetConnected : false
                boolean leftEarbudActive = ((viewModelLeftEarbudConnectedGet) ? (viewModelHeadsetConnectedGet) : (false));
            if((dirtyFlags & 0x194L) != 0) {
                if(leftEarbudActive) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read leftEarbudActive ? @color/britetix_yellow : @color/grey_light_transparent50
                leftEarbudTintColor = getColorFromResource(mboundView3, ((leftEarbudActive) ? (R.color.britetix_yellow) : (R.color.grey_light_transparent50)));
        }
        // Same rule as the left earbud: the right tint is yellow only when both the right earbud
        // and the headset are connected.
        if ((dirtyFlags & 0x1b0L) != 0) {

                // read viewModel.rightEarbudConnected ? viewModel.headsetConnected : false
                boolean rightEarbudActive = ((viewModelRightEarbudConnectedGet) ? (viewModelHeadsetConnectedGet) : (false));
            if((dirtyFlags & 0x1b0L) != 0) {
                if(rightEarbudActive) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read rightEarbudActive ? @color/britetix_yellow : @color/grey_light_transparent50
                rightEarbudTintColor = getColorFromResource(mboundView4, ((rightEarbudActive) ? (R.color.britetix_yellow) : (R.color.grey_light_transparent50)));
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // These four writes share mask 0x190 because all of them come from headsetConnected.
            this.battteryHolder.setVisibility(batteryHolderVisibility);
            this.headsetname.setTextColor(headsetNameTextColor);
            this.mboundView6.setVisibility(batteryLevelTextVisibility);
            com.britetix.moments.ui.moments.bindings.BatteryLevelViewBindings.bindHeadsetConnected(this.mboundView7, viewModelHeadsetConnectedGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.earbudStatusHolder.setVisibility(earbudStatusHolderVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headsetname, viewModelHeadsetNameGet);
        }
        if ((dirtyFlags & 0x194L) != 0) {
            // Tints are applied only on API 21 and up, where setImageTintList exists. On older
            // devices the earbud icons are not tinted.
            if(getBuildSdkInt() >= 21) {

                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leftEarbudTintColor));
            }
        }
        if ((dirtyFlags & 0x1b0L) != 0) {
            if(getBuildSdkInt() >= 21) {

                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(rightEarbudTintColor));
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBatteryLevelTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Level 0 is written when the model or its observable is null.
            this.mboundView7.setLevel(viewModelBatteryLevelGet);
        }
    }
}
