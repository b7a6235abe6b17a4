/*
 * Binds a SealTestFitTestViewModel's observable fields to the fit-test screen: both progress bars,
 * the text colors and descriptions, the two headset images, the two animated seal images and the
 * retry button. Each observable owns one bit in mDirtyFlags. onFieldChange sets that bit, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the flags, re-reads
 * only the observables whose masks match, re-registers them and pushes the values into the views.
 * setViewModel sets 0x400 and invalidateAll sets 0x800; every mask contains both bits, so either
 * one refreshes every view. A retry click comes back through the callback object to
 * _internalCallbackOnClick.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click listener interface so the retry button's callback, created with source id
 * 1, is delivered to _internalCallbackOnClick on this object.
 */
public class ViewSealTestFitTestBindingImpl extends ViewSealTestFitTestBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views located by id rather than by binding tag; the scroll view ends up in slot 12
        // of the bindings array, the last of its 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view has no bound expression, so it only needs its slot to be handed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.sealTestScrollView, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback219;

    public ViewSealTestFitTestBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the size of the bindings array; it holds indexes 0 to 12, covering the tagged
        // views plus the scroll view at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewSealTestFitTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, ids 0 to 9, that updateRegistration and
        // onFieldChange use, one for each ViewModel observable.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.Button) bindings[11]
            );
        // Clears the tags that mapBindings used to find each view, so the views keep no tag of
        // their own.
        this.leftAnimationImage.setTag(null);
        this.leftDescriptionTextView.setTag(null);
        this.leftProgressBar.setTag(null);
        this.leftTextView.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightAnimationImage.setTag(null);
        this.rightDescriptionTextView.setTag(null);
        this.rightProgressBar.setTag(null);
        this.rightTextView.setTag(null);
        this.sealTestIntroLayout.setTag(null);
        this.startTheTestTryAgainButton.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback219 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flag value with 0x800 and schedules the first full bind,
        // which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x800 is part of every mask in executeBindings,
                // so any individual bits pending at this point are covered anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as every writer, because observable callbacks and binding
        // passes can touch the flags from different threads.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the same id setViewModel reports through notifyPropertyChanged, is
        // accepted. Any other id returns false so the caller knows the variable is not part of
        // this layout.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel ViewModel) {
        // Stored before the flag is set, so the bind that 0x400 triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x400 is in every mask, all ten observables are read from the new model and
            // re-registered in their slots. A null model leaves every value at its default.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding know the viewModel property changed, then schedules a
        // rebind so the views catch up.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n maps to flag
        // bit 1<<n. For example, slot 8 (progressCounter) sets 0x100. A true return tells the base
        // class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightShowSuccessColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowRetryButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHeadsetLeftImage((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftShowSuccessColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHeadsetRightImage((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRetryEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRightEarbudTestDescriptionText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStartAnmiation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelProgressCounter((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelLeftEarbudTestDescriptionText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers below all share one pattern: only fieldId 0, the notification for the whole
     * value of an ObservableBoolean, ObservableField or ObservableInt, marks the slot dirty. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelRightShowSuccessColor(androidx.databinding.ObservableBoolean ViewModelRightShowSuccessColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRetryButton(androidx.databinding.ObservableBoolean ViewModelShowRetryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetLeftImage(ObservableField<java.lang.String> ViewModelHeadsetLeftImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftShowSuccessColor(androidx.databinding.ObservableBoolean ViewModelLeftShowSuccessColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetRightImage(ObservableField<java.lang.String> ViewModelHeadsetRightImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryEnabled(androidx.databinding.ObservableBoolean ViewModelRetryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightEarbudTestDescriptionText(ObservableField<java.lang.String> ViewModelRightEarbudTestDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sits in both animation masks, 0xc81 and 0xc88. A change to this flag therefore
     * rebinds the left and right seal images together.
     */
    private boolean onChangeViewModelStartAnmiation(androidx.databinding.ObservableBoolean ViewModelStartAnmiation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds both progress bars through mask 0xd00, since one counter drives both of
     * them.
     */
    private boolean onChangeViewModelProgressCounter(androidx.databinding.ObservableInt ViewModelProgressCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftEarbudTestDescriptionText(ObservableField<java.lang.String> ViewModelLeftEarbudTestDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or an observable is null: null text
        // and images, progress 0, false for booleans, and therefore GONE for the retry button and
        // the non-success color and drawable.
        java.lang.String viewModelHeadsetLeftImageGet = null;
        java.lang.String viewModelHeadsetRightImageGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressCounterGet = 0;
        androidx.databinding.ObservableBoolean viewModelLeftShowSuccessColor = null;
        android.graphics.drawable.Drawable rightProgressBarAndroidDrawableCustomProgressBarYellowRightProgressBarAndroidDrawableCustomProgressBarGreen = null;
        androidx.databinding.ObservableBoolean viewModelShowRetryButton = null;
        boolean viewModelShowRetryButtonGet = false;
        java.lang.String viewModelLeftEarbudTestDescriptionTextGet = null;
        // Read once into a local, so a setViewModel call during this pass cannot mix values from
        // two models.
        com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel viewModel = mViewModel;
        java.lang.String viewModelRightEarbudTestDescriptionTextGet = null;
        boolean viewModelRetryEnabledGet = false;
        ObservableField<java.lang.String> viewModelHeadsetLeftImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccessViewModelRightShowSuccessColorGetViewColorTextDefault = 0;
        int viewModelShowRetryButtonGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccess = 0;
        androidx.databinding.ObservableBoolean viewModelRightShowSuccessColor1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet = false;
        ObservableField<java.lang.String> viewModelHeadsetRightImage = null;
        ObservableField<java.lang.String> viewModelRightEarbudTestDescriptionText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStartAnmiationGet = false;
        androidx.databinding.ObservableBoolean viewModelRetryEnabled = null;
        ObservableField<java.lang.String> viewModelLeftEarbudTestDescriptionText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorTextDefault = 0;
        androidx.databinding.ObservableBoolean viewModelStartAnmiation = null;
        androidx.databinding.ObservableInt viewModelProgressCounter = null;
        android.graphics.drawable.Drawable leftProgressBarAndroidDrawableCustomProgressBarGreenLeftProgressBarAndroidDrawableCustomProgressBarYellow = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorGreenSuccess = 0;

        // 0xfff covers flag bits 0 to 11, that is, every observable plus the viewModel and
        // invalidate bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The right success flag is re-read not only on its own bit 0x1 but also when
            // startAnmiation (0x80) changes, because the right animation image needs both values.
            // Example: only startAnmiation changed, dirty = 0x80, and 0x80 & 0xc81 is nonzero, so
            // this block runs.
            if ((dirtyFlags & 0xc81L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rightShowSuccessColor
                        viewModelRightShowSuccessColor1 = viewModel.getRightShowSuccessColor();
                    }
                    // Watches this observable in slot 0 so its later changes reach onFieldChange
                    // case 0, and moves the watch to the new object after a model change.
                    updateRegistration(0, viewModelRightShowSuccessColor1);


                    if (viewModelRightShowSuccessColor1 != null) {
                        // read ViewModel.rightShowSuccessColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet = viewModelRightShowSuccessColor1.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Narrower than the outer mask: colors and the drawable are recomputed only when
                // the right flag itself, the model or an invalidate is dirty. With dirty = 0x80
                // alone, 0x80 & 0xc01 = 0, so this is skipped and the right text and progress
                // views stay as they are.
                if((dirtyFlags & 0xc01L) != 0) {

                    // read ViewModel.rightShowSuccessColor.get() ? @color/green_success : @color/text_default
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccessViewModelRightShowSuccessColorGetViewColorTextDefault = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet) ? (getColorFromResource(rightDescriptionTextView, R.color.green_success)) : (getColorFromResource(rightDescriptionTextView, R.color.text_default)));
                    // read ViewModel.rightShowSuccessColor.get() ? @color/green_success : @color/text_default
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccess = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet) ? (getColorFromResource(rightTextView, R.color.green_success)) : (getColorFromResource(rightTextView, R.color.text_default)));
                    // read ViewModel.rightShowSuccessColor.get() ? @drawable/custom_progress_bar_green : @drawable/custom_progress_bar_yellow
                    rightProgressBarAndroidDrawableCustomProgressBarYellowRightProgressBarAndroidDrawableCustomProgressBarGreen = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet) ? (AppCompatResources.getDrawable(rightProgressBar.getContext(), R.drawable.custom_progress_bar_green)) : (AppCompatResources.getDrawable(rightProgressBar.getContext(), R.drawable.custom_progress_bar_yellow)));
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showRetryButton
                        viewModelShowRetryButton = viewModel.getShowRetryButton();
                    }
                    // Slot 1 tracks showRetryButton; the visibility and enabled state of the retry
                    // button come from separate observables.
                    updateRegistration(1, viewModelShowRetryButton);


                    if (viewModelShowRetryButton != null) {
                        // read ViewModel.showRetryButton.get()
                        viewModelShowRetryButtonGet = viewModelShowRetryButton.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelShowRetryButtonGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.showRetryButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowRetryButtonGetViewVISIBLEViewGONE = ((viewModelShowRetryButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.headsetLeftImage
                        viewModelHeadsetLeftImage = viewModel.getHeadsetLeftImage();
                    }
                    updateRegistration(2, viewModelHeadsetLeftImage);


                    if (viewModelHeadsetLeftImage != null) {
                        // read ViewModel.headsetLeftImage.get()
                        viewModelHeadsetLeftImageGet = viewModelHeadsetLeftImage.get();
                    }
            }
            // Mirror of the right side: the left success flag is re-read on 0x8 or on
            // startAnmiation's 0x80, because the left animation image takes both.
            if ((dirtyFlags & 0xc88L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.leftShowSuccessColor
                        viewModelLeftShowSuccessColor = viewModel.getLeftShowSuccessColor();
                    }
                    updateRegistration(3, viewModelLeftShowSuccessColor);


                    if (viewModelLeftShowSuccessColor != null) {
                        // read ViewModel.leftShowSuccessColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet = viewModelLeftShowSuccessColor.get();
                    }
                // Same narrowing as on the right: left colors and the drawable are rebuilt only
                // for 0x8, a new model or an invalidate, not for an animation change alone.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {

                    // read ViewModel.leftShowSuccessColor.get() ? @color/green_success : @color/text_default
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorGreenSuccess = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet) ? (getColorFromResource(leftTextView, R.color.green_success)) : (getColorFromResource(leftTextView, R.color.text_default)));
                    // read ViewModel.leftShowSuccessColor.get() ? @drawable/custom_progress_bar_green : @drawable/custom_progress_bar_yellow
                    leftProgressBarAndroidDrawableCustomProgressBarGreenLeftProgressBarAndroidDrawableCustomProgressBarYellow = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet) ? (AppCompatResources.getDrawable(leftProgressBar.getContext(), R.drawable.custom_progress_bar_green)) : (AppCompatResources.getDrawable(leftProgressBar.getContext(), R.drawable.custom_progress_bar_yellow)));
                    // read ViewModel.leftShowSuccessColor.get() ? @color/green_success : @color/text_default
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorTextDefault = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet) ? (getColorFromResource(leftDescriptionTextView, R.color.green_success)) : (getColorFromResource(leftDescriptionTextView, R.color.text_default)));
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.headsetRightImage
                        viewModelHeadsetRightImage = viewModel.getHeadsetRightImage();
                    }
                    updateRegistration(4, viewModelHeadsetRightImage);


                    if (viewModelHeadsetRightImage != null) {
                        // read ViewModel.headsetRightImage.get()
                        viewModelHeadsetRightImageGet = viewModelHeadsetRightImage.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.retryEnabled
                        viewModelRetryEnabled = viewModel.getRetryEnabled();
                    }
                    updateRegistration(5, viewModelRetryEnabled);


                    if (viewModelRetryEnabled != null) {
                        // read ViewModel.retryEnabled.get()
                        viewModelRetryEnabledGet = viewModelRetryEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rightEarbudTestDescriptionText
                        viewModelRightEarbudTestDescriptionText = viewModel.getRightEarbudTestDescriptionText();
                    }
                    updateRegistration(6, viewModelRightEarbudTestDescriptionText);


                    if (viewModelRightEarbudTestDescriptionText != null) {
                        // read ViewModel.rightEarbudTestDescriptionText.get()
                        viewModelRightEarbudTestDescriptionTextGet = viewModelRightEarbudTestDescriptionText.get();
                    }
            }
            // startAnmiation is re-read when either success flag changes (0x1 or 0x8) as well as
            // on its own bit. Example: leftShowSuccessColor changes, dirty = 0x8, and 0x8 & 0xc89
            // is nonzero, so this value is fresh when the left image is rebound.
            if ((dirtyFlags & 0xc89L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.startAnmiation
                        viewModelStartAnmiation = viewModel.getStartAnmiation();
                    }
                    updateRegistration(7, viewModelStartAnmiation);


                    if (viewModelStartAnmiation != null) {
                        // read ViewModel.startAnmiation.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStartAnmiationGet = viewModelStartAnmiation.get();
                    }
            }
            // A null model or counter leaves progress at 0 for both bars.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.progressCounter
                        viewModelProgressCounter = viewModel.getProgressCounter();
                    }
                    updateRegistration(8, viewModelProgressCounter);


                    if (viewModelProgressCounter != null) {
                        // read ViewModel.progressCounter.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressCounterGet = viewModelProgressCounter.get();
                    }
            }
            // Slot 9 carries the left description text; if it is missing, a null string reaches
            // the view.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.leftEarbudTestDescriptionText
                        viewModelLeftEarbudTestDescriptionText = viewModel.getLeftEarbudTestDescriptionText();
                    }
                    updateRegistration(9, viewModelLeftEarbudTestDescriptionText);


                    if (viewModelLeftEarbudTestDescriptionText != null) {
                        // read ViewModel.leftEarbudTestDescriptionText.get()
                        viewModelLeftEarbudTestDescriptionTextGet = viewModelLeftEarbudTestDescriptionText.get();
                    }
            }
        }
        // The left seal image gets the animation flag and the left success flag. Example: dirty =
        // 0x8 matches 0xc88 but not 0xc81, so only the left image is rebound.
        if ((dirtyFlags & 0xc88L) != 0) {

            ImageViewBindings.bindAnimatedImageSeal(this.leftAnimationImage, androidxDatabindingViewDataBindingSafeUnboxViewModelStartAnmiationGet, androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The library text adapter applies the possibly-null left description.
            TextViewBindingAdapter.setText(this.leftDescriptionTextView, viewModelLeftEarbudTestDescriptionTextGet);
        }
        // All three left views switch together between success and default styling, from the
        // values computed under mask 0xc08.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.leftDescriptionTextView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorTextDefault);
            this.leftProgressBar.setProgressDrawable(leftProgressBarAndroidDrawableCustomProgressBarGreenLeftProgressBarAndroidDrawableCustomProgressBarYellow);
            this.leftTextView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftShowSuccessColorGetViewColorGreenSuccess);
        }
        // One counter value is written to both bars, so left and right progress always show the
        // same number.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.leftProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressCounterGet);
            this.rightProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressCounterGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The left headset image is loaded from the string the model supplies, which may be
            // null when the model or field is missing.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.mboundView2, viewModelHeadsetLeftImageGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.mboundView4, viewModelHeadsetRightImageGet);
        }
        if ((dirtyFlags & 0xc81L) != 0) {

            // Right counterpart of the left image binding: it runs for 0x1, 0x80, a new model or
            // an invalidate.
            ImageViewBindings.bindAnimatedImageSeal(this.rightAnimationImage, androidxDatabindingViewDataBindingSafeUnboxViewModelStartAnmiationGet, androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.rightDescriptionTextView, viewModelRightEarbudTestDescriptionTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.rightDescriptionTextView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccessViewModelRightShowSuccessColorGetViewColorTextDefault);
            this.rightProgressBar.setProgressDrawable(rightProgressBarAndroidDrawableCustomProgressBarYellowRightProgressBarAndroidDrawableCustomProgressBarGreen);
            this.rightTextView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelRightShowSuccessColorGetViewColorGreenSuccess);
        }
        // Only an invalidate attaches the listener; a new model does not need it reattached
        // because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.startTheTestTryAgainButton.setOnClickListener(mCallback219);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Enabled and visibility come from different observables, so the button can be shown
            // while disabled.
            this.startTheTestTryAgainButton.setEnabled(viewModelRetryEnabledGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Applies the VISIBLE or GONE value derived from showRetryButton.
            this.startTheTestTryAgainButton.setVisibility(viewModelShowRetryButtonGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.sealtest.pages.SealTestFitTestViewModel viewModel = mViewModel;



        // mViewModel is copied into a local before the null check, so the same object is both
        // checked and called. A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTryAgainButtonClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightShowSuccessColor
        flag 1 (0x2L): viewModel.showRetryButton
        flag 2 (0x4L): viewModel.headsetLeftImage
        flag 3 (0x8L): viewModel.leftShowSuccessColor
        flag 4 (0x10L): viewModel.headsetRightImage
        flag 5 (0x20L): viewModel.retryEnabled
        flag 6 (0x40L): viewModel.rightEarbudTestDescriptionText
        flag 7 (0x80L): viewModel.startAnmiation
        flag 8 (0x100L): viewModel.progressCounter
        flag 9 (0x200L): viewModel.leftEarbudTestDescriptionText
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
