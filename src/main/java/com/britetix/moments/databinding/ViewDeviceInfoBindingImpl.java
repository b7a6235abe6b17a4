/*
 * Keeps a device-info panel in step with a DeviceInfoViewModel. The panel shows the headset name
 * and image, single, combined and dual earbud battery readouts, a case battery row, connection
 * tints and a switch that hides the whole panel. All change tracking goes through one bit field,
 * mDirtyFlags. setViewModel sets one bit and invalidateAll sets another. Each of the seventeen
 * observed view-model observables owns one bit, which its onFieldChange handler sets when that
 * observable reports a change. executeBindings then takes and clears the bits, reads only the
 * dirty observables, re-registers a listener on each, derives visibilities, tints and flags, and
 * writes only the views tied to those bits.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.BatteryLevelViewBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.header.BatteryLevelView;
import com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds the views that the base class does not name as mboundView fields, and performs every value
 * update. The base class holds title, headsetImage, the five deviceType layouts, the two container
 * views and mViewModel.
 */
public class ViewDeviceInfoBindingImpl extends ViewDeviceInfoBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that carry ids but no bound expressions the last slots of the 26-slot
     * array that mapBindings fills. Slots 0 to 23 are all taken by views that have bound
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceInfoLayout, 24);
        sViewsWithIds.put(R.id.batteryAndConnectionLayout, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    /**
     * Pending-change bits. Bits 0 to 16 follow the observable slots in the order of
     * onFieldChange's cases. Bit 0x20000 marks a new view model and bit 0x40000 asks for a full
     * rebind. The initial -1 is overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 26-element array, one slot per bound or
     * id-mapped view, which the private constructor then unpacks by index.
     */
    public ViewDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable slots, matching ids 0 to 16 used by
        // updateRegistration and onFieldChange. Slots 24 and 25, the five deviceType layouts,
        // headsetImage and title go to the base class.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.helper.widget.Flow) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on every bound view are cleared once the array has been filled.
        this.deviceType1Layout.setTag(null);
        this.deviceType2Layout.setTag(null);
        this.deviceType3Layout.setTag(null);
        this.deviceType4Layout.setTag(null);
        this.deviceType5Layout.setTag(null);
        this.headsetImage.setTag(null);
        // Each cast must match the element type at that slot in the layout, or construction fails
        // with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.britetix.moments.ui.home.header.BatteryLevelView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.britetix.moments.ui.home.header.BatteryLevelView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.britetix.moments.ui.home.header.BatteryLevelView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.britetix.moments.ui.home.header.BatteryLevelView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.britetix.moments.ui.home.header.BatteryLevelView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view. invalidateAll then sets the full-rebind bit, so
        // the first executeBindings pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, leaving only the full-rebind bit. Every view-group
     * mask in executeBindings contains 0x40000, so all groups run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether it came from an observable, a new view model or a
     * full-rebind request.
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
     * Only variable id 4 is accepted. For any other id nothing is stored, and the method returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A non-null value that is not a DeviceInfoViewModel throws a ClassCastException here.
            setViewModel((com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.momentspage.devicetinfo.DeviceInfoViewModel ViewModel) {
        // The reference is stored before the bit is set. The next pass reads mViewModel once and
        // fetches every observable from it again, because 0x20000 is in each group mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies property listeners of this binding about id 4 before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, so case numbers
     * and registration slots must stay in step. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each cast matches the observable type that executeBindings registers in that slot.
        // Swapping slots would cast the wrong type here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaseInformationValid((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeViewModelLeftEarbudConnected((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 2 :
                return onChangeViewModelRightBatteryLevel((androidx.databinding.ObservableInt) observable, fieldId);
            case 3 :
                return onChangeViewModelSingleBatteryIcon((androidx.databinding.ObservableField) observable, fieldId);
            case 4 :
                return onChangeViewModelBatteryIndication((androidx.databinding.ObservableField) observable, fieldId);
            case 5 :
                return onChangeViewModelCaseBatteryLevelText((androidx.databinding.ObservableField) observable, fieldId);
            case 6 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 7 :
                return onChangeViewModelShowCaseBatteryStatus((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 8 :
                return onChangeViewModelHeadsetImage((androidx.databinding.ObservableField) observable, fieldId);
            case 9 :
                return onChangeViewModelSingleBatteryLevel((androidx.databinding.ObservableInt) observable, fieldId);
            case 10 :
                return onChangeViewModelRightEarbudConnected((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 11 :
                return onChangeViewModelCaseBatteryLevel((androidx.databinding.ObservableInt) observable, fieldId);
            case 12 :
                return onChangeViewModelRightBatteryLevelText((androidx.databinding.ObservableField) observable, fieldId);
            case 13 :
                return onChangeViewModelHeadsetName((androidx.databinding.ObservableField) observable, fieldId);
            case 14 :
                return onChangeViewModelLeftBatteryLevelText((androidx.databinding.ObservableField) observable, fieldId);
            case 15 :
                return onChangeViewModelSingleBatteryLevelText((androidx.databinding.ObservableField) observable, fieldId);
            case 16 :
                return onChangeViewModelLeftBatteryLevel((androidx.databinding.ObservableInt) observable, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id that a whole-value change such as
     * ObservableBoolean.set reports. It then sets the one bit for its slot: slot n sets 1 << n,
     * here 0x1. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelCaseInformationValid(androidx.databinding.ObservableBoolean ViewModelCaseInformationValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftEarbudConnected(androidx.databinding.ObservableBoolean ViewModelLeftEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightBatteryLevel(androidx.databinding.ObservableInt ViewModelRightBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleBatteryIcon(androidx.databinding.ObservableField ViewModelSingleBatteryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryIndication(androidx.databinding.ObservableField ViewModelBatteryIndication, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaseBatteryLevelText(androidx.databinding.ObservableField ViewModelCaseBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCaseBatteryStatus(androidx.databinding.ObservableBoolean ViewModelShowCaseBatteryStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetImage(androidx.databinding.ObservableField ViewModelHeadsetImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleBatteryLevel(androidx.databinding.ObservableInt ViewModelSingleBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightEarbudConnected(androidx.databinding.ObservableBoolean ViewModelRightEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaseBatteryLevel(androidx.databinding.ObservableInt ViewModelCaseBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightBatteryLevelText(androidx.databinding.ObservableField ViewModelRightBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetName(androidx.databinding.ObservableField ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftBatteryLevelText(androidx.databinding.ObservableField ViewModelLeftBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleBatteryLevelText(androidx.databinding.ObservableField ViewModelSingleBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, the highest observable bit. The next bit up, 0x20000, is already the
     * view-model bit.
     */
    private boolean onChangeViewModelLeftBatteryLevel(androidx.databinding.ObservableInt ViewModelLeftBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads and derives values for every dirty group. Then it writes
     * views group by group. Some derived bits above 0x7ffff are added only to the local copy. Two
     * of them, 0x4000000000 and 0x4000000, trigger the extra connection reads that follow the
     * first phase.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while this method
        // runs therefore sets a fresh bit that a later pass picks up, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. When it is null, every getter is skipped, each slot is
        // registered with null, and values keep the defaults declared below.
        DeviceInfoViewModel viewModel = mViewModel;
        // Defaults apply to a null view model or an unread group: false for flags, 0 for ints,
        // null for references. Visibility ints are written only inside their own group, so their 0
        // default is never applied on its own.
        boolean caseInformationInvalid = false;
        int caseIconTint = 0;
        androidx.databinding.ObservableBoolean viewModelLeftEarbudConnected = null;
        boolean leftEarbudConnected = false;
        boolean leftEarbudDisconnected = false;
        int leftEarbudIconTint = 0;
        int leftBatteryIconTint = 0;
        int rightBatteryLevel = 0;
        boolean rightBatteryLevelPositive = false;
        android.graphics.drawable.Drawable singleBatteryIcon = null;
        int singleLayoutVisibility = 0;
        int dualLayoutVisibility = 0;
        int combinedLayoutVisibility = 0;
        java.lang.String caseBatteryLevelText = null;
        int featureVisibility = 0;
        int caseBatteryStatusVisibility = 0;
        java.lang.String headsetImageUrl = null;
        int singleBatteryLevel = 0;
        boolean singleBatteryLevelPositive = false;
        boolean singleBatteryEmpty = false;
        int singleBatteryIconTint = 0;
        androidx.databinding.ObservableBoolean viewModelRightEarbudConnected = null;
        boolean rightEarbudConnected = false;
        boolean rightEarbudDisconnected = false;
        int rightBatteryIconTint = 0;
        int rightEarbudIconTint = 0;
        int caseBatteryLevel = 0;
        boolean caseBatteryLevelPositive = false;
        java.lang.String rightBatteryLevelText = null;
        java.lang.String headsetName = null;
        java.lang.String leftBatteryLevelText = null;
        java.lang.String singleBatteryLevelText = null;
        int leftBatteryLevel = 0;
        boolean leftBatteryLevelPositive = false;

        // 0x7ffff covers every bit that setViewModel, invalidateAll and the onFieldChange handlers
        // can set.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Case-validity group. It runs on its own bit 0x1, on a new view model or on a full
            // rebind.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCaseInformationValid = null;
                if (viewModel != null) {
                    // read viewModel.getCaseInformationValid()
                    viewModelCaseInformationValid = viewModel.getCaseInformationValid();
                }
                // Registering the slot, even with null, moves the listener to the observable just
                // read. An observable from an earlier view model then no longer marks this
                // binding.
                updateRegistration(0, viewModelCaseInformationValid);
                boolean caseInformationValid = false;
                if (viewModelCaseInformationValid != null) {
                    caseInformationValid = viewModelCaseInformationValid.get();
                }
                if ((dirtyFlags & 0x60001L) != 0) {
                    if (caseInformationValid) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.getCaseInformationValid() ? @color/britetix_yellow : @color/light
                caseIconTint = ((caseInformationValid) ? (getColorFromResource(mboundView21, R.color.britetix_yellow)) : (getColorFromResource(mboundView21, R.color.light)));
                // Example: a valid case gives the britetix_yellow tint, resolved against
                // mboundView21, and caseInformationInvalid false. An invalid case or a null view
                // model gives the light colour and true.
                caseInformationInvalid = !caseInformationValid;
            }
            // Left-connection group. viewModelLeftEarbudConnected is declared outside the block so
            // that the later re-read can fall back to it.
            if ((dirtyFlags & 0x60002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLeftEarbudConnected()
                    viewModelLeftEarbudConnected = viewModel.getLeftEarbudConnected();
                }
                updateRegistration(1, viewModelLeftEarbudConnected);
                if (viewModelLeftEarbudConnected != null) {
                    leftEarbudConnected = viewModelLeftEarbudConnected.get();
                }
                if ((dirtyFlags & 0x60002L) != 0) {
                    if (leftEarbudConnected) {
                        dirtyFlags |= 0x110000000000L;
                    } else {
                        dirtyFlags |= 0x88000000000L;
                    }
                }
                // This one flag drives the alpha flag for deviceType3Layout and mboundView8 and
                // the tints of mboundView8 and mboundView13. Connected gives britetix_yellow and
                // disconnected gives light.
                leftEarbudDisconnected = !leftEarbudConnected;
                // read viewModel.getLeftEarbudConnected() ? @color/britetix_yellow : @color/light
                leftEarbudIconTint = ((leftEarbudConnected) ? (getColorFromResource(mboundView8, R.color.britetix_yellow)) : (getColorFromResource(mboundView8, R.color.light)));
                leftBatteryIconTint = ((leftEarbudConnected) ? (getColorFromResource(mboundView13, R.color.britetix_yellow)) : (getColorFromResource(mboundView13, R.color.light)));
            }
            // The right battery level is read when the right level (0x4) or the right connection
            // (0x400) changes, because both feed rightBatteryVisible.
            if ((dirtyFlags & 0x60404L) != 0) {
                androidx.databinding.ObservableInt viewModelRightBatteryLevel = null;
                if (viewModel != null) {
                    // read viewModel.getRightBatteryLevel()
                    viewModelRightBatteryLevel = viewModel.getRightBatteryLevel();
                }
                updateRegistration(2, viewModelRightBatteryLevel);
                if (viewModelRightBatteryLevel != null) {
                    rightBatteryLevel = viewModelRightBatteryLevel.get();
                }
                // read viewModel.getRightBatteryLevel() > 0
                rightBatteryLevelPositive = rightBatteryLevel > 0;
                // Example: a level of 40 sets 0x4000000, which later forces a read of the right
                // connection. A level of 0 or -1 sets 0x2000000 instead, so rightBatteryVisible
                // stays false without the connection being read.
                if ((dirtyFlags & 0x60404L) != 0) {
                    if (rightBatteryLevelPositive) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.databinding.ObservableField viewModelSingleBatteryIcon = null;
                if (viewModel != null) {
                    // read viewModel.getSingleBatteryIcon()
                    viewModelSingleBatteryIcon = viewModel.getSingleBatteryIcon();
                }
                // The value is taken out of the raw ObservableField by cast. A value that is not a
                // Drawable would throw here.
                updateRegistration(3, viewModelSingleBatteryIcon);
                if (viewModelSingleBatteryIcon != null) {
                    singleBatteryIcon = (android.graphics.drawable.Drawable) viewModelSingleBatteryIcon.get();
                }
            }
            // Battery-indication group. It decides which of the deviceType1 to deviceType4 layouts
            // is shown.
            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.databinding.ObservableField viewModelBatteryIndication = null;
                if (viewModel != null) {
                    // read viewModel.getBatteryIndication()
                    viewModelBatteryIndication = viewModel.getBatteryIndication();
                }
                updateRegistration(4, viewModelBatteryIndication);
                DeviceInfoViewModel.BatteryConnectionIndication batteryIndication = null;
                if (viewModelBatteryIndication != null) {
                    batteryIndication = (DeviceInfoViewModel.BatteryConnectionIndication) viewModelBatteryIndication.get();
                }
                // Each flag is a reference comparison against one enum constant, so a null
                // indication makes all three false.
                boolean batteryIndicationSingle = batteryIndication == DeviceInfoViewModel.BatteryConnectionIndication.SINGLE;
                boolean batteryIndicationDual = batteryIndication == DeviceInfoViewModel.BatteryConnectionIndication.DUAL;
                boolean batteryIndicationCombined = batteryIndication == DeviceInfoViewModel.BatteryConnectionIndication.COMBINED;
                if ((dirtyFlags & 0x60010L) != 0) {
                    dirtyFlags |= batteryIndicationSingle ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                    dirtyFlags |= batteryIndicationDual ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                    dirtyFlags |= batteryIndicationCombined ? 0x100000L : 0x80000L;
                }
                // visible only for the matching indication type
                singleLayoutVisibility = ((batteryIndicationSingle) ? (View.VISIBLE) : (View.GONE));
                // Example: DUAL makes dualLayoutVisibility VISIBLE and the other two GONE. A null
                // indication hides all three.
                dualLayoutVisibility = ((batteryIndicationDual) ? (View.VISIBLE) : (View.GONE));
                combinedLayoutVisibility = ((batteryIndicationCombined) ? (View.VISIBLE) : (View.GONE));
            }
            // The case battery text is copied as is. A null value is passed straight to setText
            // later.
            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.databinding.ObservableField viewModelCaseBatteryLevelText = null;
                if (viewModel != null) {
                    // read viewModel.getCaseBatteryLevelText()
                    viewModelCaseBatteryLevelText = viewModel.getCaseBatteryLevelText();
                }
                updateRegistration(5, viewModelCaseBatteryLevelText);
                if (viewModelCaseBatteryLevelText != null) {
                    caseBatteryLevelText = (java.lang.String) viewModelCaseBatteryLevelText.get();
                }
            }
            // featureSupported drives mboundView0, the root LinearLayout, so false sets the whole
            // panel to GONE. A null view model has the same effect.
            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
                if (viewModel != null) {
                    // read viewModel.getFeatureSupported()
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                updateRegistration(6, viewModelFeatureSupported);
                boolean featureSupported = false;
                if (viewModelFeatureSupported != null) {
                    featureSupported = viewModelFeatureSupported.get();
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                    dirtyFlags |= featureSupported ? 0x40000000000L : 0x20000000000L;
                }
                // read viewModel.getFeatureSupported() ? View.VISIBLE : View.GONE
                featureVisibility = ((featureSupported) ? (View.VISIBLE) : (View.GONE));
            }
            // This flag controls only deviceType5Layout's visibility. The alpha flag of that
            // layout comes from the case-validity group.
            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowCaseBatteryStatus = null;
                if (viewModel != null) {
                    // read viewModel.getShowCaseBatteryStatus()
                    viewModelShowCaseBatteryStatus = viewModel.getShowCaseBatteryStatus();
                }
                updateRegistration(7, viewModelShowCaseBatteryStatus);
                boolean showCaseBatteryStatus = false;
                if (viewModelShowCaseBatteryStatus != null) {
                    showCaseBatteryStatus = viewModelShowCaseBatteryStatus.get();
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                    dirtyFlags |= showCaseBatteryStatus ? 0x400000000L : 0x200000000L;
                }
                // read viewModel.getShowCaseBatteryStatus() ? View.VISIBLE : View.GONE
                caseBatteryStatusVisibility = ((showCaseBatteryStatus) ? (View.VISIBLE) : (View.GONE));
            }
            // The URL string goes to ImageViewBindings.bindImageFromURL in the write phase. A null
            // view model passes null.
            if ((dirtyFlags & 0x60100L) != 0) {
                androidx.databinding.ObservableField viewModelHeadsetImage = null;
                if (viewModel != null) {
                    // read viewModel.getHeadsetImage()
                    viewModelHeadsetImage = viewModel.getHeadsetImage();
                }
                updateRegistration(8, viewModelHeadsetImage);
                if (viewModelHeadsetImage != null) {
                    headsetImageUrl = (java.lang.String) viewModelHeadsetImage.get();
                }
            }
            // One single level feeds two battery views, mboundView6 and mboundView11, together
            // with their text views mboundView5 and mboundView10.
            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.databinding.ObservableInt viewModelSingleBatteryLevel = null;
                if (viewModel != null) {
                    // read viewModel.getSingleBatteryLevel()
                    viewModelSingleBatteryLevel = viewModel.getSingleBatteryLevel();
                }
                updateRegistration(9, viewModelSingleBatteryLevel);
                if (viewModelSingleBatteryLevel != null) {
                    singleBatteryLevel = viewModelSingleBatteryLevel.get();
                }
                // read viewModel.getSingleBatteryLevel() > 0
                singleBatteryLevelPositive = singleBatteryLevel > 0;
                // Example: level 0 gives singleBatteryLevelPositive false, singleBatteryEmpty true
                // and the light tint for mboundView4. Level 55 gives true, false and
                // britetix_yellow. Negative levels count as empty.
                singleBatteryEmpty = singleBatteryLevel <= 0;
                if ((dirtyFlags & 0x60200L) != 0) {
                    dirtyFlags |= singleBatteryLevelPositive ? 0x1000000000L : 0x800000000L;
                }
                // read viewModel.getSingleBatteryLevel() > 0 ? @color/britetix_yellow : @color/light
                singleBatteryIconTint = getColorFromResource(mboundView4, singleBatteryLevelPositive ? R.color.britetix_yellow : R.color.light);
            }
            // Right-connection group, mirroring the left one, with tints for mboundView17 and
            // mboundView9. viewModelRightEarbudConnected is declared outside the block for the
            // later re-read.
            if ((dirtyFlags & 0x60400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRightEarbudConnected()
                    viewModelRightEarbudConnected = viewModel.getRightEarbudConnected();
                }
                updateRegistration(10, viewModelRightEarbudConnected);
                if (viewModelRightEarbudConnected != null) {
                    rightEarbudConnected = viewModelRightEarbudConnected.get();
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                    if (rightEarbudConnected) {
                        dirtyFlags |= 0x50000000L;
                    } else {
                        dirtyFlags |= 0x28000000L;
                    }
                }
                // read viewModel.getRightEarbudConnected() ? @color/britetix_yellow : @color/light
                rightBatteryIconTint = getColorFromResource(mboundView17, rightEarbudConnected ? R.color.britetix_yellow : R.color.light);
                rightEarbudIconTint = getColorFromResource(mboundView9, rightEarbudConnected ? R.color.britetix_yellow : R.color.light);
                rightEarbudDisconnected = !rightEarbudConnected;
            }
            // The case level yields only the value and whether it is positive. Case visibility
            // depends on no other observable, so no extra read is needed.
            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.databinding.ObservableInt viewModelCaseBatteryLevel = null;
                if (viewModel != null) {
                    // read viewModel.getCaseBatteryLevel()
                    viewModelCaseBatteryLevel = viewModel.getCaseBatteryLevel();
                }
                updateRegistration(11, viewModelCaseBatteryLevel);
                if (viewModelCaseBatteryLevel != null) {
                    caseBatteryLevel = viewModelCaseBatteryLevel.get();
                }
                // read viewModel.getCaseBatteryLevel() > 0
                caseBatteryLevelPositive = caseBatteryLevel > 0;
            }
            // The right-text, name, left-text and single-text groups each just copy a String out
            // of their field, with null when the view model or field is null.
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.databinding.ObservableField viewModelRightBatteryLevelText = null;
                if (viewModel != null) {
                    // read viewModel.getRightBatteryLevelText()
                    viewModelRightBatteryLevelText = viewModel.getRightBatteryLevelText();
                }
                updateRegistration(12, viewModelRightBatteryLevelText);
                if (viewModelRightBatteryLevelText != null) {
                    rightBatteryLevelText = (java.lang.String) viewModelRightBatteryLevelText.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.databinding.ObservableField viewModelHeadsetName = null;
                if (viewModel != null) {
                    // read viewModel.getHeadsetName()
                    viewModelHeadsetName = viewModel.getHeadsetName();
                }
                updateRegistration(13, viewModelHeadsetName);
                if (viewModelHeadsetName != null) {
                    headsetName = (java.lang.String) viewModelHeadsetName.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.databinding.ObservableField viewModelLeftBatteryLevelText = null;
                if (viewModel != null) {
                    // read viewModel.getLeftBatteryLevelText()
                    viewModelLeftBatteryLevelText = viewModel.getLeftBatteryLevelText();
                }
                updateRegistration(14, viewModelLeftBatteryLevelText);
                if (viewModelLeftBatteryLevelText != null) {
                    leftBatteryLevelText = (java.lang.String) viewModelLeftBatteryLevelText.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.databinding.ObservableField viewModelSingleBatteryLevelText = null;
                if (viewModel != null) {
                    // read viewModel.getSingleBatteryLevelText()
                    viewModelSingleBatteryLevelText = viewModel.getSingleBatteryLevelText();
                }
                updateRegistration(15, viewModelSingleBatteryLevelText);
                if (viewModelSingleBatteryLevelText != null) {
                    singleBatteryLevelText = (java.lang.String) viewModelSingleBatteryLevelText.get();
                }
            }
            // The left battery level is read when the left level (0x10000) or the left connection
            // (0x2) changes. 0x70002 is that pair plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x70002L) != 0) {
                androidx.databinding.ObservableInt viewModelLeftBatteryLevel = null;
                if (viewModel != null) {
                    // read viewModel.getLeftBatteryLevel()
                    viewModelLeftBatteryLevel = viewModel.getLeftBatteryLevel();
                }
                updateRegistration(16, viewModelLeftBatteryLevel);
                if (viewModelLeftBatteryLevel != null) {
                    leftBatteryLevel = viewModelLeftBatteryLevel.get();
                }
                // read viewModel.getLeftBatteryLevel() > 0
                leftBatteryLevelPositive = leftBatteryLevel > 0;
                // 0x4000000000 marks a positive left level so that the left connection is read
                // again below. Without that read, a change to the left level alone would leave
                // leftEarbudConnected at its default of false.
                if ((dirtyFlags & 0x70002L) != 0) {
                    if (leftBatteryLevelPositive) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // Reads the left connection because leftBatteryVisible needs it even when the
            // left-connection group did not run. Example: only the left level changes, to 30.
            // 0x10000 is dirty but 0x60002 is not, so this read supplies the real connection
            // state. Registering slot 1 again keeps the listener on this observable.
            androidx.databinding.ObservableBoolean leftConnectedObservable = viewModel != null ? viewModel.getLeftEarbudConnected() : viewModelLeftEarbudConnected;
            updateRegistration(1, leftConnectedObservable);
            if (leftConnectedObservable != null) {
                leftEarbudConnected = leftConnectedObservable.get();
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                if (leftEarbudConnected) {
                    dirtyFlags |= 0x110000000000L;
                } else {
                    dirtyFlags |= 0x88000000000L;
                }
            }
        }
        // Same re-read for the right side, triggered by a positive right level. Example: only 0x4
        // is dirty with level 40, so the right connection is fetched here.
        if ((dirtyFlags & 0x4000000L) != 0) {
            androidx.databinding.ObservableBoolean rightConnectedObservable = viewModel != null ? viewModel.getRightEarbudConnected() : viewModelRightEarbudConnected;
            updateRegistration(10, rightConnectedObservable);
            if (rightConnectedObservable != null) {
                rightEarbudConnected = rightConnectedObservable.get();
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                if (rightEarbudConnected) {
                    dirtyFlags |= 0x50000000L;
                } else {
                    dirtyFlags |= 0x28000000L;
                }
            }
        }
        // rightDirty reuses the right level group's mask, so visibility is recomputed when either
        // the right level or the right connection changed.
        boolean rightDirty = (dirtyFlags & 0x60404L) != 0;
        // read (viewModel.getRightBatteryLevel() > 0) && viewModel.getRightEarbudConnected()
        boolean rightBatteryVisible = false;
        if (rightDirty) {
            // Equivalent to level > 0 && connected. Example: level 40 and connected gives true.
            // Level 40 and disconnected gives false, and so does level 0.
            rightBatteryVisible = rightBatteryLevelPositive ? rightEarbudConnected : false;
        }
        // Left counterpart. Visibility needs a positive left level and a connected left earbud.
        boolean leftDirty = (dirtyFlags & 0x70002L) != 0;
        // read (viewModel.getLeftBatteryLevel() > 0) && viewModel.getLeftEarbudConnected()
        boolean leftBatteryVisible = false;
        if (leftDirty) {
            leftBatteryVisible = leftBatteryLevelPositive ? leftEarbudConnected : false;
        }
        // deviceType1Layout follows SINGLE and deviceType2Layout follows COMBINED.
        // deviceType3Layout and deviceType4Layout both follow DUAL.
        if ((dirtyFlags & 0x60010L) != 0) {
            deviceType1Layout.setVisibility(singleLayoutVisibility);
            deviceType2Layout.setVisibility(combinedLayoutVisibility);
            deviceType3Layout.setVisibility(dualLayoutVisibility);
            deviceType4Layout.setVisibility(dualLayoutVisibility);
        }
        // Both single-level sets, mboundView5/mboundView6 and mboundView10/mboundView11, receive
        // the same level and the same visibility flag. deviceType1Layout and deviceType2Layout
        // share the empty flag.
        if ((dirtyFlags & 0x60200L) != 0) {
            LinearLayoutBindings.bindAlpha(deviceType1Layout, singleBatteryEmpty);
            LinearLayoutBindings.bindAlpha(deviceType2Layout, singleBatteryEmpty);
            TextViewBindings.bindVisible(mboundView10, singleBatteryLevelPositive);
            mboundView11.setLevel(singleBatteryLevel);
            BatteryLevelViewBindings.bindVisible(mboundView11, singleBatteryLevelPositive);
            TextViewBindings.bindVisible(mboundView5, singleBatteryLevelPositive);
            mboundView6.setLevel(singleBatteryLevel);
            BatteryLevelViewBindings.bindVisible(mboundView6, singleBatteryLevelPositive);
            // setImageTintList exists only from API 21, so on older builds this icon is not tinted
            // here. The same guard recurs for every tint below.
            if(getBuildSdkInt() >= 21) {

                mboundView4.setImageTintList(Converters.convertColorToColorStateList(singleBatteryIconTint));
            }
        }
        // Left-connection writes: the alpha flag for deviceType3Layout and mboundView8, and the
        // tints for mboundView13 and mboundView8.
        if ((dirtyFlags & 0x60002L) != 0) {
            LinearLayoutBindings.bindAlpha(deviceType3Layout, leftEarbudDisconnected);
            ImageViewBindings.bindAlpha(mboundView8, leftEarbudDisconnected);
            if(getBuildSdkInt() >= 21) {

                mboundView13.setImageTintList(Converters.convertColorToColorStateList(leftBatteryIconTint));
                mboundView8.setImageTintList(Converters.convertColorToColorStateList(leftEarbudIconTint));
            }
        }
        // Right-connection writes: the alpha flag for deviceType4Layout and mboundView9, and the
        // tints for mboundView17 and mboundView9.
        if ((dirtyFlags & 0x60400L) != 0) {
            LinearLayoutBindings.bindAlpha(deviceType4Layout, rightEarbudDisconnected);
            ImageViewBindings.bindAlpha(mboundView9, rightEarbudDisconnected);
            if(getBuildSdkInt() >= 21) {

                mboundView17.setImageTintList(Converters.convertColorToColorStateList(rightBatteryIconTint));
                mboundView9.setImageTintList(Converters.convertColorToColorStateList(rightEarbudIconTint));
            }
        }
        // Visibility and alpha flag of deviceType5Layout come from two separate groups, so either
        // can change without the other.
        if ((dirtyFlags & 0x60080L) != 0) {
            deviceType5Layout.setVisibility(caseBatteryStatusVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            LinearLayoutBindings.bindAlpha(deviceType5Layout, caseInformationInvalid);
            if(getBuildSdkInt() >= 21) {

                mboundView21.setImageTintList(Converters.convertColorToColorStateList(caseIconTint));
            }
        }
        // This runs on every new view model or full rebind, even when the URL is unchanged, so the
        // image binding is called again with the same value.
        if ((dirtyFlags & 0x60100L) != 0) {
            ImageViewBindings.bindImageFromURL(this.headsetImage, headsetImageUrl);
        }
        // GONE here hides the root, and with it every other view this method writes.
        if ((dirtyFlags & 0x60040L) != 0) {
            mboundView0.setVisibility(featureVisibility);
        }
        // Both single-level text views receive the same string.
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, singleBatteryLevelText);
            TextViewBindingAdapter.setText(mboundView5, singleBatteryLevelText);
        }
        // These calls depend on no observable, so only the full-rebind bit triggers them.
        // setViewModel alone does not repeat them.
        if ((dirtyFlags & 0x40000L) != 0) {
            // battery frame and level colours are set once on full rebind
            BatteryLevelViewBindings.bindFrameColor(mboundView11, getColorFromResource(mboundView11, R.color.light));
            BatteryLevelViewBindings.bindLevelColor(mboundView11, getColorFromResource(mboundView11, R.color.light));
            BatteryLevelViewBindings.bindFrameColor(mboundView15, getColorFromResource(mboundView15, R.color.light));
            BatteryLevelViewBindings.bindLevelColor(mboundView15, getColorFromResource(mboundView15, R.color.light));
            BatteryLevelViewBindings.bindFrameColor(mboundView19, getColorFromResource(mboundView19, R.color.light));
            BatteryLevelViewBindings.bindLevelColor(mboundView19, getColorFromResource(mboundView19, R.color.light));
            BatteryLevelViewBindings.bindFrameColor(mboundView23, getColorFromResource(mboundView23, R.color.light));
            BatteryLevelViewBindings.bindLevelColor(mboundView23, getColorFromResource(mboundView23, R.color.light));
            BatteryLevelViewBindings.bindFrameColor(mboundView6, getColorFromResource(mboundView6, R.color.light));
            BatteryLevelViewBindings.bindLevelColor(mboundView6, getColorFromResource(mboundView6, R.color.light));
        }
        // Left text is set on its own bit 0x4000, independent of the visibility below.
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(mboundView14, leftBatteryLevelText);
        }
        // Visibility follows leftDirty, but the level value is set only under 0x70000. A change to
        // the left connection alone updates visibility and leaves mboundView15's level as last
        // set.
        if (leftDirty) {
            TextViewBindings.bindVisible(mboundView14, leftBatteryVisible);
            BatteryLevelViewBindings.bindVisible(mboundView15, leftBatteryVisible);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            mboundView15.setLevel(leftBatteryLevel);
        }
        // Right text is set on its own bit 0x1000.
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(mboundView18, rightBatteryLevelText);
        }
        // Right visibility follows rightDirty. The level is set only under 0x60004, so a change to
        // the right connection alone leaves mboundView19's level as last set.
        if (rightDirty) {
            TextViewBindings.bindVisible(mboundView18, rightBatteryVisible);
            BatteryLevelViewBindings.bindVisible(mboundView19, rightBatteryVisible);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            mboundView19.setLevel(rightBatteryLevel);
        }
        // Case text is set on its own bit, while its visibility is set with the level group below.
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(mboundView22, caseBatteryLevelText);
        }
        // Example: a case level of 0 or below passes false to bindVisible for both mboundView22
        // and mboundView23, while setLevel still receives that level.
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindings.bindVisible(mboundView22, caseBatteryLevelPositive);
            mboundView23.setLevel(caseBatteryLevel);
            BatteryLevelViewBindings.bindVisible(mboundView23, caseBatteryLevelPositive);
        }
        // A null drawable, from a null view model or an empty field, is passed straight to
        // setImageDrawable.
        if ((dirtyFlags & 0x60008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mboundView4, singleBatteryIcon);
        }
        // title receives headsetName through TextView.setText directly, and null reaches setText
        // as is.
        if ((dirtyFlags & 0x62000L) != 0) {
            this.title.setText(headsetName);
        }
    }
}
