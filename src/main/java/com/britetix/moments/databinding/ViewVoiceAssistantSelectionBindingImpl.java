/*
 * Keeps the views of a voice assistant selection screen in step with a
 * VoiceAssistantSelectionViewModel: the constructor collects 28 views from the inflated layout,
 * setViewModel or setVariable(3, ...) supplies the model, and executeBindings reads the model and
 * pushes visibility, images, tints, text and click listeners onto the views. Each of 14 observed
 * model fields has a registration slot, and a change notification from slot n sets bit 1 << n of
 * mDirtyFlags through onFieldChange; bit 14 marks a new view model and bit 15 a full invalidate.
 * executeBindings takes and clears those bits under the object lock, recomputes only the values
 * whose masks match, and writes only to the views those values feed. The eight nested listener
 * classes forward clicks to view model methods and are created once, then reused on later passes.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication;
import com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings;
import com.britetix.moments.ui.moments.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.moments.bindings.TextViewBindings;
import com.britetix.moments.ui.moments.bindings.ToolbarBindings;
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionViewModel;
import com.britetix.moments.ui.moments.settings.voiceassistant.wakeword.WakewordViewModel;
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField;

public class ViewVoiceAssistantSelectionBindingImpl extends ViewVoiceAssistantSelectionBinding  {

    /**
     * Both tables are null, so mapBindings looks up no included layouts and no views by id alone;
     * every view this class keeps is reached by its position in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each view field holds the element of the bindings array with the same index, so mboundView22
     * is bindings[22]; indices 5 and 6 go to the superclass instead and are reached here as
     * vaResponse and vaUtterance.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView25;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    // listeners
    private OnClickListenerImpl mViewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener;
    /**
     * Listener fields start null and are filled on the first pass that has a view model; later
     * passes reuse the same objects and only re-point them at the current model.
     */
    private OnClickListenerImpl1 mViewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnBaiduClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelCloseScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnAlexaClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnSkipClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns an array of 28 views indexed as in the layout; the
     * private constructor casts each index to a fixed widget type, so a layout whose bound views
     * differ in number, order or type fails there with a ClassCastException or an index error.
     */
    public ViewVoiceAssistantSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewVoiceAssistantSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching cases 0 through 13 of onFieldChange and
        // the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each view is cast from its index and its tag cleared once it has been found; the order
        // of these assignments has no effect because each one touches only its own view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.FrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.Toolbar) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.vaResponse.setTag(null);
        this.vaUtterance.setTag(null);
        // The root is tagged with this binding first, then invalidateAll marks everything dirty
        // and requests a rebind, so the first executeBindings pass writes every bound view before
        // the screen shows model data.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 (0x8000) is part of every mask over the low 16 bits in executeBindings,
                // so it forces every block to run; assigning instead of OR-ing drops pending field
                // bits, which that full pass covers anyway.
                mDirtyFlags = 0x8000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either dirty word being non-zero means a pass is still owed; the check runs under the
        // same lock that executeBindings uses to take and clear the words.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((VoiceAssistantSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoiceAssistantSelectionViewModel ViewModel) {
        // The model is stored before bit 14 (0x4000) is set, so the rebind requested next reads
        // it; bit 14 is in every mask that reads the model, which makes the pass re-read each
        // value and move every slot registration onto the new model's fields.
        // notifyPropertyChanged(3) tells observers of this binding that variable 3 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaiduAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWakewordHeaderResponse((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelWakewordHeaderUtterance((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelWakewordEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEnabledVoiceAssistant((com.britetix.moments.ui.moments.utils.observables.SmartObservableField<com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication>) object, fieldId);
            case 6 :
                return onChangeViewModelAlexaAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsDongledDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelBaiduAppInstallNeeded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelAlexaTeased((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowAlexaRedDot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowRemoveAVSCredentialsButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelAlexaAuthNeeded((com.britetix.moments.ui.moments.utils.observables.SmartObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelDefaultAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0, which observables such as ObservableBoolean send when their
     * value is set, marks bit 0 (0x1); other field ids are ignored. Every handler below follows
     * the same pattern with slot n setting bit 1 << n, so slot 13 sets 0x2000.
     */
    private boolean onChangeViewModelBaiduAvailable(androidx.databinding.ObservableBoolean ViewModelBaiduAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which only the 0xc002 masks test, so a change rewrites the text of
     * vaResponse and nothing else.
     */
    private boolean onChangeViewModelWakewordHeaderResponse(androidx.databinding.ObservableInt ViewModelWakewordHeaderResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4; only the 0xc004 masks contain it, so the device image view mboundView3 is
     * the only view updated.
     */
    private boolean onChangeViewModelDeviceImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWakewordHeaderUtterance(androidx.databinding.ObservableInt ViewModelWakewordHeaderUtterance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, tested only by 0xc010, which toggles mboundView2 and mboundView4 against
     * each other.
     */
    private boolean onChangeViewModelWakewordEnabled(androidx.databinding.ObservableBoolean ViewModelWakewordEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which lies in 0xc920, 0xc820, 0xc020 and 0xc120, so a new selected
     * assistant refreshes all three radio icons and tints plus the Baidu install row and the AVS
     * removal control.
     */
    private boolean onChangeViewModelEnabledVoiceAssistant(com.britetix.moments.ui.moments.utils.observables.SmartObservableField<com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication> ViewModelEnabledVoiceAssistant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlexaAvailable(androidx.databinding.ObservableBoolean ViewModelAlexaAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, tested only by 0xc080, which shows or hides mboundView23.
     */
    private boolean onChangeViewModelIsDongledDevice(androidx.databinding.ObservableBoolean ViewModelIsDongledDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, present in 0xc920 and 0xc120, so a change re-reads the selected assistant
     * and recomputes the Baidu install row without touching the radio icons.
     */
    private boolean onChangeViewModelBaiduAppInstallNeeded(androidx.databinding.ObservableBoolean ViewModelBaiduAppInstallNeeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, present in 0xc200 and 0xc240, so a change updates both the Alexa button
     * text and clickability and the visibility of the whole Alexa row.
     */
    private boolean onChangeViewModelAlexaTeased(androidx.databinding.ObservableBoolean ViewModelAlexaTeased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, tested only by 0xc400 for the red dot view mboundView14.
     */
    private boolean onChangeViewModelShowAlexaRedDot(androidx.databinding.ObservableBoolean ViewModelShowAlexaRedDot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, present in 0xc920 and 0xc820, so the AVS removal control is recomputed
     * together with whether Alexa is selected.
     */
    private boolean onChangeViewModelShowRemoveAVSCredentialsButton(androidx.databinding.ObservableBoolean ViewModelShowRemoveAVSCredentialsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, tested only by 0xd000, which drives the background and text of the
     * Alexa auth button.
     */
    private boolean onChangeViewModelAlexaAuthNeeded(com.britetix.moments.ui.moments.utils.observables.SmartObservableField<java.lang.Boolean> ViewModelAlexaAuthNeeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, tested only by 0xe000, which shows or hides the phone default row
     * mboundView7.
     */
    private boolean onChangeViewModelDefaultAvailable(androidx.databinding.ObservableBoolean ViewModelDefaultAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            // Taking and clearing both words inside one lock means a change notified during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The model is read once so the whole pass uses one instance even if setViewModel runs
        // concurrently; a null model leaves every local at its default.
        VoiceAssistantSelectionViewModel viewModel = mViewModel;
        // Defaults are false, 0 and null, which are what the views receive when the view model or
        // one of its fields is null.
        boolean viewModelOnboarding = false;
        boolean navigationIconVisible = false;
        int skipVisibility = 0;
        int baiduVisibility = 0;
        int viewModelDongleImage = 0;
        WakewordViewModel viewModelWakeWordFeatureViewModel = null;
        Drawable viewModelSpeechBubbleDrawableLeft = null;
        Drawable viewModelSpeechBubbleDrawableRight = null;
        View.OnClickListener viewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnBaiduClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelCloseScreenAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnSkipClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnAlexaClickedAndroidViewViewOnClickListener = null;
        int wakewordHeaderResponse = 0;
        int wakewordHeaderUtterance = 0;
        int deviceImage = 0;
        int wakewordVisibility = 0;
        int wakewordDisabledVisibility = 0;
        boolean alexaSelected = false;
        boolean baiduSelected = false;
        int alexaIcTint = 0;
        int systemDefaultIcTint = 0;
        int baiduIcTint = 0;
        Drawable alexaIcDrawable = null;
        Drawable systemDefaultIcDrawable = null;
        Drawable baiduIcDrawable = null;
        boolean alexaAvailable = false;
        int dongledVisibility = 0;
        ObservableBoolean viewModelAlexaTeased = null;
        boolean alexaTeased = false;
        String alexaBtnText = null;
        boolean alexaClickable = false;
        int alexaRedDotVisibility = 0;
        Drawable alexaAuthButtonBackground = null;
        String alexaAuthBtnText = null;
        int defaultAvailableVisibility = 0;

        // Any of the low 16 bits, meaning a field slot, a new model or a full invalidate, enters
        // the read stage; a pass with none of them skips straight to the combination stage.
        if ((dirtyFlags & 0xffffL) != 0) {
            // 0xc001 is bit 0 plus bits 14 and 15, the shape used by every mask here: the slot's
            // own bit, a new model and a full invalidate.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelBaiduAvailable = null;
                if (viewModel != null) {
                    viewModelBaiduAvailable = viewModel.getBaiduAvailable();
                }
                // Registering slot 0 with the field just read, or null, keeps the change listener
                // on the current model's field, so after a model swap the old field's changes no
                // longer reach this binding.
                updateRegistration(0, viewModelBaiduAvailable);
                boolean baiduAvailable = false;
                if (viewModelBaiduAvailable != null) {
                    baiduAvailable = viewModelBaiduAvailable.get();
                }
                // Bits above bit 15 record which side of a choice was taken; they exist only in
                // the local copy for this pass and are never stored back into mDirtyFlags.
                if (baiduAvailable) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
                // GONE rather than INVISIBLE, so hidden rows take no space; both mboundView16 and
                // mboundView17 follow this one value.
                baiduVisibility = baiduAvailable ? View.VISIBLE : View.GONE;
            }
            // This block runs only on a new model or a full invalidate; the values it reads come
            // from plain getters rather than observables, so later changes to them are not seen
            // until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    // Each listener is created on first use and re-pointed at the current model
                    // afterwards; with a null model this block is skipped, the listener locals
                    // stay null, and the writes below detach the click listeners from their views.
                    viewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener = (((mViewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onboarding
                    viewModelOnboarding = viewModel.isOnboarding();
                    // read viewModel.wakeWordFeatureViewModel
                    viewModelWakeWordFeatureViewModel = viewModel.getWakeWordFeatureViewModel();
                    viewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener = (((mViewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener = (((mViewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnBaiduClickedAndroidViewViewOnClickListener = (((mViewModelOnBaiduClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBaiduClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnBaiduClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelCloseScreenAndroidViewViewOnClickListener = (((mViewModelCloseScreenAndroidViewViewOnClickListener == null) ? (mViewModelCloseScreenAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelCloseScreenAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.dongleImage
                    viewModelDongleImage = viewModel.getDongleImage();
                    // read viewModel.speechBubbleDrawableLeft
                    viewModelSpeechBubbleDrawableLeft = viewModel.getSpeechBubbleDrawableLeft();
                    viewModelOnSkipClickedAndroidViewViewOnClickListener = (((mViewModelOnSkipClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSkipClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnSkipClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.speechBubbleDrawableRight
                    viewModelSpeechBubbleDrawableRight = viewModel.getSpeechBubbleDrawableRight();
                }

                // 0x1000000000000000L marks not onboarding; the combination stage reads it when
                // deciding whether the wakeword setting is hidden.
                if(viewModelOnboarding) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000000000000L;
                }

                // read viewModel.onboarding ? View.VISIBLE : View.GONE
                skipVisibility = viewModelOnboarding ? View.VISIBLE : View.GONE;
                // The skip control and the toolbar navigation icon are exclusive: during
                // onboarding mboundView27 is visible and the icon hidden, outside onboarding the
                // reverse.
                navigationIconVisible = !viewModelOnboarding;
            }
            // The int is passed unchanged to TextViewBindings.bindText on vaResponse; a null field
            // leaves it 0.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableInt viewModelWakewordHeaderResponse = null;
                if (viewModel != null) {
                    viewModelWakewordHeaderResponse = viewModel.getWakewordHeaderResponse();
                }
                updateRegistration(1, viewModelWakewordHeaderResponse);
                if (viewModelWakewordHeaderResponse != null) {
                    wakewordHeaderResponse = viewModelWakewordHeaderResponse.get();
                }
            }
            // safeUnbox turns a null field or a null value into 0, which is then passed to
            // setImageResource on mboundView3.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<Integer> viewModelDeviceImage = null;
                if (viewModel != null) {
                    viewModelDeviceImage = viewModel.getDeviceImage();
                }
                updateRegistration(2, viewModelDeviceImage);
                // read viewModel.deviceImage.get() ?: 0
                deviceImage = ViewDataBinding.safeUnbox(viewModelDeviceImage != null ? viewModelDeviceImage.get() : null);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableInt viewModelWakewordHeaderUtterance = null;
                if (viewModel != null) {
                    viewModelWakewordHeaderUtterance = viewModel.getWakewordHeaderUtterance();
                }
                updateRegistration(3, viewModelWakewordHeaderUtterance);
                if (viewModelWakewordHeaderUtterance != null) {
                    wakewordHeaderUtterance = viewModelWakewordHeaderUtterance.get();
                }
            }
            // Enabled and disabled visibilities are computed together so exactly one of the two
            // views is shown, for example enabled true gives mboundView4 VISIBLE and mboundView2
            // GONE.
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean viewModelWakewordEnabled = null;
                if (viewModel != null) {
                    viewModelWakewordEnabled = viewModel.getWakewordEnabled();
                }
                updateRegistration(4, viewModelWakewordEnabled);
                boolean wakewordEnabled = false;
                if (viewModelWakewordEnabled != null) {
                    wakewordEnabled = viewModelWakewordEnabled.get();
                }
                if (wakewordEnabled) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000000000L;
                }
                wakewordDisabledVisibility = wakewordEnabled ? View.GONE : View.VISIBLE;
                wakewordVisibility = wakewordEnabled ? View.VISIBLE : View.GONE;
            }
            // The selected assistant is read when it changes itself, or when the install-needed or
            // remove-credentials slot changes, because both later visibilities combine a selection
            // test with that flag.
            if ((dirtyFlags & 0xc920L) != 0) {
                SmartObservableField<VoiceAssistantApplication> viewModelEnabledVoiceAssistant = null;
                if (viewModel != null) {
                    viewModelEnabledVoiceAssistant = viewModel.getEnabledVoiceAssistant();
                }
                updateRegistration(5, viewModelEnabledVoiceAssistant);
                VoiceAssistantApplication enabledVoiceAssistant = null;
                if (viewModelEnabledVoiceAssistant != null) {
                    enabledVoiceAssistant = viewModelEnabledVoiceAssistant.get();
                }
                // The nested masks narrow the work: 0xc820 needs alexaSelected for the AVS removal
                // control, 0xc020 additionally refreshes the icons, so an install-needed change
                // alone skips this part.
                if ((dirtyFlags & 0xc820L) != 0) {
                    alexaSelected = enabledVoiceAssistant == VoiceAssistantApplication.ALEXA;
                    if ((dirtyFlags & 0xc020L) != 0) {
                        if (alexaSelected) {
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc820L) != 0) {
                        // 0x800000000000000L marks Alexa selected and is the only gate for reading
                        // the remove-credentials flag below.
                        dirtyFlags |= alexaSelected ? 0x800000000000000L : 0x400000000000000L;
                    }
                    if ((dirtyFlags & 0xc020L) != 0) {
                        // A selected option gets the britetix_yellow tint and the active radio
                        // drawable, an unselected one white and the inactive drawable;
                        // mboundView11 is the Alexa icon.
                        alexaIcTint = getColorFromResource(mboundView11, alexaSelected ? R.color.britetix_yellow : R.color.white);
                        alexaIcDrawable = alexaSelected
                            ? getDrawableFromResource(mboundView11, R.drawable.radiobutton_active)
                            : getDrawableFromResource(mboundView11, R.drawable.radiobutton_not_active);
                    }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                    // Compared by reference to the enum constant, so a null selection counts as
                    // not selected and all three icons show inactive.
                    boolean systemDefaultSelected = enabledVoiceAssistant == VoiceAssistantApplication.SYSTEM_DEFAULT;
                    if (systemDefaultSelected) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    systemDefaultIcTint = getColorFromResource(mboundView8, systemDefaultSelected ? R.color.britetix_yellow : R.color.white);
                    systemDefaultIcDrawable = getDrawableFromResource(mboundView8, systemDefaultSelected ? R.drawable.radiobutton_active : R.drawable.radiobutton_not_active);
                }
                if ((dirtyFlags & 0xc120L) != 0) {
                    // Read whenever the Baidu install row may change; the same value also picks
                    // the Baidu icon when 0xc020 matches.
                    baiduSelected = enabledVoiceAssistant == VoiceAssistantApplication.BAIDU;
                    if ((dirtyFlags & 0xc020L) != 0) {
                        if (baiduSelected) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc120L) != 0) {
                        // 0x800000000L marks Baidu selected and decides below whether the
                        // install-needed flag is read at all.
                        dirtyFlags |= baiduSelected ? 0x800000000L : 0x400000000L;
                    }
                    if ((dirtyFlags & 0xc020L) != 0) {
                        baiduIcDrawable = baiduSelected
                            ? getDrawableFromResource(mboundView18, R.drawable.radiobutton_active)
                            : getDrawableFromResource(mboundView18, R.drawable.radiobutton_not_active);
                        baiduIcTint = getColorFromResource(mboundView18, baiduSelected ? R.color.britetix_yellow : R.color.white);
                    }
                }
            }
            // The Alexa availability is re-read when teased changes too, because the row's
            // visibility below depends on both values.
            if ((dirtyFlags & 0xc240L) != 0) {
                ObservableBoolean viewModelAlexaAvailable = null;
                if (viewModel != null) {
                    viewModelAlexaAvailable = viewModel.getAlexaAvailable();
                }
                updateRegistration(6, viewModelAlexaAvailable);
                if (viewModelAlexaAvailable != null) {
                    alexaAvailable = viewModelAlexaAvailable.get();
                }
                // 0x400000L marks Alexa not available, which makes the combination stage read the
                // teased flag even if its own block did not run.
                dirtyFlags |= alexaAvailable ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableBoolean viewModelIsDongledDevice = null;
                if (viewModel != null) {
                    viewModelIsDongledDevice = viewModel.isDongledDevice();
                }
                updateRegistration(7, viewModelIsDongledDevice);
                boolean dongledDevice = false;
                if (viewModelIsDongledDevice != null) {
                    dongledDevice = viewModelIsDongledDevice.get();
                }
                dirtyFlags |= dongledDevice ? 0x2000000000L : 0x1000000000L;
                dongledVisibility = dongledDevice ? View.VISIBLE : View.GONE;
            }
            // The Alexa click listener is prepared here instead of in the new-model block because
            // only the 0xc200 writes attach it, together with the clickable state.
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    viewModelAlexaTeased = viewModel.getAlexaTeased();
                    viewModelOnAlexaClickedAndroidViewViewOnClickListener = (((mViewModelOnAlexaClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAlexaClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnAlexaClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                updateRegistration(9, viewModelAlexaTeased);
                if (viewModelAlexaTeased != null) {
                    alexaTeased = viewModelAlexaTeased.get();
                }
                dirtyFlags |= alexaTeased ? 0x800000000000L : 0x400000000000L;
                // read viewModel.alexaTeased.get() ? R.string.alexa_coming_soon_title : R.string.alexa_btn_text
                alexaBtnText = alexaTeased ? mboundView12.getResources().getString(R.string.alexa_coming_soon_title) : mboundView12.getResources().getString(R.string.alexa_btn_text);
                // Teased means the button shows the coming soon title and is not clickable; not
                // teased gives the normal button text and a clickable row.
                alexaClickable = !alexaTeased;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableBoolean viewModelShowAlexaRedDot = null;
                if (viewModel != null) {
                    viewModelShowAlexaRedDot = viewModel.getShowAlexaRedDot();
                }
                updateRegistration(10, viewModelShowAlexaRedDot);
                boolean showAlexaRedDot = false;
                if (viewModelShowAlexaRedDot != null) {
                    showAlexaRedDot = viewModelShowAlexaRedDot.get();
                }
                // The red dot uses GONE when not shown, so it takes no space next to the Alexa
                // option.
                dirtyFlags |= showAlexaRedDot ? 0x200000000L : 0x100000000L;
                alexaRedDotVisibility = showAlexaRedDot ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                SmartObservableField<Boolean> viewModelAlexaAuthNeeded = null;
                if (viewModel != null) {
                    viewModelAlexaAuthNeeded = viewModel.getAlexaAuthNeeded();
                }
                updateRegistration(12, viewModelAlexaAuthNeeded);
                // safeUnbox maps a null field or value to false, so with no model the button shows
                // the logout text on the secondary solid background; true gives the login text on
                // the primary transparent background.
                boolean alexaAuthNeeded = ViewDataBinding.safeUnbox(viewModelAlexaAuthNeeded != null ? viewModelAlexaAuthNeeded.get() : null);
                if (alexaAuthNeeded) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
                alexaAuthButtonBackground = getDrawableFromResource(mboundView13, alexaAuthNeeded ? R.drawable.button_primary_transparent : R.drawable.button_secondary_solid);
                alexaAuthBtnText = alexaAuthNeeded ? mboundView15.getResources().getString(R.string.alexa_login_btn_text) : mboundView15.getResources().getString(R.string.alexa_logout_btn_text);
            }
            // Bits 14, 15 and 13 only, so the phone default row reacts to nothing but its own flag
            // and model changes.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewModelDefaultAvailable = null;
                if (viewModel != null) {
                    viewModelDefaultAvailable = viewModel.getDefaultAvailable();
                }
                updateRegistration(13, viewModelDefaultAvailable);
                boolean defaultAvailable = false;
                if (viewModelDefaultAvailable != null) {
                    defaultAvailable = viewModelDefaultAvailable.get();
                }
                dirtyFlags |= defaultAvailable ? 0x80000L : 0x40000L;
                defaultAvailableVisibility = defaultAvailable ? View.VISIBLE : View.GONE;
            }
        }
        // the wakeword setting is hidden when not onboarding and the view model does not ask to show it
        boolean hideWakewordSetting = (dirtyFlags & 0x1000000000000000L) != 0
                && (viewModel != null ? !viewModel.getShowWakewordSetting() : true);
        boolean baiduAppInstallNeeded = false;
        // The install-needed flag matters only when Baidu is selected, so it is read and slot 8
        // registered only on passes that set the Baidu-selected bit.
        if ((dirtyFlags & 0x800000000L) != 0) {
            ObservableBoolean viewModelBaiduAppInstallNeeded = null;
            if (viewModel != null) {
                viewModelBaiduAppInstallNeeded = viewModel.getBaiduAppInstallNeeded();
            }
            updateRegistration(8, viewModelBaiduAppInstallNeeded);
            if (viewModelBaiduAppInstallNeeded != null) {
                baiduAppInstallNeeded = viewModelBaiduAppInstallNeeded.get();
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // alexa is not available, so whether it is teased decides its visibility
            ObservableBoolean viewModelAlexaTeased1 = viewModel != null ? viewModel.getAlexaTeased() : viewModelAlexaTeased;
            updateRegistration(9, viewModelAlexaTeased1);
            if (viewModelAlexaTeased1 != null) {
                alexaTeased = viewModelAlexaTeased1.get();
            }
            // Re-records the teased branch only when the teased block itself ran this pass,
            // matching the bit that block would have set.
            if ((dirtyFlags & 0xc200L) != 0) {
                dirtyFlags |= alexaTeased ? 0x800000000000L : 0x400000000000L;
            }
        }
        boolean showRemoveAvsCredentialsButton = false;
        // Read only when Alexa is selected; otherwise the flag stays false and the control is
        // hidden whatever the model holds.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            ObservableBoolean viewModelShowRemoveAVSCredentialsButton = viewModel != null ? viewModel.getShowRemoveAVSCredentialsButton() : null;
            updateRegistration(11, viewModelShowRemoveAVSCredentialsButton);
            if (viewModelShowRemoveAVSCredentialsButton != null) {
                showRemoveAvsCredentialsButton = viewModelShowRemoveAVSCredentialsButton.get();
            }
        }
        int alexaVisibility = 0;
        // The Alexa row shows when Alexa is available or teased: available false and teased true
        // gives VISIBLE, both false gives GONE.
        if ((dirtyFlags & 0xc240L) != 0) {
            boolean alexaShown = alexaAvailable || alexaTeased;
            dirtyFlags |= alexaShown ? 0x8000000000L : 0x4000000000L;
            alexaVisibility = alexaShown ? View.VISIBLE : View.GONE;
        }
        int baiduAppInstallVisibility = 0;
        // The install row needs both conditions: Baidu selected with install needed shows
        // mboundView19, while Baidu selected with no install needed, or another assistant
        // selected, hides it.
        if ((dirtyFlags & 0xc120L) != 0) {
            boolean showBaiduAppInstall = baiduSelected && baiduAppInstallNeeded;
            dirtyFlags |= showBaiduAppInstall ? 0x80000000L : 0x40000000L;
            baiduAppInstallVisibility = showBaiduAppInstall ? View.VISIBLE : View.GONE;
        }
        int removeAvsCredentialsVisibility = 0;
        if ((dirtyFlags & 0xc820L) != 0) {
            // Visible only when Alexa is selected and the model asks for the button, so selecting
            // another assistant hides mboundView21 even if the flag stays true.
            boolean showRemoveAvsCredentials = alexaSelected && showRemoveAvsCredentialsButton;
            dirtyFlags |= showRemoveAvsCredentials ? 0x20000000000000L : 0x10000000000000L;
            removeAvsCredentialsVisibility = showRemoveAvsCredentials ? View.VISIBLE : View.GONE;
        }
        int wakewordSettingVisibility = 0;
        // Onboarding overrides the model: during onboarding the setting is hidden whatever
        // getShowWakewordSetting returns; outside onboarding it is hidden when that getter returns
        // false or the model is null, and since the getter is not observed a change shows only
        // after another pass through this block.
        if ((dirtyFlags & 0xc000L) != 0) {
            if (viewModelOnboarding) {
                hideWakewordSetting = true;
            }
            dirtyFlags |= hideWakewordSetting ? 0x20000000L : 0x10000000L;
            wakewordSettingVisibility = hideWakewordSetting ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc200L) != 0) {
            // The three-argument setOnClick also sets the view's clickable state, so while teased
            // the Alexa row ignores taps and its text is shown disabled.
            ViewBindingAdapter.setOnClick(this.mboundView10, viewModelOnAlexaClickedAndroidViewViewOnClickListener, alexaClickable);
            this.mboundView12.setEnabled(alexaClickable);
            TextViewBindingAdapter.setText(this.mboundView12, alexaBtnText);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, alexaIcDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, baiduIcDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, systemDefaultIcDrawable);
            // setImageTintList exists from API 21 on, so older devices get the drawables without
            // the yellow or white tint.
            if (getBuildSdkInt() >= 21) {

                this.mboundView11.setImageTintList(Converters.convertColorToColorStateList(alexaIcTint));
                this.mboundView18.setImageTintList(Converters.convertColorToColorStateList(baiduIcTint));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(systemDefaultIcTint));
            }
        }
        // Background and text change together so the auth button's look always matches its login
        // or logout label.
        if ((dirtyFlags & 0xd000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView13, alexaAuthButtonBackground);
            TextViewBindingAdapter.setText(this.mboundView15, alexaAuthBtnText);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.mboundView14.setVisibility(alexaRedDotVisibility);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // These listeners and values all come from the new-model block, so they are rewritten
            // only when the model is replaced or everything is invalidated.
            this.mboundView15.setOnClickListener(viewModelOnAlexaAuthButtonClickedAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(viewModelOnBaiduClickedAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(viewModelOnBaiduAppInstallClickedAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(viewModelOnRemoveAvsCredentialsClickedAndroidViewViewOnClickListener);
            this.mboundView22.setVisibility(wakewordSettingVisibility);
            // The nested WakewordViewModel goes to mboundView22, the same frame whose visibility
            // was set just before; it is null when the model is null.
            FrameLayoutBindings.bindViewModel(this.mboundView22, viewModelWakeWordFeatureViewModel);
            // The dongle image is shown in mboundView24, whose visibility follows the
            // dongled-device flag.
            this.mboundView24.setImageResource(viewModelDongleImage);
            ToolbarBindings.bindOnNavigationIconClicked(this.mboundView26, viewModelCloseScreenAndroidViewViewOnClickListener);
            ToolbarBindings.bindOnNavigationIconVisible(this.mboundView26, 0, navigationIconVisible);
            this.mboundView27.setOnClickListener(viewModelOnSkipClickedAndroidViewViewOnClickListener);
            this.mboundView27.setVisibility(skipVisibility);
            this.mboundView7.setOnClickListener(viewModelOnPhoneDefaultClickedAndroidViewViewOnClickListener);
            ViewBindingAdapter.setBackground(this.vaResponse, viewModelSpeechBubbleDrawableLeft);
            ViewBindingAdapter.setBackground(this.vaUtterance, viewModelSpeechBubbleDrawableRight);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.mboundView16.setVisibility(baiduVisibility);
            this.mboundView17.setVisibility(baiduVisibility);
        }
        if ((dirtyFlags & 0xc120L) != 0) {
            this.mboundView19.setVisibility(baiduAppInstallVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.mboundView2.setVisibility(wakewordDisabledVisibility);
            this.mboundView4.setVisibility(wakewordVisibility);
        }
        if ((dirtyFlags & 0xc820L) != 0) {
            this.mboundView21.setVisibility(removeAvsCredentialsVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.mboundView23.setVisibility(dongledVisibility);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only a full invalidate reapplies the collapsed and expanded title fonts; they are
            // fixed resources, so setViewModel alone never triggers this.
            CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView25, R.font.gn_elliot_web_regular);
            CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView25, R.font.gn_elliot_web_light);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.mboundView3.setImageResource(deviceImage);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // The phone default row both carries the onPhoneDefaultClicked listener and is hidden
            // when the default option is unavailable.
            this.mboundView7.setVisibility(defaultAvailableVisibility);
        }
        if ((dirtyFlags & 0xc240L) != 0) {
            this.mboundView9.setVisibility(alexaVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Only the two header values reach vaResponse and vaUtterance; their speech bubble
            // backgrounds are set in the new-model group.
            TextViewBindings.bindText(this.vaResponse, wakewordHeaderResponse);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindings.bindText(this.vaUtterance, wakewordHeaderUtterance);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        /**
         * Returns null for a null model so no listener is attached; otherwise the same instance
         * keeps the model for onClick, and each of the eight listener classes works this way.
         */
        public OnClickListenerImpl7 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onSkipClicked; attached to mboundView27, which is only
            // visible during onboarding.
            this.value.onSkipClicked(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl6 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onAlexaClicked; attached to mboundView10 only together with the
            // clickable state, so it fires only while Alexa is not teased.
            this.value.onAlexaClicked(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl5 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to closeScreen; hooked to the toolbar's navigation icon, which is shown
            // only outside onboarding.
            this.value.closeScreen(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl4 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onAlexaAuthButtonClicked from mboundView15, whose text switches between
            // login and logout.
            this.value.onAlexaAuthButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl3 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onBaiduClicked from mboundView17, which is shown only while Baidu is
            // available.
            this.value.onBaiduClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl2 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onRemoveAvsCredentialsClicked from mboundView21, visible only when Alexa
            // is selected and the model asks for it.
            this.value.onRemoveAvsCredentialsClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl1 setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onBaiduAppInstallClicked from mboundView20, which sits inside the
            // install row shown only when Baidu is selected and the app install is needed.
            this.value.onBaiduAppInstallClicked(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VoiceAssistantSelectionViewModel value;

        public OnClickListenerImpl setValue(VoiceAssistantSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onPhoneDefaultClicked from mboundView7, the row hidden when the default
            // option is unavailable.
            this.value.onPhoneDefaultClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both dirty words start with every bit set, but the constructor's invalidateAll replaces that
     * with 0x8000 and 0 before the first pass; the second word is cleared by invalidateAll and
     * executeBindings and checked by hasPendingBindings, while all 16 tracked bits live in the
     * first.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
