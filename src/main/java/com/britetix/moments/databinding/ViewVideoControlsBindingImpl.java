/*
 * Keeps a remote-control panel of directional arrows, zoom, preset and volume buttons in step with
 * a DpadControlViewModel. Setting the view model, or a change in any of its fifteen
 * ObservableBoolean fields, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under a lock, reads only the view-model values whose bit is
 * set, and turns each boolean into colours, alpha levels, visibility or clickability. Bit 15 (view
 * model replaced) and bit 16 (invalidate all) are part of every mask, so either one refreshes
 * every view. All flag reads and writes happen inside synchronized(this) on the binding.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.home.videopage.remotecontrol.DpadControlViewModel;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout of 24 mapped views; 21 of them are named fields in the parent class and
 * three have no id, so they are held here as mboundView fields.
 */
public class ViewVideoControlsBindingImpl extends ViewVideoControlsBinding  {

    /**
     * Stays null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings finds views only by their binding tags and not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Unnamed view at binding index 20; it fades with the enabled alpha and shows or hides with
     * the preset feature, together with the preset buttons.
     */
    @NonNull
    private final View mboundView20;
    /**
     * Unnamed view at binding index 22; it follows the same enabled alpha and preset visibility
     * rules as mboundView20.
     */
    @NonNull
    private final View mboundView22;

