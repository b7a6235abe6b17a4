/*
 * Keeps the views of a headset connection and battery layout in step with a
 * HeadsetConnectionViewModel through Android data binding. Each of the model's sixteen observables
 * has a local id n and a dirty bit 1<<n in mDirtyFlags, which onFieldChange sets when that
 * observable changes. setViewModel adds bit 0x10000 and invalidateAll sets 0x20000, and both then
 * call requestRebind. executeBindings takes and clears the flags under the object lock and rereads
 * only the observables whose masks match. It re-registers listeners on them, derives visibility,
 * tint and level values, and writes those to the views.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel;
import com.britetix.moments.ui.util.observables.SmartObservableField;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds view references for the slots the base class does not expose and turns model values into
 * view state; apart from clearing tags in the constructor, every view write happens in
 * executeBindings.
 */
public class ViewHeadsetConnectionAndBatteryBindingImpl extends ViewHeadsetConnectionAndBatteryBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression, so
     * mapBindings can still place them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // batteryAndConnectionLayout goes to slot 24, the last of the 25 slots, and is handed to
        // the base constructor as a Flow helper.
        sViewsWithIds.put(R.id.batteryAndConnectionLayout, 24);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Second copy of the single battery text: set from singleBatteryLevelText and shown only while
     * singleBatteryLevel is above 0.
     */
    private final TextView mboundView10;
    /**
     * Battery gauge paired with mboundView10; its level comes from singleBatteryLevel, and its
     * frame and level colors are set only when the invalidateAll bit is present.
     */
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView11;
    /**
     * Icon tinted from leftEarbudConnected, in step with mboundView8.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    /**
     * Left earbud level text, shown only when leftBatteryLevel is above 0 and the left earbud is
     * connected.
     */
    private final TextView mboundView14;
    /**
     * Left earbud gauge; its visibility depends on leftBatteryLevel being above 0, with no
     * connection check.
     */
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView15;
    /**
     * Icon tinted from rightEarbudConnected, in step with mboundView9.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView17;
    /**
     * Right earbud level text, shown only when rightBatteryLevel is above 0 and the right earbud
     * is connected.
     */
    private final TextView mboundView18;
    /**
     * Right earbud gauge; its visibility depends on rightBatteryLevel alone.
     */
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView19;
    /**
     * Icon tinted from caseInformationValid.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView21;
    /**
     * Case level text from caseBatteryLevelText, shown while caseBatteryLevel is above 0.
     */
    private final TextView mboundView22;
    /**
     * Case gauge, with its level and visibility taken from caseBatteryLevel.
     */
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView23;
    /**
     * Icon that shows the singleBatteryIcon drawable and is tinted by whether singleBatteryLevel
     * is above 0.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * First copy of the single battery text, bound exactly like mboundView10.
     */
    private final TextView mboundView5;
    /**
     * First copy of the single battery gauge, bound exactly like mboundView11.
     */
    private final com.britetix.moments.ui.home.header.BatteryLevelView mboundView6;
    /**
     * Left icon whose tint and alpha input both follow leftEarbudConnected.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    /**
     * Right icon whose tint and alpha input both follow rightEarbudConnected.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 25-slot array, indices 0 to 23 from
     * tagged views and 24 from sViewsWithIds, which the private constructor then unpacks.
     */
    public ViewHeadsetConnectionAndBatteryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below assume each slot holds the view type the layout declares there; if a layout
     * change moves a view to another slot, the cast fails here with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private ViewHeadsetConnectionAndBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable ids, 0 to 15, that updateRegistration and
        // onFieldChange share. The listed views become base class fields such as
        // deviceType1Layout, headsetImage and title.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to let mapBindings find views, so each one is reset to null once
        // the view is held in a field.
        this.deviceType1Layout.setTag(null);
        this.deviceType2Layout.setTag(null);
        this.deviceType3Layout.setTag(null);
        this.deviceType4Layout.setTag(null);
        this.deviceType5Layout.setTag(null);
        this.headsetImage.setTag(null);
        // Root layout at slot 0; it has no binding of its own but is kept and untagged like the
        // rest.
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
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the initial state dirty and requests the first rebind, which also applies the
        // constant light gauge colors; until some flag is set, the views keep their layout
        // defaults.
        invalidateAll();
    }

    /**
     * Assigns 0x20000 rather than ORing it. Every mask tested against the stored flags includes
     * this bit, so this one bit is enough to redo all reads and writes, and any bits already set
     * are made redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags against setters and observable callbacks that run
                // while executeBindings is swapping it out.
                mDirtyFlags = 0x20000L;
        }
        // Asks the base class to schedule executeBindings; the flag stays set until that pass
        // clears it.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is from the first flag change until executeBindings
     * zeroes mDirtyFlags.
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
     * Accepts only variable id 4, viewModel; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A non-null object of another type throws ClassCastException here; null is accepted
            // and clears the model.
            setViewModel((HeadsetConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model, even with null, sets bit 0x10000, which every model-reading mask
     * contains. The next executeBindings therefore rereads all sixteen observables from the new
     * model and moves the listeners onto them. The constant gauge colors are not repeated, because
     * they need 0x20000.
     */
    public void setViewModel(@Nullable HeadsetConnectionViewModel ViewModel) {
        // Stored outside the lock; executeBindings copies it into a local once so that a whole
        // pass works on one model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that property id 4 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(4);
        // The rebind request is what eventually runs executeBindings with the new 0x10000 bit.
        super.requestRebind();
    }

    /**
     * Called with the local id under which updateRegistration registered an observable. Each case
     * casts to the type registered under that id and delegates to a handler that sets bit 1<<id,
     * from 0x1 for id 0 up to 0x8000 for id 15. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaseInformationValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLeftEarbudConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRightBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSingleBatteryIcon((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelBatteryIndication((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelCaseBatteryLevelText((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelShowCaseBatteryStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHeadsetImage((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelSingleBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelRightEarbudConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCaseBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRightBatteryLevelText((androidx.databinding.ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelLeftBatteryLevelText((androidx.databinding.ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelSingleBatteryLevelText((androidx.databinding.ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelHeadsetUserDefineName((SmartObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelLeftBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole observable value. It ORs its
     * bit into mDirtyFlags under the lock and returns true to report the change as handled; any
     * other fieldId is ignored and returns false.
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
    /**
     * Bit 0x2 is read by the left connection block and also by mask 0x38002, which decides the
     * left text visibility.
     */
    private boolean onChangeViewModelLeftEarbudConnected(androidx.databinding.ObservableBoolean ViewModelLeftEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x30204 for the right text visibility and mask 0x30004 for the right
     * gauge.
     */
    private boolean onChangeViewModelRightBatteryLevel(androidx.databinding.ObservableInt ViewModelRightBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only refreshes the drawable of mboundView4.
     */
    private boolean onChangeViewModelSingleBatteryIcon(androidx.databinding.ObservableField ViewModelSingleBatteryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the visibility of deviceType1Layout through deviceType4Layout.
     */
    private boolean onChangeViewModelBatteryIndication(androidx.databinding.ObservableField ViewModelBatteryIndication, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only resets the text of mboundView22.
     */
    private boolean onChangeViewModelCaseBatteryLevelText(androidx.databinding.ObservableField ViewModelCaseBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only resets the visibility of deviceType5Layout.
     */
    private boolean onChangeViewModelShowCaseBatteryStatus(androidx.databinding.ObservableBoolean ViewModelShowCaseBatteryStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only reloads headsetImage from its URL string.
     */
    private boolean onChangeViewModelHeadsetImage(androidx.databinding.ObservableField ViewModelHeadsetImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes both copies of the single level, their visibility, the mboundView4 tint
     * and the alpha inputs of deviceType1Layout and deviceType2Layout.
     */
    private boolean onChangeViewModelSingleBatteryLevel(androidx.databinding.ObservableInt ViewModelSingleBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the right tints and alpha inputs and is also part of mask 0x30204 for the
     * right text visibility.
     */
    private boolean onChangeViewModelRightEarbudConnected(androidx.databinding.ObservableBoolean ViewModelRightEarbudConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sets the case text visibility and the case gauge level and visibility.
     */
    private boolean onChangeViewModelCaseBatteryLevel(androidx.databinding.ObservableInt ViewModelCaseBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only resets the text of mboundView18.
     */
    private boolean onChangeViewModelRightBatteryLevelText(androidx.databinding.ObservableField ViewModelRightBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 only resets the text of mboundView14.
     */
    private boolean onChangeViewModelLeftBatteryLevelText(androidx.databinding.ObservableField ViewModelLeftBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 resets the text of both mboundView5 and mboundView10.
     */
    private boolean onChangeViewModelSingleBatteryLevelText(androidx.databinding.ObservableField ViewModelSingleBatteryLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only updates title.
     */
    private boolean onChangeViewModelHeadsetUserDefineName(SmartObservableField ViewModelHeadsetUserDefineName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds mask 0x38000 for the left gauge and mask 0x38002 for the left text
     * visibility.
     */
    private boolean onChangeViewModelLeftBatteryLevel(androidx.databinding.ObservableInt ViewModelLeftBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are swapped out first, so changes that arrive during the pass set fresh bits in
     * mDirtyFlags and lead to a later pass instead of being lost. During the pass the local copy
     * gains extra bits above 0x20000 that record branch outcomes; these bits never reach
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step; zeroing after the pass could erase a bit
        // set by a change that arrived in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel keeps the pass on a single model even if setViewModel runs
        // meanwhile. With a null model, each observable stays null and takes its default.
        HeadsetConnectionViewModel viewModel = mViewModel;
        // Defaults are what the views get for a null model or observable: false, 0 or null. For
        // example, a null model hides every level display, makes deviceType1Layout to
        // deviceType4Layout GONE and tints the icons light.
        ObservableBoolean viewModelCaseInformationValid = null;
        boolean viewModelCaseInformationValidGet = false;
        boolean viewModelCaseInformationValidNot = false;
        int viewModelCaseInformationValidColor = 0;
        ObservableBoolean viewModelLeftEarbudConnected = null;
        boolean viewModelLeftEarbudConnectedGet = false;
        boolean viewModelLeftEarbudConnectedNot = false;
        int viewModelLeftEarbudConnectedColorView8 = 0;
        int viewModelLeftEarbudConnectedColorView13 = 0;
        ObservableInt viewModelRightBatteryLevel = null;
        int viewModelRightBatteryLevelGet = 0;
        boolean viewModelRightBatteryLevelGreaterThan0 = false;
        ObservableField viewModelSingleBatteryIcon = null;
        Drawable viewModelSingleBatteryIconGet = null;
        ObservableField viewModelBatteryIndication = null;
        HeadsetConnectionViewModel.BatteryConnectionIndication viewModelBatteryIndicationGet = null;
        boolean viewModelBatteryIndicationSINGLE = false;
        boolean viewModelBatteryIndicationDUAL = false;
        boolean viewModelBatteryIndicationCOMBINED = false;
        int viewModelBatteryIndicationSINGLEViewVISIBLEViewGONE = 0;
        int viewModelBatteryIndicationDUALViewVISIBLEViewGONE = 0;
        int viewModelBatteryIndicationCOMBINEDViewVISIBLEViewGONE = 0;
        ObservableField viewModelCaseBatteryLevelText = null;
        String viewModelCaseBatteryLevelTextGet = null;
        ObservableBoolean viewModelShowCaseBatteryStatus = null;
        boolean viewModelShowCaseBatteryStatusGet = false;
        int viewModelShowCaseBatteryStatusViewVISIBLEViewGONE = 0;
        ObservableField viewModelHeadsetImage = null;
        String viewModelHeadsetImageGet = null;
        ObservableInt viewModelSingleBatteryLevel = null;
        int viewModelSingleBatteryLevelGet = 0;
        boolean viewModelSingleBatteryLevelGreaterThan0 = false;
        boolean viewModelSingleBatteryLevelNotGreaterThan0 = false;
        int viewModelSingleBatteryLevelColor = 0;
        ObservableBoolean viewModelRightEarbudConnected = null;
        boolean viewModelRightEarbudConnectedGet = false;
        boolean viewModelRightEarbudConnectedNot = false;
        int viewModelRightEarbudConnectedColorView17 = 0;
        int viewModelRightEarbudConnectedColorView9 = 0;
        ObservableInt viewModelCaseBatteryLevel = null;
        int viewModelCaseBatteryLevelGet = 0;
        boolean viewModelCaseBatteryLevelGreaterThan0 = false;
        ObservableField viewModelRightBatteryLevelText = null;
        String viewModelRightBatteryLevelTextGet = null;
        ObservableField viewModelLeftBatteryLevelText = null;
        String viewModelLeftBatteryLevelTextGet = null;
        ObservableField viewModelSingleBatteryLevelText = null;
        String viewModelSingleBatteryLevelTextGet = null;
        ObservableField viewModelHeadsetUserDefineName = null;
        String viewModelHeadsetUserDefineNameGet = null;
        ObservableInt viewModelLeftBatteryLevel = null;
        int viewModelLeftBatteryLevelGet = 0;
        boolean viewModelLeftBatteryLevelGreaterThan0 = false;
        // 0x3ffff covers the 18 stored bits: sixteen observables, 0x10000 for the model and
        // 0x20000 for invalidateAll. If none of them is set, no observable is read.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each mask is one observable bit plus 0x30000, so a new model or invalidateAll also
            // rereads this value.
            if ((dirtyFlags & 0x30001L) != 0) {

                        // With no model, the observable stays null and the value defaults to
                        // false.
                        if (viewModel != null) {
                            // read viewModel.caseInformationValid
                            viewModelCaseInformationValid = viewModel.getCaseInformationValid();
                        }
                        // Registers this observable under local id 0 so its later changes reach
                        // onFieldChange; it replaces whatever was registered under that id before,
                        // including when the new value is null.
                        updateRegistration(0, viewModelCaseInformationValid);


                        // read viewModel.caseInformationValid.get()
                        viewModelCaseInformationValidGet = viewModelCaseInformationValid != null ? viewModelCaseInformationValid.get() : false;
                    // Sets 0x800000 or 0x400000 to record the branch taken; only the local copy
                    // changes.
                    if((dirtyFlags & 0x30001L) != 0) {
                        if(viewModelCaseInformationValidGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read viewModel.caseInformationValid.get() ? @color/britetix_yellow : @color/light
                        viewModelCaseInformationValidColor = viewModelCaseInformationValidGet ? ViewDataBinding.getColorFromResource(mboundView21, R.color.britetix_yellow) : ViewDataBinding.getColorFromResource(mboundView21, R.color.light);
                        // read !viewModel.caseInformationValid.get()
                        viewModelCaseInformationValidNot = !viewModelCaseInformationValidGet;
            }
            // Left connection supplies two tints and two alpha inputs. For example, when the
            // earbud is connected both bindAlpha calls for deviceType3Layout and mboundView8 get
            // false; when it is disconnected they get true.
            if ((dirtyFlags & 0x30002L) != 0) {

                        // Also the normal source of the connection value that the left text
                        // visibility combines with the left level.
                        if (viewModel != null) {
                            // read viewModel.leftEarbudConnected
                            viewModelLeftEarbudConnected = viewModel.getLeftEarbudConnected();
                        }
                        updateRegistration(1, viewModelLeftEarbudConnected);


                        // read viewModel.leftEarbudConnected.get()
                        viewModelLeftEarbudConnectedGet = viewModelLeftEarbudConnected != null ? viewModelLeftEarbudConnected.get() : false;
                    if((dirtyFlags & 0x30002L) != 0) {
                        if(viewModelLeftEarbudConnectedGet) {
                                dirtyFlags |= 0x28000000000L;
                        }
                        else {
                                dirtyFlags |= 0x14000000000L;
                        }
                    }


                        // read !viewModel.leftEarbudConnected.get()
                        viewModelLeftEarbudConnectedNot = !viewModelLeftEarbudConnectedGet;
                        // read viewModel.leftEarbudConnected.get() ? @color/britetix_yellow : @color/light
                        viewModelLeftEarbudConnectedColorView8 = viewModelLeftEarbudConnectedGet ? ViewDataBinding.getColorFromResource(mboundView8, R.color.britetix_yellow) : ViewDataBinding.getColorFromResource(mboundView8, R.color.light);
                        // read viewModel.leftEarbudConnected.get() ? @color/britetix_yellow : @color/light
                        viewModelLeftEarbudConnectedColorView13 = viewModelLeftEarbudConnectedGet ? ViewDataBinding.getColorFromResource(mboundView13, R.color.britetix_yellow) : ViewDataBinding.getColorFromResource(mboundView13, R.color.light);
            }
            // Mask 0x30204 includes the right connection bit 0x200 as well, so a connection change
            // recomputes the right text visibility, which needs this level's greater-than-0 test
            // as input.
            if ((dirtyFlags & 0x30204L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightBatteryLevel
                            viewModelRightBatteryLevel = viewModel.getRightBatteryLevel();
                        }
                        updateRegistration(2, viewModelRightBatteryLevel);


                        // read viewModel.rightBatteryLevel.get()
                        viewModelRightBatteryLevelGet = viewModelRightBatteryLevel != null ? viewModelRightBatteryLevel.get() : 0;
                        // read viewModel.rightBatteryLevel.get() > 0
                        viewModelRightBatteryLevelGreaterThan0 = viewModelRightBatteryLevelGet > 0;
                    // 0x2000000 marks a positive right level. A later block tests it to fetch the
                    // connection state, which the level bit alone does not trigger.
                    if((dirtyFlags & 0x30204L) != 0) {
                        if(viewModelRightBatteryLevelGreaterThan0) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
            }
            // The value is cast to Drawable; if the observable holds another type, the cast throws
            // ClassCastException.
            if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleBatteryIcon
                            viewModelSingleBatteryIcon = viewModel.getSingleBatteryIcon();
                        }
                        updateRegistration(3, viewModelSingleBatteryIcon);


                        // read viewModel.singleBatteryIcon.get()
                        viewModelSingleBatteryIconGet = viewModelSingleBatteryIcon != null ? (Drawable) viewModelSingleBatteryIcon.get() : null;
            }
            // Three equality tests against the enum. A null value leaves all three false, so
            // deviceType1Layout through deviceType4Layout all become GONE.
            if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.batteryIndication
                            viewModelBatteryIndication = viewModel.getBatteryIndication();
                        }
                        updateRegistration(4, viewModelBatteryIndication);


                        // read viewModel.batteryIndication.get()
                        viewModelBatteryIndicationGet = viewModelBatteryIndication != null ? (HeadsetConnectionViewModel.BatteryConnectionIndication) viewModelBatteryIndication.get() : null;
                        // read viewModel.batteryIndication == BatteryConnectionIndication.SINGLE
                        viewModelBatteryIndicationSINGLE = viewModelBatteryIndicationGet == HeadsetConnectionViewModel.BatteryConnectionIndication.SINGLE;
                        // read viewModel.batteryIndication == BatteryConnectionIndication.DUAL
                        viewModelBatteryIndicationDUAL = viewModelBatteryIndicationGet == HeadsetConnectionViewModel.BatteryConnectionIndication.DUAL;
                        // read viewModel.batteryIndication == BatteryConnectionIndication.COMBINED
                        viewModelBatteryIndicationCOMBINED = viewModelBatteryIndicationGet == HeadsetConnectionViewModel.BatteryConnectionIndication.COMBINED;
                    // The branch bits of the three tests, 0x80000000/0x40000000, 0x200000/0x100000
                    // and 0x80000/0x40000, are recorded only in the local copy.
                    if((dirtyFlags & 0x30010L) != 0) {
                        if(viewModelBatteryIndicationSINGLE) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0x30010L) != 0) {
                        if(viewModelBatteryIndicationDUAL) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x30010L) != 0) {
                        if(viewModelBatteryIndicationCOMBINED) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // Example: DUAL makes deviceType3Layout and deviceType4Layout VISIBLE and
                        // the other two GONE; SINGLE shows only deviceType1Layout; COMBINED shows
                        // only deviceType2Layout.
                        viewModelBatteryIndicationSINGLEViewVISIBLEViewGONE = viewModelBatteryIndicationSINGLE ? View.VISIBLE : View.GONE;
                        viewModelBatteryIndicationDUALViewVISIBLEViewGONE = viewModelBatteryIndicationDUAL ? View.VISIBLE : View.GONE;
                        viewModelBatteryIndicationCOMBINEDViewVISIBLEViewGONE = viewModelBatteryIndicationCOMBINED ? View.VISIBLE : View.GONE;
            }
            // Text for mboundView22; it is null when the model, observable or value is absent.
            if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.caseBatteryLevelText
                            viewModelCaseBatteryLevelText = viewModel.getCaseBatteryLevelText();
                        }
                        updateRegistration(5, viewModelCaseBatteryLevelText);


                        // read viewModel.caseBatteryLevelText.get()
                        viewModelCaseBatteryLevelTextGet = viewModelCaseBatteryLevelText != null ? (String) viewModelCaseBatteryLevelText.get() : null;
            }
            // Controls only deviceType5Layout visibility; it is independent of batteryIndication.
            if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showCaseBatteryStatus
                            viewModelShowCaseBatteryStatus = viewModel.getShowCaseBatteryStatus();
                        }
                        updateRegistration(6, viewModelShowCaseBatteryStatus);


                        // read viewModel.showCaseBatteryStatus.get()
                        viewModelShowCaseBatteryStatusGet = viewModelShowCaseBatteryStatus != null ? viewModelShowCaseBatteryStatus.get() : false;
                    if((dirtyFlags & 0x30040L) != 0) {
                        if(viewModelShowCaseBatteryStatusGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read viewModel.showCaseBatteryStatus.get() ? View.VISIBLE : View.GONE
                        viewModelShowCaseBatteryStatusViewVISIBLEViewGONE = viewModelShowCaseBatteryStatusGet ? View.VISIBLE : View.GONE;
            }
            // URL string for headsetImage, passed to bindImageFromURL even when null.
            if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headsetImage
                            viewModelHeadsetImage = viewModel.getHeadsetImage();
                        }
                        updateRegistration(7, viewModelHeadsetImage);


                        // read viewModel.headsetImage.get()
                        viewModelHeadsetImageGet = viewModelHeadsetImage != null ? (String) viewModelHeadsetImage.get() : null;
            }
            // Both tests are kept because visibility and tint use the positive test and the alpha
            // of deviceType1Layout and deviceType2Layout uses the non-positive one. For example,
            // level 0 gives false and true, level 1 gives true and false, and a negative level
            // counts as not positive.
            if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleBatteryLevel
                            viewModelSingleBatteryLevel = viewModel.getSingleBatteryLevel();
                        }
                        updateRegistration(8, viewModelSingleBatteryLevel);


                        // read viewModel.singleBatteryLevel.get()
                        viewModelSingleBatteryLevelGet = viewModelSingleBatteryLevel != null ? viewModelSingleBatteryLevel.get() : 0;
                        // read viewModel.singleBatteryLevel.get() > 0
                        viewModelSingleBatteryLevelGreaterThan0 = viewModelSingleBatteryLevelGet > 0;
                        viewModelSingleBatteryLevelNotGreaterThan0 = viewModelSingleBatteryLevelGet <= 0;
                    if((dirtyFlags & 0x30100L) != 0) {
                        if(viewModelSingleBatteryLevelGreaterThan0) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read viewModel.singleBatteryLevel.get() > 0 ? @color/britetix_yellow : @color/light
                        viewModelSingleBatteryLevelColor = ViewDataBinding.getColorFromResource(mboundView4, viewModelSingleBatteryLevelGreaterThan0 ? R.color.britetix_yellow : R.color.light);
            }
            // Mirrors the left block. For example, when the right earbud is connected, mboundView9
            // and mboundView17 are tinted britetix_yellow and both bindAlpha calls for
            // deviceType4Layout and mboundView9 get false.
            if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightEarbudConnected
                            viewModelRightEarbudConnected = viewModel.getRightEarbudConnected();
                        }
                        updateRegistration(9, viewModelRightEarbudConnected);


                        // read viewModel.rightEarbudConnected.get()
                        viewModelRightEarbudConnectedGet = viewModelRightEarbudConnected != null ? viewModelRightEarbudConnected.get() : false;
                    if((dirtyFlags & 0x30200L) != 0) {
                        if(viewModelRightEarbudConnectedGet) {
                                dirtyFlags |= 0x28000000L;
                        }
                        else {
                                dirtyFlags |= 0x14000000L;
                        }
                    }


                        // read viewModel.rightEarbudConnected.get() ? @color/britetix_yellow : @color/light
                        viewModelRightEarbudConnectedColorView17 = ViewDataBinding.getColorFromResource(mboundView17, viewModelRightEarbudConnectedGet ? R.color.britetix_yellow : R.color.light);
                        // read viewModel.rightEarbudConnected.get() ? @color/britetix_yellow : @color/light
                        viewModelRightEarbudConnectedColorView9 = ViewDataBinding.getColorFromResource(mboundView9, viewModelRightEarbudConnectedGet ? R.color.britetix_yellow : R.color.light);
                        // read !viewModel.rightEarbudConnected.get()
                        viewModelRightEarbudConnectedNot = !viewModelRightEarbudConnectedGet;
            }
            // Only the greater-than-0 test is derived for the case. For example, level 0 hides
            // mboundView22 and mboundView23 while the gauge is still set to 0.
            if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.caseBatteryLevel
                            viewModelCaseBatteryLevel = viewModel.getCaseBatteryLevel();
                        }
                        updateRegistration(10, viewModelCaseBatteryLevel);


                        // read viewModel.caseBatteryLevel.get()
                        viewModelCaseBatteryLevelGet = viewModelCaseBatteryLevel != null ? viewModelCaseBatteryLevel.get() : 0;
                        // read viewModel.caseBatteryLevel.get() > 0
                        viewModelCaseBatteryLevelGreaterThan0 = viewModelCaseBatteryLevelGet > 0;
            }
            // Text for mboundView18; its visibility is decided separately from the right level and
            // connection.
            if ((dirtyFlags & 0x30800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightBatteryLevelText
                            viewModelRightBatteryLevelText = viewModel.getRightBatteryLevelText();
                        }
                        updateRegistration(11, viewModelRightBatteryLevelText);


                        // read viewModel.rightBatteryLevelText.get()
                        viewModelRightBatteryLevelTextGet = viewModelRightBatteryLevelText != null ? (String) viewModelRightBatteryLevelText.get() : null;
            }
            // Text for mboundView14; its visibility is decided separately from the left level and
            // connection.
            if ((dirtyFlags & 0x31000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftBatteryLevelText
                            viewModelLeftBatteryLevelText = viewModel.getLeftBatteryLevelText();
                        }
                        updateRegistration(12, viewModelLeftBatteryLevelText);


                        // read viewModel.leftBatteryLevelText.get()
                        viewModelLeftBatteryLevelTextGet = viewModelLeftBatteryLevelText != null ? (String) viewModelLeftBatteryLevelText.get() : null;
            }
            // One string feeds both single level text views.
            if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singleBatteryLevelText
                            viewModelSingleBatteryLevelText = viewModel.getSingleBatteryLevelText();
                        }
                        updateRegistration(13, viewModelSingleBatteryLevelText);


                        // read viewModel.singleBatteryLevelText.get()
                        viewModelSingleBatteryLevelTextGet = viewModelSingleBatteryLevelText != null ? (String) viewModelSingleBatteryLevelText.get() : null;
            }
            // Name shown in title.
            if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headsetUserDefineName
                            viewModelHeadsetUserDefineName = viewModel.getHeadsetUserDefineName();
                        }
                        updateRegistration(14, viewModelHeadsetUserDefineName);


                        // read viewModel.headsetUserDefineName.get()
                        viewModelHeadsetUserDefineNameGet = viewModelHeadsetUserDefineName != null ? (String) viewModelHeadsetUserDefineName.get() : null;
            }
            // Mask 0x38002 pairs the left level bit 0x8000 with the left connection bit 0x2, the
            // two inputs of the left text visibility.
            if ((dirtyFlags & 0x38002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftBatteryLevel
                            viewModelLeftBatteryLevel = viewModel.getLeftBatteryLevel();
                        }
                        updateRegistration(15, viewModelLeftBatteryLevel);


                        // read viewModel.leftBatteryLevel.get()
                        viewModelLeftBatteryLevelGet = viewModelLeftBatteryLevel != null ? viewModelLeftBatteryLevel.get() : 0;
                        // read viewModel.leftBatteryLevel.get() > 0
                        viewModelLeftBatteryLevelGreaterThan0 = viewModelLeftBatteryLevelGet > 0;
                    // 0x2000000000 records a positive left level and is the bit the following
                    // left-connection block tests.
                    if((dirtyFlags & 0x38002L) != 0) {
                        if(viewModelLeftBatteryLevelGreaterThan0) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
            }
        }

        // Runs only when the left level is above 0. It fetches leftEarbudConnected, which the
        // earlier left block skips when bit 0x2 was clean. Example: only leftBatteryLevel changed,
        // from 0 to 40. The connection is read here as true, so the combined value is true and
        // mboundView14 is shown. At level 0 the connection is not needed, since the result is
        // false anyway.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.leftEarbudConnected
                    viewModelLeftEarbudConnected = viewModel.getLeftEarbudConnected();
                }
                // Registering again under id 1 keeps the listener on the current observable, so
                // later connection changes still set bit 0x2.
                updateRegistration(1, viewModelLeftEarbudConnected);


                // read viewModel.leftEarbudConnected.get()
                if (viewModelLeftEarbudConnected != null) {
                    // A null observable leaves the value as it was: false, unless the earlier left
                    // block already read it.
                    viewModelLeftEarbudConnectedGet = viewModelLeftEarbudConnected.get();
                }
            // The branch bits are set only when bit 0x2 or a model/invalidate bit was dirty, as in
            // the first left block.
            if((dirtyFlags & 0x30002L) != 0) {
                if(viewModelLeftEarbudConnectedGet) {
                        dirtyFlags |= 0x28000000000L;
                }
                else {
                        dirtyFlags |= 0x14000000000L;
                }
            }
        }
        // Right-side counterpart. Example: rightBatteryLevel rises from 0 to 55 while bit 0x200 is
        // clean. The right connection block is skipped, this block reads rightEarbudConnected, and
        // the combined value below makes mboundView18 visible if the earbud is connected.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightEarbudConnected
                    viewModelRightEarbudConnected = viewModel.getRightEarbudConnected();
                }
                // Keeps the id 9 listener on the current right connection observable.
                updateRegistration(9, viewModelRightEarbudConnected);


                // read viewModel.rightEarbudConnected.get()
                if (viewModelRightEarbudConnected != null) {
                    viewModelRightEarbudConnectedGet = viewModelRightEarbudConnected.get();
                }
            if((dirtyFlags & 0x30200L) != 0) {
                if(viewModelRightEarbudConnectedGet) {
                        dirtyFlags |= 0x28000000L;
                }
                else {
                        dirtyFlags |= 0x14000000L;
                }
            }
        }
        // The masked flags are kept so the same test gates both this computation and the later
        // visibility write for mboundView18.
        long rightBatteryVisibleDirtyFlags = (0x30204L) & dirtyFlags;
        // Stays false when the right level is 0 or below, without looking at the connection. For
        // example, level 30 and disconnected gives false; level 30 and connected gives true.
        boolean viewModelRightBatteryLevelGreaterThan0AndConnected = false;
        if (rightBatteryVisibleDirtyFlags != 0) {
            // read viewModel.rightBatteryLevel.get() > 0 ? viewModel.rightEarbudConnected.get() : false
            viewModelRightBatteryLevelGreaterThan0AndConnected = viewModelRightBatteryLevelGreaterThan0 ? viewModelRightEarbudConnectedGet : false;
        }
        // Same scheme for the left side, gated by mask 0x38002 and reused for the mboundView14
        // visibility write.
        long leftBatteryVisibleDirtyFlags = (0x38002L) & dirtyFlags;
        boolean viewModelLeftBatteryLevelGreaterThan0AndConnected = false;
        if (leftBatteryVisibleDirtyFlags != 0) {
            // read viewModel.leftBatteryLevel.get() > 0 ? viewModel.leftEarbudConnected.get() : false
            viewModelLeftBatteryLevelGreaterThan0AndConnected = viewModelLeftBatteryLevelGreaterThan0 ? viewModelLeftEarbudConnectedGet : false;
        }
        // Visibility of the four battery layouts follows batteryIndication only; deviceType5Layout
        // is handled separately.
        if ((dirtyFlags & 0x30010L) != 0) {

            this.deviceType1Layout.setVisibility(viewModelBatteryIndicationSINGLEViewVISIBLEViewGONE);
            this.deviceType2Layout.setVisibility(viewModelBatteryIndicationCOMBINEDViewVISIBLEViewGONE);
            this.deviceType3Layout.setVisibility(viewModelBatteryIndicationDUALViewVISIBLEViewGONE);
            this.deviceType4Layout.setVisibility(viewModelBatteryIndicationDUALViewVISIBLEViewGONE);
        }
        // The single level drives two copies of the level display, mboundView5/6 and
        // mboundView10/11. Example: level 0 hides both texts and both battery views and tints
        // mboundView4 light; level 35 shows them and tints it britetix_yellow.
        if ((dirtyFlags & 0x30100L) != 0) {

            // Both the single and the combined layout receive the same non-positive flag,
            // whichever of them batteryIndication shows.
            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindAlpha(this.deviceType1Layout, viewModelSingleBatteryLevelNotGreaterThan0);
            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindAlpha(this.deviceType2Layout, viewModelSingleBatteryLevelNotGreaterThan0);
            // Each level copy shows its text and gauge only for a positive level, while setLevel
            // receives the raw value, even 0 or below.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.mboundView10, viewModelSingleBatteryLevelGreaterThan0);
            this.mboundView11.setLevel(viewModelSingleBatteryLevelGet);
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindVisible(this.mboundView11, viewModelSingleBatteryLevelGreaterThan0);
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.mboundView5, viewModelSingleBatteryLevelGreaterThan0);
            this.mboundView6.setLevel(viewModelSingleBatteryLevelGet);
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindVisible(this.mboundView6, viewModelSingleBatteryLevelGreaterThan0);
            // setImageTintList exists only from API 21, so on older devices these icons get no
            // tint from this code.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(viewModelSingleBatteryLevelColor));
            }
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // bindAlpha receives the inverted connection flag, true when the left earbud is not
            // connected.
            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindAlpha(this.deviceType3Layout, viewModelLeftEarbudConnectedNot);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindAlpha(this.mboundView8, viewModelLeftEarbudConnectedNot);
            // Both mboundView8 and mboundView13 follow leftEarbudConnected: britetix_yellow when
            // connected, light otherwise.
            if (getBuildSdkInt() >= 21) {
                this.mboundView13.setImageTintList(Converters.convertColorToColorStateList(viewModelLeftEarbudConnectedColorView13));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(viewModelLeftEarbudConnectedColorView8));
            }
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // bindAlpha receives the inverted right connection flag, true when the right earbud is
            // not connected.
            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindAlpha(this.deviceType4Layout, viewModelRightEarbudConnectedNot);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindAlpha(this.mboundView9, viewModelRightEarbudConnectedNot);
            // Both mboundView9 and mboundView17 follow rightEarbudConnected: britetix_yellow when
            // connected, light otherwise.
            if (getBuildSdkInt() >= 21) {
                this.mboundView17.setImageTintList(Converters.convertColorToColorStateList(viewModelRightEarbudConnectedColorView17));
                this.mboundView9.setImageTintList(Converters.convertColorToColorStateList(viewModelRightEarbudConnectedColorView9));
            }
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // Case layout visibility depends only on showCaseBatteryStatus; its alpha input below
            // follows caseInformationValid instead.
            this.deviceType5Layout.setVisibility(viewModelShowCaseBatteryStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Example: when caseInformationValid is false, bindAlpha gets true and mboundView21 is
            // tinted light; when it is true, bindAlpha gets false and the icon is tinted
            // britetix_yellow.
            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindAlpha(this.deviceType5Layout, viewModelCaseInformationValidNot);
            if (getBuildSdkInt() >= 21) {
                this.mboundView21.setImageTintList(Converters.convertColorToColorStateList(viewModelCaseInformationValidColor));
            }
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // Loads headsetImage from the URL string, whether or not it is null.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.headsetImage, viewModelHeadsetImageGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // Both copies of the single level text receive the same string.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSingleBatteryLevelTextGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSingleBatteryLevelTextGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // Runs only when the invalidateAll bit is set, including the first pass started by the
            // constructor. These five gauges get light frame and level colors that no observable
            // changes, so setViewModel alone does not repeat them.
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindFrameColor(this.mboundView11, ViewDataBinding.getColorFromResource(this.mboundView11, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindLevelColor(this.mboundView11, ViewDataBinding.getColorFromResource(this.mboundView11, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindFrameColor(this.mboundView15, ViewDataBinding.getColorFromResource(this.mboundView15, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindLevelColor(this.mboundView15, ViewDataBinding.getColorFromResource(this.mboundView15, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindFrameColor(this.mboundView19, ViewDataBinding.getColorFromResource(this.mboundView19, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindLevelColor(this.mboundView19, ViewDataBinding.getColorFromResource(this.mboundView19, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindFrameColor(this.mboundView23, ViewDataBinding.getColorFromResource(this.mboundView23, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindLevelColor(this.mboundView23, ViewDataBinding.getColorFromResource(this.mboundView23, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindFrameColor(this.mboundView6, ViewDataBinding.getColorFromResource(this.mboundView6, R.color.light));
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindLevelColor(this.mboundView6, ViewDataBinding.getColorFromResource(this.mboundView6, R.color.light));
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Left text content changes with bit 0x1000 only, independent of its visibility.
            TextViewBindingAdapter.setText(this.mboundView14, viewModelLeftBatteryLevelTextGet);
        }
        if (leftBatteryVisibleDirtyFlags != 0) {

            // Text visibility uses the combined level-and-connection value while the gauge uses
            // the level alone, so a disconnected earbud at level 40 shows its gauge but hides its
            // text.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.mboundView14, viewModelLeftBatteryLevelGreaterThan0AndConnected);
        }
        // Mask 0x38000 omits the connection bit 0x2, because neither the gauge level nor its
        // visibility depends on connection.
        if ((dirtyFlags & 0x38000L) != 0) {

            this.mboundView15.setLevel(viewModelLeftBatteryLevelGet);
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindVisible(this.mboundView15, viewModelLeftBatteryLevelGreaterThan0);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // Right text content changes with bit 0x800 only.
            TextViewBindingAdapter.setText(this.mboundView18, viewModelRightBatteryLevelTextGet);
        }
        if (rightBatteryVisibleDirtyFlags != 0) {

            // Visible only for a positive right level with the right earbud connected.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.mboundView18, viewModelRightBatteryLevelGreaterThan0AndConnected);
        }
        // Mask 0x30004 omits 0x200, so a right connection change leaves the gauge untouched.
        if ((dirtyFlags & 0x30004L) != 0) {

            this.mboundView19.setLevel(viewModelRightBatteryLevelGet);
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindVisible(this.mboundView19, viewModelRightBatteryLevelGreaterThan0);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // Case text content changes with bit 0x20, independent of the level that sets its
            // visibility.
            TextViewBindingAdapter.setText(this.mboundView22, viewModelCaseBatteryLevelTextGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Text visibility and gauge both come from caseBatteryLevel; setLevel receives the raw
            // value even when the gauge is hidden.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.mboundView22, viewModelCaseBatteryLevelGreaterThan0);
            this.mboundView23.setLevel(viewModelCaseBatteryLevelGet);
            com.britetix.moments.ui.bindings.BatteryLevelViewBindings.bindVisible(this.mboundView23, viewModelCaseBatteryLevelGreaterThan0);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // Applies singleBatteryIcon, possibly null, to mboundView4 independently of the tint
            // set from the single level.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelSingleBatteryIconGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // title follows headsetUserDefineName with no derived value.
            this.title.setText(viewModelHeadsetUserDefineNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