    /**
     * Public entry point: it walks the inflated view tree once and passes the resulting view array
     * to the private constructor.
     */
    public ViewVideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the array that mapBindings fills; each view's slot is the index cast
        // in the private constructor, such as 10 for arrowDown and 0 for the root ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array of found views, hands the named ones to the parent class, keeps the three
     * unnamed ones and then asks for the first full bind.
     */
    private ViewVideoControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots this binding can listen to; it matches slots 0 to
        // 14 in onFieldChange and in the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 15
            , (ImageButton) bindings[10] /* arrowDown */
            , (ImageButton) bindings[12] /* arrowLeft */
            , (ImageButton) bindings[8] /* arrowRight */
            , (ImageButton) bindings[14] /* arrowUp */
            , (ImageButton) bindings[3] /* buttonLowerVolume */
            , (ImageButton) bindings[2] /* buttonMute */
            , (ImageButton) bindings[19] /* buttonPresetOne */
            , (ImageButton) bindings[23] /* buttonPresetTwo */
            , (ImageButton) bindings[4] /* buttonRaiseVolume */
            , (ImageButton) bindings[18] /* buttonZoomIn */
            , (ImageButton) bindings[16] /* buttonZoomOut */
            , (ImageButton) bindings[15] /* centerView */
            , (ConstraintLayout) bindings[6] /* dpad */
            , (View) bindings[9] /* feedbackDown */
            , (View) bindings[11] /* feedbackLeft */
            , (View) bindings[7] /* feedbackRight */
            , (View) bindings[13] /* feedbackUp */
            , (TextView) bindings[21] /* presetsDescription */
            , (TextView) bindings[5] /* title */
            , (TextView) bindings[1] /* volumeTitle */
            , (TextView) bindings[17] /* zoomDescription */
            );
        // The layout inflater leaves binding tags on the views so mapBindings can find them;
        // clearing each one here frees the tag for other uses once the view is held in a field.
        this.arrowDown.setTag(null);
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.arrowUp.setTag(null);
        this.buttonLowerVolume.setTag(null);
        this.buttonMute.setTag(null);
        this.buttonPresetOne.setTag(null);
        this.buttonPresetTwo.setTag(null);
        this.buttonRaiseVolume.setTag(null);
        this.buttonZoomIn.setTag(null);
        this.buttonZoomOut.setTag(null);
        this.centerView.setTag(null);
        this.dpad.setTag(null);
        this.feedbackDown.setTag(null);
        this.feedbackLeft.setTag(null);
        this.feedbackRight.setTag(null);
        this.feedbackUp.setTag(null);
        // Index 0 is the root ScrollView; it is kept so its binding tag can be cleared like the
        // others, though executeBindings never changes it.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.presetsDescription.setTag(null);
        this.title.setTag(null);
        this.volumeTitle.setTag(null);
        this.zoomDescription.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view, even before a
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is bit 16, and every mask in executeBindings includes it, so this single
                // bit passes every check there; any field bits set earlier are covered by it.
                mDirtyFlags = 0x10000L;
                // The second flag word is cleared together with the first so hasPendingBindings
                // will not report leftover state from it.
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are read under the same lock the setters use, so a bit set on another thread
        // is either seen here or seen by the next pass.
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
        // Id 4 is the only variable this binding has, the same id that setViewModel reports in
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewModel((DpadControlViewModel) variable);
        }
        else {
            // An unknown id is not an error here: it is reported through the false result so the
            // caller can try another binding.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DpadControlViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that sees bit 15 reads the new
        // model from mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is bit 15; since every mask in executeBindings includes 0x8000, one change of
            // view model refreshes all views, click listeners included.
            mDirtyFlags |= 0x8000L;
        }
        // Lets observers of this binding know that the variable with id 4 changed.
        notifyPropertyChanged(4);
        // Calls the parent's requestRebind directly, which batches this change with any other
        // pending ones into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the updateRegistration call in executeBindings for the same
        // field, for example slot 6 is the enabled flag and slot 8 is allButtonsDisabled; changing
        // one side without the other would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFeedbackOnClickZoomIn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowFeedbackOnClickMute((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowFeedbackOnClickDown((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowFeedbackOnClickPresetOne((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowFeedbackOnClickLowerVolume((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowFeedbackOnClickPresetTwo((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowFeedbackOnClickLeft((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAllButtonsDisabled((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowFeedbackOnClickUp((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowFeedbackOnClickZoomOut((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowFeedbackOnClickRight((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowFeedbackOnClickRaiseVolume((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelAudioFeatureEnabled((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelPresetFeatureEnabled((ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 14 has no handler, so nothing is marked and false tells the base
        // class there is nothing to rebind.
        return false;
    }
    /**
     * Each handler below works the same way: for field id 0, which an ObservableBoolean sends when
     * its value changes, it sets the one dirty bit for that field and returns true so the base
     * class schedules a rebind; any other id is ignored.
     */
    private boolean onChangeViewModelShowFeedbackOnClickZoomIn(ObservableBoolean ViewModelShowFeedbackOnClickZoomIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0, the zoom-in feedback flag; it selects the 0x18001 blocks that recolour
                // the zoom-in button and no other view.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickMute(ObservableBoolean ViewModelShowFeedbackOnClickMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickDown(ObservableBoolean ViewModelShowFeedbackOnClickDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 drives both the down arrow tint and the alpha of feedbackDown, because
                // both are set in the same 0x18004 block.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickPresetOne(ObservableBoolean ViewModelShowFeedbackOnClickPresetOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickLowerVolume(ObservableBoolean ViewModelShowFeedbackOnClickLowerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickPresetTwo(ObservableBoolean ViewModelShowFeedbackOnClickPresetTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 covers the enabled flag, which is the broadest of these fields: it sets clickability
     * on eleven views and alpha on ten.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickLeft(ObservableBoolean ViewModelShowFeedbackOnClickLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 covers allButtonsDisabled, which only affects the three volume buttons and the volume
     * title, not the arrows or the zoom and preset buttons.
     */
    private boolean onChangeViewModelAllButtonsDisabled(ObservableBoolean ViewModelAllButtonsDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickUp(ObservableBoolean ViewModelShowFeedbackOnClickUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickZoomOut(ObservableBoolean ViewModelShowFeedbackOnClickZoomOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickRight(ObservableBoolean ViewModelShowFeedbackOnClickRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackOnClickRaiseVolume(ObservableBoolean ViewModelShowFeedbackOnClickRaiseVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 controls whether the volume controls are shown; a change here reaches only the four
     * views set in the 0x1a000 block.
     */
    private boolean onChangeViewModelAudioFeatureEnabled(ObservableBoolean ViewModelAudioFeatureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 controls whether the preset controls are shown; a change here reaches only the five
     * views set in the 0x1c000 block.
     */
    private boolean onChangeViewModelPresetFeatureEnabled(ObservableBoolean ViewModelPresetFeatureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets a new bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        DpadControlViewModel viewModel = mViewModel;
        // Each value starts at a default that also applies when the view model or one of its
        // fields is null: booleans false, colours 0, alphas 0.0f, visibility 0 and listeners null;
        // a block whose bit is not set leaves its value at this default, but the matching write
        // below is also skipped.
        ObservableBoolean viewModelShowFeedbackOnClickZoomIn = null;
        boolean viewModelShowFeedbackOnClickZoomIn1 = false;
        int viewModelZoomInTint = 0;
        int viewModelZoomInBackground = 0;
        ObservableBoolean viewModelShowFeedbackOnClickMute = null;
        boolean viewModelShowFeedbackOnClickMute1 = false;
        int viewModelMuteTint = 0;
        int viewModelMuteBackground = 0;
        ObservableBoolean viewModelShowFeedbackOnClickDown = null;
        boolean viewModelShowFeedbackOnClickDown1 = false;
        int viewModelArrowDownTint = 0;
        float viewModelFeedbackDownAlpha = 0.0f;
        ObservableBoolean viewModelShowFeedbackOnClickPresetOne = null;
        boolean viewModelShowFeedbackOnClickPresetOne1 = false;
        int viewModelPresetOneTint = 0;
        int viewModelPresetOneBackground = 0;
        ObservableBoolean viewModelShowFeedbackOnClickLowerVolume = null;
        boolean viewModelShowFeedbackOnClickLowerVolume1 = false;
        int viewModelLowerVolumeTint = 0;
        int viewModelLowerVolumeBackground = 0;
        ObservableBoolean viewModelShowFeedbackOnClickPresetTwo = null;
        boolean viewModelShowFeedbackOnClickPresetTwo1 = false;
        int viewModelPresetTwoTint = 0;
        int viewModelPresetTwoBackground = 0;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabled1 = false;
        float viewModelEnabledAlpha = 0.0f;
        ObservableBoolean viewModelShowFeedbackOnClickLeft = null;
        boolean viewModelShowFeedbackOnClickLeft1 = false;
        int viewModelArrowLeftTint = 0;
        float viewModelFeedbackLeftAlpha = 0.0f;
        ObservableBoolean viewModelAllButtonsDisabled = null;
        boolean viewModelAllButtonsDisabled1 = false;
        float viewModelLowerVolumeAlpha = 0.0f;
        float viewModelVolumeAlpha = 0.0f;
        ObservableBoolean viewModelShowFeedbackOnClickUp = null;
        boolean viewModelShowFeedbackOnClickUp1 = false;
        int viewModelUpTint = 0;
        float viewModelFeedbackUpAlpha = 0.0f;
        ObservableBoolean viewModelShowFeedbackOnClickZoomOut = null;
        boolean viewModelShowFeedbackOnClickZoomOut1 = false;
        int viewModelZoomOutTint = 0;
        int viewModelZoomOutBackground = 0;
        ObservableBoolean viewModelShowFeedbackOnClickRight = null;
        boolean viewModelShowFeedbackOnClickRight1 = false;
        int viewModelRightTint = 0;
        float viewModelFeedbackRightAlpha = 0.0f;
        ObservableBoolean viewModelShowFeedbackOnClickRaiseVolume = null;
        boolean viewModelShowFeedbackOnClickRaiseVolume1 = false;
        int viewModelRaiseVolumeTint = 0;
        int viewModelRaiseVolumeBackground = 0;
        ObservableBoolean viewModelAudioFeatureEnabled = null;
        boolean viewModelAudioFeatureEnabled1 = false;
        int viewModelAudioVisibility = 0;
        ObservableBoolean viewModelPresetFeatureEnabled = null;
        boolean viewModelPresetFeatureEnabled1 = false;
        int viewModelPresetVisibility = 0;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnLowerVolumeButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnMuteButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnRightButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnPresetTwoClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnZoomOutButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnRaiseVolumeButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnLeftButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnUpButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnDownButtonClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnPresetOneClickListener = null;
        ImageViewBindings.OnImageViewButtonClickListener viewModelOnZoomInButtonClickListener = null;

        // 0x1ffff covers all seventeen defined bits, 0 to 16; with none set there is nothing to
        // compute, and every write below is also skipped because each of their masks lies inside
        // this one.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // A mask of 0x18001 is bit 16 (0x10000) plus bit 15 (0x8000) plus bit 0 (0x1), so this
            // block runs after invalidateAll, after a new view model, or when the zoom-in flag
            // itself changed.
            if ((dirtyFlags & 0x18001L) != 0) {

                // With no view model the observable stays null, so the flag reads as false and the
                // button gets its idle colours.
                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickZoomIn
                    viewModelShowFeedbackOnClickZoomIn = viewModel.getShowFeedbackOnClickZoomIn();
                }
                // Registers a listener on the current observable in slot 0, replacing any listener
                // on an earlier one; passing null just leaves the slot without a listener, so an
                // old view model's field stops causing rebinds.
                updateRegistration(0, viewModelShowFeedbackOnClickZoomIn);

                // The null check covers a view model whose field returns null as well as a missing
                // view model; in both cases the flag stays false.
                if (viewModelShowFeedbackOnClickZoomIn != null) {
                    // read viewModel.showFeedbackOnClickZoomIn.get()
                    viewModelShowFeedbackOnClickZoomIn1 = viewModelShowFeedbackOnClickZoomIn.get();
                }
            if((dirtyFlags & 0x18001L) != 0) {
                if(viewModelShowFeedbackOnClickZoomIn1) {
                        dirtyFlags |= 0x400400000L;
                }
                else {
                        dirtyFlags |= 0x200200000L;
                }
            }

                // read viewModelShowFeedbackOnClickZoomIn1 ? @color/grey_darker : @color/grey_lighter
                viewModelZoomInTint = ((viewModelShowFeedbackOnClickZoomIn1) ? (getColorFromResource(this.buttonZoomIn, R.color.grey_darker)) : (getColorFromResource(this.buttonZoomIn, R.color.grey_lighter)));
                // read viewModelShowFeedbackOnClickZoomIn1 ? @color/britetix_yellow : @color/grey
                viewModelZoomInBackground = ((viewModelShowFeedbackOnClickZoomIn1) ? (getColorFromResource(this.buttonZoomIn, R.color.britetix_yellow)) : (getColorFromResource(this.buttonZoomIn, R.color.grey)));
            }
            // 0x18000 holds only the view-model and invalidate-all bits, because the click
            // listeners are plain getters with no observable to watch; they are read again only
            // when the whole model changes or all views are refreshed.
            if ((dirtyFlags & 0x18000L) != 0) {

                // With a null view model all eleven listeners stay null and are still passed on to
                // the buttons in the 0x18000 write block.
                if (viewModel != null) {
                    // read viewModel.onLowerVolumeButtonClickListener
                    viewModelOnLowerVolumeButtonClickListener = viewModel.getOnLowerVolumeButtonClickListener();
                    // read viewModel.onMuteButtonClickListener
                    viewModelOnMuteButtonClickListener = viewModel.getOnMuteButtonClickListener();
                    // read viewModel.onRightButtonClickListener
                    viewModelOnRightButtonClickListener = viewModel.getOnRightButtonClickListener();
                    // read viewModel.onPresetTwoClickListener
                    viewModelOnPresetTwoClickListener = viewModel.getOnPresetTwoClickListener();
                    // read viewModel.onZoomOutButtonClickListener
                    viewModelOnZoomOutButtonClickListener = viewModel.getOnZoomOutButtonClickListener();
                    // read viewModel.onRaiseVolumeButtonClickListener
                    viewModelOnRaiseVolumeButtonClickListener = viewModel.getOnRaiseVolumeButtonClickListener();
                    // read viewModel.onLeftButtonClickListener
                    viewModelOnLeftButtonClickListener = viewModel.getOnLeftButtonClickListener();
                    // read viewModel.onUpButtonClickListener
                    viewModelOnUpButtonClickListener = viewModel.getOnUpButtonClickListener();
                    // read viewModel.onDownButtonClickListener
                    viewModelOnDownButtonClickListener = viewModel.getOnDownButtonClickListener();
                    // read viewModel.onPresetOneClickListener
                    viewModelOnPresetOneClickListener = viewModel.getOnPresetOneClickListener();
                    // read viewModel.onZoomInButtonClickListener
                    viewModelOnZoomInButtonClickListener = viewModel.getOnZoomInButtonClickListener();
                }
            }
            // Mute follows the same pattern as zoom-in: true gives a grey_darker icon on a yellow
            // background, false gives grey_lighter on grey.
            if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickMute
                    viewModelShowFeedbackOnClickMute = viewModel.getShowFeedbackOnClickMute();
                }
                // Slot 1 must match case 1 in onFieldChange, which sets bit 1 (0x2) for this
                // field.
                updateRegistration(1, viewModelShowFeedbackOnClickMute);

                if (viewModelShowFeedbackOnClickMute != null) {
                    // read viewModel.showFeedbackOnClickMute.get()
                    viewModelShowFeedbackOnClickMute1 = viewModelShowFeedbackOnClickMute.get();
                }
            if((dirtyFlags & 0x18002L) != 0) {
                if(viewModelShowFeedbackOnClickMute1) {
                        dirtyFlags |= 0x4100000L;
                }
                else {
                        dirtyFlags |= 0x2080000L;
                }
            }

                // read viewModelShowFeedbackOnClickMute1 ? @color/grey_darker : @color/grey_lighter
                viewModelMuteTint = ((viewModelShowFeedbackOnClickMute1) ? (getColorFromResource(this.buttonMute, R.color.grey_darker)) : (getColorFromResource(this.buttonMute, R.color.grey_lighter)));
                // read viewModelShowFeedbackOnClickMute1 ? @color/britetix_yellow : @color/grey
                viewModelMuteBackground = ((viewModelShowFeedbackOnClickMute1) ? (getColorFromResource(this.buttonMute, R.color.britetix_yellow)) : (getColorFromResource(this.buttonMute, R.color.grey)));
            }
            // The down arrow shows feedback two ways: a darker icon tint and a feedbackDown view
            // that goes from alpha 0.0f to 1.0f while the flag is true.
            if ((dirtyFlags & 0x18004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickDown
                    viewModelShowFeedbackOnClickDown = viewModel.getShowFeedbackOnClickDown();
                }
                updateRegistration(2, viewModelShowFeedbackOnClickDown);

                if (viewModelShowFeedbackOnClickDown != null) {
                    // read viewModel.showFeedbackOnClickDown.get()
                    viewModelShowFeedbackOnClickDown1 = viewModelShowFeedbackOnClickDown.get();
                }
            if((dirtyFlags & 0x18004L) != 0) {
                if(viewModelShowFeedbackOnClickDown1) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }

                // read viewModelShowFeedbackOnClickDown1 ? @color/grey_darker : @color/grey_lighter
                viewModelArrowDownTint = ((viewModelShowFeedbackOnClickDown1) ? (getColorFromResource(this.arrowDown, R.color.grey_darker)) : (getColorFromResource(this.arrowDown, R.color.grey_lighter)));
                // read viewModelShowFeedbackOnClickDown1 ? 1.0f : 0.0f
                viewModelFeedbackDownAlpha = ((viewModelShowFeedbackOnClickDown1) ? (1.0f) : (0.0f));
            }
            // The preset buttons use the same colour pair as zoom: grey_darker on britetix_yellow
            // while feedback is on, and grey_lighter on grey otherwise.
            if ((dirtyFlags & 0x18008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickPresetOne
                    viewModelShowFeedbackOnClickPresetOne = viewModel.getShowFeedbackOnClickPresetOne();
                }
                // Slot 3 pairs with case 3 in onFieldChange and bit 3 (0x8).
                updateRegistration(3, viewModelShowFeedbackOnClickPresetOne);

                if (viewModelShowFeedbackOnClickPresetOne != null) {
                    // read viewModel.showFeedbackOnClickPresetOne.get()
                    viewModelShowFeedbackOnClickPresetOne1 = viewModelShowFeedbackOnClickPresetOne.get();
                }
            if((dirtyFlags & 0x18008L) != 0) {
                if(viewModelShowFeedbackOnClickPresetOne1) {
                        dirtyFlags |= 0x4000040000000000L;
                }
                else {
                        dirtyFlags |= 0x2000020000000000L;
                }
            }

                // read viewModelShowFeedbackOnClickPresetOne1 ? @color/britetix_yellow : @color/grey
                viewModelPresetOneBackground = ((viewModelShowFeedbackOnClickPresetOne1) ? (getColorFromResource(this.buttonPresetOne, R.color.britetix_yellow)) : (getColorFromResource(this.buttonPresetOne, R.color.grey)));
                // read viewModelShowFeedbackOnClickPresetOne1 ? @color/grey_darker : @color/grey_lighter
                viewModelPresetOneTint = getColorFromResource(this.buttonPresetOne, (viewModelShowFeedbackOnClickPresetOne1) ? (R.color.grey_darker) : (R.color.grey_lighter));
            }
            // Lower-volume uses the same two colour pairs as mute; here the resource id is chosen
            // first and looked up once rather than looking up both sides of the choice.
            if ((dirtyFlags & 0x18010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickLowerVolume
                    viewModelShowFeedbackOnClickLowerVolume = viewModel.getShowFeedbackOnClickLowerVolume();
                }
                // Slot 4 pairs with case 4 in onFieldChange and bit 4 (0x10).
                updateRegistration(4, viewModelShowFeedbackOnClickLowerVolume);

                if (viewModelShowFeedbackOnClickLowerVolume != null) {
                    // read viewModel.showFeedbackOnClickLowerVolume.get()
                    viewModelShowFeedbackOnClickLowerVolume1 = viewModelShowFeedbackOnClickLowerVolume.get();
                }
            if((dirtyFlags & 0x18010L) != 0) {
                if(viewModelShowFeedbackOnClickLowerVolume1) {
                        dirtyFlags |= 0x440000000000000L;
                }
                else {
                        dirtyFlags |= 0x220000000000000L;
                }
            }

                // read viewModelShowFeedbackOnClickLowerVolume1 ? @color/grey_darker : @color/grey_lighter
                viewModelLowerVolumeTint = getColorFromResource(this.buttonLowerVolume, (viewModelShowFeedbackOnClickLowerVolume1) ? (R.color.grey_darker) : (R.color.grey_lighter));
                // read viewModelShowFeedbackOnClickLowerVolume1 ? @color/britetix_yellow : @color/grey
                viewModelLowerVolumeBackground = getColorFromResource(this.buttonLowerVolume, (viewModelShowFeedbackOnClickLowerVolume1) ? (R.color.britetix_yellow) : (R.color.grey));
            }
            // Preset two matches preset one: yellow background and darker tint while its feedback
            // flag is true.
            if ((dirtyFlags & 0x18020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickPresetTwo
                    viewModelShowFeedbackOnClickPresetTwo = viewModel.getShowFeedbackOnClickPresetTwo();
                }
                // Slot 5 pairs with case 5 in onFieldChange and bit 5 (0x20).
                updateRegistration(5, viewModelShowFeedbackOnClickPresetTwo);

                if (viewModelShowFeedbackOnClickPresetTwo != null) {
                    // read viewModel.showFeedbackOnClickPresetTwo.get()
                    viewModelShowFeedbackOnClickPresetTwo1 = viewModelShowFeedbackOnClickPresetTwo.get();
                }
                if((dirtyFlags & 0x18020L) != 0) {
                    dirtyFlags |= viewModelShowFeedbackOnClickPresetTwo1 ? 0x10001000000L : 0x8000800000L;
                }

                // read viewModelShowFeedbackOnClickPresetTwo1 ? @color/britetix_yellow : @color/grey
                viewModelPresetTwoBackground = getColorFromResource(this.buttonPresetTwo, (viewModelShowFeedbackOnClickPresetTwo1) ? (R.color.britetix_yellow) : (R.color.grey));
                // read viewModelShowFeedbackOnClickPresetTwo1 ? @color/grey_darker : @color/grey_lighter
                viewModelPresetTwoTint = getColorFromResource(this.buttonPresetTwo, (viewModelShowFeedbackOnClickPresetTwo1) ? (R.color.grey_darker) : (R.color.grey_lighter));
            }
            // The enabled flag becomes one alpha used by ten views: true gives 1.0f, false gives
            // 0.45f, so a disabled or missing view model dims the panel instead of hiding it.
            if ((dirtyFlags & 0x18040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 6 pairs with case 6 in onFieldChange and bit 6 (0x40).
                updateRegistration(6, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabled1 = viewModelEnabled.get();
                }
            if((dirtyFlags & 0x18040L) != 0) {
                if(viewModelEnabled1) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }

                // read viewModelEnabled1 ? 1.0f : 0.45f
                viewModelEnabledAlpha = ((viewModelEnabled1) ? (1.0f) : (0.45f));
            }
            // The left arrow gets the same treatment as the down arrow, with feedbackLeft fading
            // between 0.0f and 1.0f.
            if ((dirtyFlags & 0x18080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickLeft
                    viewModelShowFeedbackOnClickLeft = viewModel.getShowFeedbackOnClickLeft();
                }
                // Slot 7 pairs with case 7 in onFieldChange and bit 7 (0x80).
                updateRegistration(7, viewModelShowFeedbackOnClickLeft);

                if (viewModelShowFeedbackOnClickLeft != null) {
                    // read viewModel.showFeedbackOnClickLeft.get()
                    viewModelShowFeedbackOnClickLeft1 = viewModelShowFeedbackOnClickLeft.get();
                }
            if((dirtyFlags & 0x18080L) != 0) {
                if(viewModelShowFeedbackOnClickLeft1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read viewModelShowFeedbackOnClickLeft1 ? @color/grey_darker : @color/grey_lighter
                viewModelArrowLeftTint = getColorFromResource(this.arrowLeft, (viewModelShowFeedbackOnClickLeft1) ? (R.color.grey_darker) : (R.color.grey_lighter));
                // read viewModelShowFeedbackOnClickLeft1 ? 1.0f : 0.0f
                viewModelFeedbackLeftAlpha = ((viewModelShowFeedbackOnClickLeft1) ? (1.0f) : (0.0f));
            }
            // allButtonsDisabled inverts the dimming of the enabled flag: true gives 0.45f and
            // false gives 1.0f. The two alpha values worked out here always come out equal, so the
            // lower-volume button and the other volume views fade together.
            if ((dirtyFlags & 0x18100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allButtonsDisabled
                    viewModelAllButtonsDisabled = viewModel.getAllButtonsDisabled();
                }
                // Slot 8 pairs with case 8 in onFieldChange and bit 8 (0x100).
                updateRegistration(8, viewModelAllButtonsDisabled);

                if (viewModelAllButtonsDisabled != null) {
                    // read viewModel.allButtonsDisabled.get()
                    viewModelAllButtonsDisabled1 = viewModelAllButtonsDisabled.get();
                }
                // read viewModelAllButtonsDisabled1 ? 0.45f : 1.0f
                viewModelLowerVolumeAlpha = ((viewModelAllButtonsDisabled1) ? (0.45f) : (1.0f));
            if((dirtyFlags & 0x18100L) != 0) {
                if(viewModelAllButtonsDisabled1) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }

                // read !viewModelAllButtonsDisabled1 ? 1.0f : 0.45f
                viewModelVolumeAlpha = (!viewModelAllButtonsDisabled1) ? (1.0f) : (0.45f);
            }
            // The up arrow tint and the alpha of feedbackUp follow the up feedback flag, as with
            // the other arrows.
            if ((dirtyFlags & 0x18200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickUp
                    viewModelShowFeedbackOnClickUp = viewModel.getShowFeedbackOnClickUp();
                }
                // Slot 9 pairs with case 9 in onFieldChange and bit 9 (0x200).
                updateRegistration(9, viewModelShowFeedbackOnClickUp);

                if (viewModelShowFeedbackOnClickUp != null) {
                    // read viewModel.showFeedbackOnClickUp.get()
                    viewModelShowFeedbackOnClickUp1 = viewModelShowFeedbackOnClickUp.get();
                }
            if((dirtyFlags & 0x18200L) != 0) {
                if(viewModelShowFeedbackOnClickUp1) {
                        dirtyFlags |= 0x400040000000L;
                }
                else {
                        dirtyFlags |= 0x200020000000L;
                }
            }

                // read viewModelShowFeedbackOnClickUp1 ? 1.0f : 0.0f
                viewModelFeedbackUpAlpha = ((viewModelShowFeedbackOnClickUp1) ? (1.0f) : (0.0f));
                // read viewModelShowFeedbackOnClickUp1 ? @color/grey_darker : @color/grey_lighter
                viewModelUpTint = getColorFromResource(this.arrowUp, (viewModelShowFeedbackOnClickUp1) ? (R.color.grey_darker) : (R.color.grey_lighter));
            }
            // Zoom-out mirrors zoom-in: yellow background and darker tint while pressed, grey
            // background and lighter tint otherwise.
            if ((dirtyFlags & 0x18400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickZoomOut
                    viewModelShowFeedbackOnClickZoomOut = viewModel.getShowFeedbackOnClickZoomOut();
                }
                // Slot 10 pairs with case 10 in onFieldChange and bit 10 (0x400).
                updateRegistration(10, viewModelShowFeedbackOnClickZoomOut);

                if (viewModelShowFeedbackOnClickZoomOut != null) {
                    // read viewModel.showFeedbackOnClickZoomOut.get()
                    viewModelShowFeedbackOnClickZoomOut1 = viewModelShowFeedbackOnClickZoomOut.get();
                }
            if((dirtyFlags & 0x18400L) != 0) {
                if(viewModelShowFeedbackOnClickZoomOut1) {
                        dirtyFlags |= 0x104000000000L;
                }
                else {
                        dirtyFlags |= 0x82000000000L;
                }
            }

                // read viewModelShowFeedbackOnClickZoomOut1 ? @color/britetix_yellow : @color/grey
                viewModelZoomOutBackground = getColorFromResource(this.buttonZoomOut, (viewModelShowFeedbackOnClickZoomOut1) ? (R.color.britetix_yellow) : (R.color.grey));
                // read viewModelShowFeedbackOnClickZoomOut1 ? @color/grey_darker : @color/grey_lighter
                viewModelZoomOutTint = getColorFromResource(this.buttonZoomOut, (viewModelShowFeedbackOnClickZoomOut1) ? (R.color.grey_darker) : (R.color.grey_lighter));
            }
            // The right arrow tint and the alpha of feedbackRight follow the right feedback flag;
            // the centre view has no feedback flag of its own.
            if ((dirtyFlags & 0x18800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickRight
                    viewModelShowFeedbackOnClickRight = viewModel.getShowFeedbackOnClickRight();
                }
                // Slot 11 pairs with case 11 in onFieldChange and bit 11 (0x800).
                updateRegistration(11, viewModelShowFeedbackOnClickRight);

                if (viewModelShowFeedbackOnClickRight != null) {
                    // read viewModel.showFeedbackOnClickRight.get()
                    viewModelShowFeedbackOnClickRight1 = viewModelShowFeedbackOnClickRight.get();
                }
            if((dirtyFlags & 0x18800L) != 0) {
                if(viewModelShowFeedbackOnClickRight1) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000008000000L;
                }
            }

                // read viewModelShowFeedbackOnClickRight1 ? @color/grey_darker : @color/grey_lighter
                viewModelRightTint = getColorFromResource(this.arrowRight, (viewModelShowFeedbackOnClickRight1) ? (R.color.grey_darker) : (R.color.grey_lighter));
                // read viewModelShowFeedbackOnClickRight1 ? 1.0f : 0.0f
                viewModelFeedbackRightAlpha = ((viewModelShowFeedbackOnClickRight1) ? (1.0f) : (0.0f));
            }
            // 0x19000 is bits 16 and 15 plus bit 12 (0x1000), the raise-volume feedback flag,
            // which drives the same colour pairs as the other volume buttons.
            if ((dirtyFlags & 0x19000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFeedbackOnClickRaiseVolume
                    viewModelShowFeedbackOnClickRaiseVolume = viewModel.getShowFeedbackOnClickRaiseVolume();
                }
                // Slot 12 pairs with case 12 in onFieldChange and bit 12 (0x1000).
                updateRegistration(12, viewModelShowFeedbackOnClickRaiseVolume);

                if (viewModelShowFeedbackOnClickRaiseVolume != null) {
                    // read viewModel.showFeedbackOnClickRaiseVolume.get()
                    viewModelShowFeedbackOnClickRaiseVolume1 = viewModelShowFeedbackOnClickRaiseVolume.get();
                }
            if((dirtyFlags & 0x19000L) != 0) {
                if(viewModelShowFeedbackOnClickRaiseVolume1) {
                        dirtyFlags |= 0x1000000000040000L;
                }
                else {
                        dirtyFlags |= 0x800000000020000L;
                }
            }

                // read viewModelShowFeedbackOnClickRaiseVolume1 ? @color/grey_darker : @color/grey_lighter
                viewModelRaiseVolumeTint = getColorFromResource(this.buttonRaiseVolume, (viewModelShowFeedbackOnClickRaiseVolume1) ? (R.color.grey_darker) : (R.color.grey_lighter));
                // read viewModelShowFeedbackOnClickRaiseVolume1 ? @color/britetix_yellow : @color/grey
                viewModelRaiseVolumeBackground = getColorFromResource(this.buttonRaiseVolume, (viewModelShowFeedbackOnClickRaiseVolume1) ? (R.color.britetix_yellow) : (R.color.grey));
            }
            // 0x1a000 is bits 16 and 15 plus bit 13 (0x2000); the audio flag maps to VISIBLE or
            // GONE, so with no view model the volume controls take up no space.
            if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audioFeatureEnabled
                    viewModelAudioFeatureEnabled = viewModel.getAudioFeatureEnabled();
                }
                // Slot 13 pairs with case 13 in onFieldChange and bit 13 (0x2000).
                updateRegistration(13, viewModelAudioFeatureEnabled);

                if (viewModelAudioFeatureEnabled != null) {
                    // read viewModel.audioFeatureEnabled.get()
                    viewModelAudioFeatureEnabled1 = viewModelAudioFeatureEnabled.get();
                }
            if((dirtyFlags & 0x1a000L) != 0) {
                if(viewModelAudioFeatureEnabled1) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }

                // read viewModelAudioFeatureEnabled1 ? View.VISIBLE : View.GONE
                viewModelAudioVisibility = ((viewModelAudioFeatureEnabled1) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c000 is bits 16 and 15 plus bit 14 (0x4000); the preset flag maps to VISIBLE or
            // GONE for the preset row.
            if ((dirtyFlags & 0x1c000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.presetFeatureEnabled
                    viewModelPresetFeatureEnabled = viewModel.getPresetFeatureEnabled();
                }
                // Slot 14 pairs with case 14 in onFieldChange and bit 14 (0x4000).
                updateRegistration(14, viewModelPresetFeatureEnabled);

                if (viewModelPresetFeatureEnabled != null) {
                    // read viewModel.presetFeatureEnabled.get()
                    viewModelPresetFeatureEnabled1 = viewModelPresetFeatureEnabled.get();
                }
            if((dirtyFlags & 0x1c000L) != 0) {
                if(viewModelPresetFeatureEnabled1) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

                // read viewModelPresetFeatureEnabled1 ? View.VISIBLE : View.GONE
                viewModelPresetVisibility = ((viewModelPresetFeatureEnabled1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // From here the worked-out values are written to the views, each group under the same mask
        // used to compute it, so a value left at its default is never written.
        if ((dirtyFlags & 0x18040L) != 0) {

            // Clickability follows the enabled flag for the arrows, centre view, zoom and preset
            // buttons and their descriptions; the volume buttons are left out here and are
            // controlled by allButtonsDisabled instead.
            this.arrowDown.setClickable(viewModelEnabled1);
            this.arrowLeft.setClickable(viewModelEnabled1);
            this.arrowRight.setClickable(viewModelEnabled1);
            this.arrowUp.setClickable(viewModelEnabled1);
            this.buttonPresetOne.setClickable(viewModelEnabled1);
            this.buttonPresetTwo.setClickable(viewModelEnabled1);
            this.buttonZoomIn.setClickable(viewModelEnabled1);
            this.buttonZoomOut.setClickable(viewModelEnabled1);
            this.centerView.setClickable(viewModelEnabled1);
            this.presetsDescription.setClickable(viewModelEnabled1);
            this.zoomDescription.setClickable(viewModelEnabled1);
            // View.setAlpha exists only from API level 11, so on older platforms the dimming is
            // skipped while clickability still changes.
            if(getBuildSdkInt() >= 11) {

                this.buttonPresetOne.setAlpha(viewModelEnabledAlpha);
                this.buttonPresetTwo.setAlpha(viewModelEnabledAlpha);
                this.buttonZoomIn.setAlpha(viewModelEnabledAlpha);
                this.buttonZoomOut.setAlpha(viewModelEnabledAlpha);
                // Setting alpha on the dpad container dims its child arrows and feedback views
                // along with it, on top of their own feedback alpha.
                this.dpad.setAlpha(viewModelEnabledAlpha);
                this.mboundView20.setAlpha(viewModelEnabledAlpha);
                this.mboundView22.setAlpha(viewModelEnabledAlpha);
                this.presetsDescription.setAlpha(viewModelEnabledAlpha);
                this.title.setAlpha(viewModelEnabledAlpha);
                this.zoomDescription.setAlpha(viewModelEnabledAlpha);
            }
        }
        // Down arrow: the icon tint goes through ImageViewBindings.setImageTint, and the feedback
        // overlay alpha is set directly.
        if ((dirtyFlags & 0x18004L) != 0) {

            ImageViewBindings.setImageTint(this.arrowDown, viewModelArrowDownTint);
            if(getBuildSdkInt() >= 11) {

                this.feedbackDown.setAlpha(viewModelFeedbackDownAlpha);
            }
        }
        // The listeners are bound only when the model or the whole binding changes, matching the
        // 0x18000 block where they were read; a feedback flag change never rebinds them.
        if ((dirtyFlags & 0x18000L) != 0) {

            ImageViewBindings.bindButtonClickListener(this.arrowDown, viewModelOnDownButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.arrowLeft, viewModelOnLeftButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.arrowRight, viewModelOnRightButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.arrowUp, viewModelOnUpButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonLowerVolume, viewModelOnLowerVolumeButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonMute, viewModelOnMuteButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonPresetOne, viewModelOnPresetOneClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonPresetTwo, viewModelOnPresetTwoClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonRaiseVolume, viewModelOnRaiseVolumeButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonZoomIn, viewModelOnZoomInButtonClickListener);
            ImageViewBindings.bindButtonClickListener(this.buttonZoomOut, viewModelOnZoomOutButtonClickListener);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            ImageViewBindings.setImageTint(this.arrowLeft, viewModelArrowLeftTint);
            if(getBuildSdkInt() >= 11) {

                this.feedbackLeft.setAlpha(viewModelFeedbackLeftAlpha);
            }
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            ImageViewBindings.setImageTint(this.arrowRight, viewModelRightTint);
            if(getBuildSdkInt() >= 11) {

                this.feedbackRight.setAlpha(viewModelFeedbackRightAlpha);
            }
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            ImageViewBindings.setImageTint(this.arrowUp, viewModelUpTint);
            if(getBuildSdkInt() >= 11) {

                this.feedbackUp.setAlpha(viewModelFeedbackUpAlpha);
            }
        }
        // The volume buttons accept clicks only while allButtonsDisabled is false; the volume
        // title's alpha is changed with them but its clickability is not.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.buttonLowerVolume.setClickable(!viewModelAllButtonsDisabled1);
            this.buttonMute.setClickable(!viewModelAllButtonsDisabled1);
            this.buttonRaiseVolume.setClickable(!viewModelAllButtonsDisabled1);
            // Alpha needs API level 11; the lower-volume button uses its own value and the others
            // share viewModelVolumeAlpha, which always holds the same number.
            if(getBuildSdkInt() >= 11) {

                this.buttonLowerVolume.setAlpha(viewModelLowerVolumeAlpha);
                this.buttonMute.setAlpha(viewModelVolumeAlpha);
                this.buttonRaiseVolume.setAlpha(viewModelVolumeAlpha);
                this.volumeTitle.setAlpha(viewModelVolumeAlpha);
            }
        }
        // The icon tint is set on every API level, but the background colour needs
        // setBackgroundTintList, which exists only from API level 21.
        if ((dirtyFlags & 0x18010L) != 0) {

            ImageViewBindings.setImageTint(this.buttonLowerVolume, viewModelLowerVolumeTint);
            if(getBuildSdkInt() >= 21) {

                // Converters turns the single colour int into a ColorStateList, so the background
                // shows that colour in every state of the button.
                this.buttonLowerVolume.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelLowerVolumeBackground));
            }
        }
        // Audio visibility hides or shows all four volume views together, so they never appear
        // partly.
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.buttonLowerVolume.setVisibility(viewModelAudioVisibility);
            this.buttonMute.setVisibility(viewModelAudioVisibility);
            this.buttonRaiseVolume.setVisibility(viewModelAudioVisibility);
            this.volumeTitle.setVisibility(viewModelAudioVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            ImageViewBindings.setImageTint(this.buttonMute, viewModelMuteTint);
            if(getBuildSdkInt() >= 21) {

                this.buttonMute.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelMuteBackground));
            }
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            if(getBuildSdkInt() >= 21) {

                this.buttonPresetOne.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelPresetOneBackground));
            }
            ImageViewBindings.setImageTint(this.buttonPresetOne, viewModelPresetOneTint);
        }
        // The preset row hides or shows as one group: both preset buttons, the two unnamed views
        // and the presets description.
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.buttonPresetOne.setVisibility(viewModelPresetVisibility);
            this.buttonPresetTwo.setVisibility(viewModelPresetVisibility);
            this.mboundView20.setVisibility(viewModelPresetVisibility);
            this.mboundView22.setVisibility(viewModelPresetVisibility);
            this.presetsDescription.setVisibility(viewModelPresetVisibility);
        }
        // Preset two gets the same API level 21 check for its background as preset one; its tint
        // is set on every level.
        if ((dirtyFlags & 0x18020L) != 0) {

            if(getBuildSdkInt() >= 21) {

                this.buttonPresetTwo.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelPresetTwoBackground));
            }
            ImageViewBindings.setImageTint(this.buttonPresetTwo, viewModelPresetTwoTint);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            ImageViewBindings.setImageTint(this.buttonRaiseVolume, viewModelRaiseVolumeTint);
            if(getBuildSdkInt() >= 21) {

                this.buttonRaiseVolume.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelRaiseVolumeBackground));
            }
        }
        // Zoom-in background and tint are applied together so the yellow-on-pressed look never
        // shows with only one half changed, except below API level 21 where only the tint changes.
        if ((dirtyFlags & 0x18001L) != 0) {

            if(getBuildSdkInt() >= 21) {

                this.buttonZoomIn.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelZoomInBackground));
            }
            ImageViewBindings.setImageTint(this.buttonZoomIn, viewModelZoomInTint);
        }
        // Zoom-out, the last group, follows the same order as zoom-in: background first, under the
        // API check, then the icon tint.
        if ((dirtyFlags & 0x18400L) != 0) {

            if(getBuildSdkInt() >= 21) {

                this.buttonZoomOut.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelZoomOutBackground));
            }
            ImageViewBindings.setImageTint(this.buttonZoomOut, viewModelZoomOutTint);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word; the code here only sets it to zero, in invalidateAll and executeBindings,
     * and tests it for non-zero in hasPendingBindings, so all defined flags live in mDirtyFlags.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.showFeedbackOnClickZoomIn
        flag 1 (0x2L): viewModel.showFeedbackOnClickMute
        flag 2 (0x4L): viewModel.showFeedbackOnClickDown
        flag 3 (0x8L): viewModel.showFeedbackOnClickPresetOne
        flag 4 (0x10L): viewModel.showFeedbackOnClickLowerVolume
        flag 5 (0x20L): viewModel.showFeedbackOnClickPresetTwo
        flag 6 (0x40L): viewModel.enabled
        flag 7 (0x80L): viewModel.showFeedbackOnClickLeft
        flag 8 (0x100L): viewModel.allButtonsDisabled
        flag 9 (0x200L): viewModel.showFeedbackOnClickUp
        flag 10 (0x400L): viewModel.showFeedbackOnClickZoomOut
        flag 11 (0x800L): viewModel.showFeedbackOnClickRight
        flag 12 (0x1000L): viewModel.showFeedbackOnClickRaiseVolume
        flag 13 (0x2000L): viewModel.audioFeatureEnabled
        flag 14 (0x4000L): viewModel.presetFeatureEnabled
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
