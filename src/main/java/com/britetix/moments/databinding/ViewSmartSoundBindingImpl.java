/*
 * Binds a SmartSoundViewModel to the smart sound layout. It maps the inflated views into the base
 * class fields, watches nine observable view-model properties and rewrites only the views whose
 * inputs changed. Observable changes, setViewModel and invalidateAll each set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits in
 * one locked step, derives colors, strings, drawables and visibilities from the model, then
 * applies them. Clicks on five views go through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards them to whatever view model is current at click time.
 */
package com.britetix.moments.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundViewBindings;
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so that each of the five callback objects built in the
 * constructor routes back here carrying its own source id, 1 to 5.
 */
public class ViewSmartSoundBindingImpl extends ViewSmartSoundBinding
        implements OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, each mapped to a fixed slot from 24 to 32 in
     * the bindings array; these slots must match the indices the private constructor reads, or the
     * wrong view is cast into a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideLeft, 24);
        sViewsWithIds.put(R.id.sidebarGuideLeft, 25);
        sViewsWithIds.put(R.id.guideRight, 26);
        sViewsWithIds.put(R.id.scrollingContainer, 27);
        sViewsWithIds.put(R.id.smartSoundPage, 28);
        sViewsWithIds.put(R.id.pageGuideLeft, 29);
        sViewsWithIds.put(R.id.pageGuideRight, 30);
        sViewsWithIds.put(R.id.first_divider, 31);
        sViewsWithIds.put(R.id.smartSoundDescriptionArrowIcon, 32);
    }

    /**
     * One listener per clickable view, each built with the source id later passed to
     * _internalCallbackOnClick: 256 carries 1, 257 carries 2, 258 carries 3, 259 carries 4 and 260
     * carries 5. They are attached only when the 0x400 bit is set.
     */
    private final android.view.View.OnClickListener mCallback257;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback256;
    private final android.view.View.OnClickListener mCallback260;
    private final android.view.View.OnClickListener mCallback259;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bits 0x1 through
     * 0x100 mark the nine observable fields (local ids 0 to 8), 0x200 a new view model and 0x400 a
     * full rebind. Starting at -1 marks every bit until the constructor's invalidateAll narrows it
     * to 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 33 slots of the root view tree and hands the array to the private constructor.
     * Slots 0 to 23 hold bound views and slots 24 to 32 come from sViewsWithIds.
     */
    public ViewSmartSoundBindingImpl(
            DataBindingComponent bindingComponent,
            android.view.View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 33, sIncludes,
                        sViewsWithIds));
    }

    private ViewSmartSoundBindingImpl(
            DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Passes 9 as the count of observed fields, matching local ids 0 to 8 in onFieldChange.
        // The mapped views follow, each cast to its layout type in the order the base class
        // constructor expects.
        super(
                bindingComponent, root, 9, (ProgressBar)
                bindings[6],
                (TextView) bindings[8],
                (android.view.View) bindings[31],
                (Guideline) bindings[24],
                (Guideline) bindings[26],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[9],
                (ImageView) bindings[4],
                (android.view.View) bindings[3],
                (android.view.View) bindings[5],
                (TextView) bindings[7],
                (Guideline) bindings[29],
                (Guideline) bindings[30],
                (ScrollView) bindings[27],
                (android.view.View) bindings[13],
                (Guideline) bindings[25],
                (android.view.View) bindings[19],
                (android.view.View) bindings[20],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[32],
                (TextView) bindings[14],
                (ImageView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[10],
                (AppCompatImageView) bindings[21],
                (ConstraintLayout) bindings[28],
                (TextView) bindings[11],

                (ImageView) bindings[12],

                (android.view.View) bindings[15],

                (android.view.View) bindings[18]);

        // Clears the tags on every bound view. setRootTag afterwards tags the root with this
        // binding.
        this.analysingProgress.setTag(null);
        this.detectedScenes.setTag(null);
        this.momentBackground.setTag(null);
        this.momentBackgroundOverlay.setTag(null);
        this.momentDescription.setTag(null);
        this.momentIcon.setTag(null);
        this.momentIconBackground.setTag(null);
        this.momentIconDivider.setTag(null);
        this.momentName.setTag(null);
        this.secondDivider.setTag(null);
        this.smartSoundBarBackground.setTag(null);
        this.smartSoundBarHumpBackground.setTag(null);
        this.smartSoundBarText.setTag(null);
        this.smartSoundBarTitle.setTag(null);
        this.smartSoundContainer.setTag(null);
        this.smartSoundDescriptionButton.setTag(null);
        this.smartSoundFeedbackArrowIcon.setTag(null);
        this.smartSoundFeedbackButton.setTag(null);
        this.smartSoundHelper.setTag(null);
        this.smartSoundIcon.setTag(null);
        this.smartSoundSettingsButton.setTag(null);
        this.smartSoundSettingsDescriptionArrowIcon.setTag(null);
        this.thirdDivider.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback257 =
                new OnClickListener(this, 2);
        mCallback258 =
                new OnClickListener(this, 3);
        mCallback256 =
                new OnClickListener(this, 1);
        mCallback260 =
                new OnClickListener(this, 5);
        mCallback259 =
                new OnClickListener(this, 4);
        // Schedules the first pass with only bit 0x400 set. Every mask tested in executeBindings
        // includes 0x400, so every view gets its initial value.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x400 instead of ORing them in. This is enough because every
     * section of executeBindings tests a mask that contains 0x400, so any older bits would change
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The read is done under the lock so it
     * sees bits set from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 4, the view model; any other id returns false so the caller knows
     * this binding does not use it. A value of another type passed under id 4 makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SmartSoundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets 0x200, which every model-dependent mask (0x601 through 0x700)
     * includes, so all derived values are recomputed. It then notifies listeners of property 4 and
     * schedules a rebind. A null model is accepted: executeBindings then uses null text and
     * drawables, false flags, and null observables in the registration calls.
     */
    @Override
    public void setViewModel(SmartSoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Maps the local id used in the updateRegistration calls of executeBindings to that
     * observable's handler. The ids must stay in step with those calls; for example, id 6 is
     * registered with getSmartSoundAnalysing and handled by onChangeViewModelSmartSoundAnalysing.
     * Unknown ids return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowSmartSoundPage(
                        (ObservableBoolean) object,
                        fieldId);
            case 1:
                return onChangeViewModelDescriptionText(
                        (ObservableField) object,
                        fieldId);
            case 2:
                return onChangeViewModelMomentIcon((ObservableField) object,
                        fieldId);
            case 3:
                return onChangeViewModelShowSmartSoundBanner(
                        (ObservableBoolean) object,
                        fieldId);
            case 4:
                return onChangeViewModelDetectedScenesText(
                        (ObservableField) object,
                        fieldId);
            case 5:
                return onChangeViewModelMomentBackground(
                        (ObservableField) object,
                        fieldId);
            case 6:
                return onChangeViewModelSmartSoundAnalysing(
                        (ObservableBoolean) object,
                        fieldId);
            case 7:
                return onChangeViewModelTitleText((ObservableField) object,
                        fieldId);
            case 8:
                return onChangeViewModelShowMomentIcon(
                        (ObservableBoolean) object,
                        fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the page flag dirty, setting bit 0x1, which the 0x601 section reads.
     * Any other field id is ignored and returns false. The handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelShowSmartSoundPage(ObservableBoolean ViewModelShowSmartSoundPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds the 0x602 section, which sets momentDescription's text.
     */
    private boolean onChangeViewModelDescriptionText(ObservableField ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds the 0x604 section, which sets momentIcon's drawable.
     */
    private boolean onChangeViewModelMomentIcon(ObservableField ViewModelMomentIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the 0x608 section, which shows or hides the five banner views together.
     */
    private boolean onChangeViewModelShowSmartSoundBanner(ObservableBoolean ViewModelShowSmartSoundBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds the 0x610 section, which sets the detectedScenes text.
     */
    private boolean onChangeViewModelDetectedScenesText(ObservableField ViewModelDetectedScenesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the 0x620 section, which sets the momentBackground drawable.
     */
    private boolean onChangeViewModelMomentBackground(ObservableField ViewModelMomentBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds the 0x640 section: progress visibility plus the icon and divider alpha.
     */
    private boolean onChangeViewModelSmartSoundAnalysing(ObservableBoolean ViewModelSmartSoundAnalysing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 feeds the 0x680 section, which sets momentName's text.
     */
    private boolean onChangeViewModelTitleText(ObservableField ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 feeds the 0x700 section: the moment icon group and helper visibility.
     */
    private boolean onChangeViewModelShowMomentIcon(ObservableBoolean ViewModelShowMomentIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once, so the null check and the call see the
        // same model. A click that arrives while no model is set does nothing.
        switch (sourceId) {
            // Id 1 comes from mCallback256, which is attached to smartSoundSettingsButton.
            case 1: {
                // localize variables for thread safety
                SmartSoundViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSmartSoundSettingsClicked();
                }
                break;
            }
            // Id 2 comes from mCallback257, which is attached to smartSoundDescriptionButton.
            case 2: {
                // localize variables for thread safety
                SmartSoundViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSmartSoundDescriptionClicked();
                }
                break;
            }
            // Id 3 comes from mCallback258, which is attached to smartSoundFeedbackButton.
            case 3: {
                // localize variables for thread safety
                SmartSoundViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSmartSoundFeedbackClicked();
                }
                break;
            }
            // Id 4 comes from mCallback259, which is attached to smartSoundBarBackground.
            case 4: {
                // localize variables for thread safety
                SmartSoundViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSmartSoundBarClicked();
                }
                break;
            }
            // Id 5 comes from mCallback260 on smartSoundBarHumpBackground. It calls the same
            // method as id 4, so a tap on either part of the banner has the same effect.
            case 5: {
                // localize variables for thread safety
                SmartSoundViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSmartSoundBarClicked();
                }
                break;
            }
        }
    }

    /**
     * Snapshots the dirty bits and zeroes them in one locked step. A change that arrives while
     * views are being written then sets fresh bits and triggers another pass instead of being
     * lost. All values are computed into locals first and applied afterwards, each write guarded
     * by the mask of bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        SmartSoundViewModel ViewModel = mViewModel;
        // These defaults stand when the model or an observable is null: zero for alphas and
        // colors, false for flags, null for strings and drawables. A null model therefore leaves
        // the icon at alpha 0 and makes VISIBLE/GONE choices resolve to GONE.
        float momentIconAlpha = 0;
        float momentIconDividerAlpha = 0;
        java.lang.String viewModelDescriptionTextGet = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelDetectedScenesTextGet = null;
        boolean viewModelShowSmartSoundPageBoolean = false;
        int smartSoundBarTitleColor = 0;
        int smartSoundIconTint = 0;
        int topDividerVisibility = 0;
        int smartSoundBarTextColor = 0;
        int smartSoundBarHumpTint = 0;
        int smartSoundBarBackgroundColor = 0;
        Drawable smartSoundBarTextBackground = null;
        java.lang.String smartSoundBarTextValue = null;
        java.lang.String smartSoundBarBackgroundDescription = null;
        java.lang.String smartSoundBarHumpDescription = null;
        Drawable viewModelMomentIconGet = null;
        Drawable viewModelMomentBackgroundGet = null;
        int smartSoundBannerVisibility = 0;
        int detectedScenesVisibility = 0;
        int thirdDividerVisibility = 0;
        int feedbackVisibility = 0;
        int settingsVisibility = 0;
        int analysingProgressVisibility = 0;
        int momentIconVisibility = 0;
        int smartSoundHelperVisibility = 0;

        // 0x7ff covers every bit from 0x1 to 0x400, so computation is skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Runs on a page-flag change (0x1), a new model (0x200) or a full rebind (0x400).
            // Every banner color, drawable, string and description below depends on this one flag.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelShowSmartSoundPage = null;
                if (ViewModel != null) {
                    viewModelShowSmartSoundPage = ViewModel.getShowSmartSoundPage();
                }
                // Registers the observable under local id 0, so its later changes reach
                // onFieldChange and set bit 0x1. On a new model this registers the new model's
                // observable under id 0.
                updateRegistration(0, viewModelShowSmartSoundPage);
                if (viewModelShowSmartSoundPage != null) {
                    viewModelShowSmartSoundPageBoolean = viewModelShowSmartSoundPage.get();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    dirtyFlags |= viewModelShowSmartSoundPageBoolean ? 1219432484454400L : 609716242227200L;
                }
                // read viewModelShowSmartSoundPageBoolean ? @color/britetix_black : @color/light
                smartSoundBarTitleColor = viewModelShowSmartSoundPageBoolean
                        ? ViewDataBinding.getColorFromResource(this.smartSoundBarTitle, R.color.britetix_black)
                        : ViewDataBinding.getColorFromResource(this.smartSoundBarTitle, R.color.light);
                // read viewModelShowSmartSoundPageBoolean ? @color/britetix_black : @color/light
                smartSoundIconTint = viewModelShowSmartSoundPageBoolean
                        ? ViewDataBinding.getColorFromResource(this.smartSoundIcon, R.color.britetix_black)
                        : ViewDataBinding.getColorFromResource(this.smartSoundIcon, R.color.light);
                // read viewModelShowSmartSoundPageBoolean ? View.VISIBLE : View.GONE
                topDividerVisibility = viewModelShowSmartSoundPageBoolean ? View.VISIBLE : View.GONE;
                // read viewModelShowSmartSoundPageBoolean ? @color/britetix_black : @color/britetix_yellow
                smartSoundBarTextColor = viewModelShowSmartSoundPageBoolean
                        ? ViewDataBinding.getColorFromResource(this.smartSoundBarText, R.color.britetix_black)
                        : ViewDataBinding.getColorFromResource(this.smartSoundBarText, R.color.britetix_yellow);
                // Picks the drawable by the page flag: button_outlined_disabled_smartsound when
                // the page is shown, button_outlined_primary when it is not.
                smartSoundBarTextBackground = AppCompatResources.getDrawable(this.smartSoundBarText.getContext(),
                        viewModelShowSmartSoundPageBoolean ? R.drawable.button_outlined_disabled_smartsound : R.drawable.button_outlined_primary);
                Resources smartSoundBarHumpBackgroundGetResources = this.smartSoundBarHumpBackground.getResources();
                // Example: with the page shown, the hump state is the smartsound_banner_active
                // string. It is later joined as banner title + ": " + state to form the hump's
                // content description.
                java.lang.String smartSoundBarHumpState = viewModelShowSmartSoundPageBoolean
                        ? smartSoundBarHumpBackgroundGetResources.getString(R.string.smartsound_banner_active)
                        : smartSoundBarHumpBackgroundGetResources.getString(R.string.smartsound_banner_inactive);
                Resources smartSoundBarTextGetResources = this.smartSoundBarText.getResources();
                // Uses the opposite choice from the descriptions. When the page is shown, the hump
                // and background describe the banner as active, while the text shows the inactive
                // string, and the reverse when it is hidden.
                smartSoundBarTextValue = viewModelShowSmartSoundPageBoolean
                        ? smartSoundBarTextGetResources.getString(R.string.smartsound_banner_inactive)
                        : smartSoundBarTextGetResources.getString(R.string.smartsound_banner_active);
                // read viewModelShowSmartSoundPageBoolean ? @color/britetix_yellow : @color/britetix_black
                smartSoundBarHumpTint = viewModelShowSmartSoundPageBoolean
                        ? ViewDataBinding.getColorFromResource(this.smartSoundBarHumpBackground, R.color.britetix_yellow)
                        : ViewDataBinding.getColorFromResource(this.smartSoundBarHumpBackground, R.color.britetix_black);
                // The background's description state follows the same rule as the hump's: active
                // string when the page is shown, inactive otherwise.
                Resources smartSoundBarBackgroundGetResources = this.smartSoundBarBackground.getResources();
                java.lang.String smartSoundBarBackgroundState = viewModelShowSmartSoundPageBoolean
                        ? smartSoundBarBackgroundGetResources.getString(R.string.smartsound_banner_active)
                        : smartSoundBarBackgroundGetResources.getString(R.string.smartsound_banner_inactive);
                // read viewModelShowSmartSoundPageBoolean ? @color/britetix_yellow : @color/britetix_black
                smartSoundBarBackgroundColor = ViewDataBinding.getColorFromResource(this.smartSoundBarBackground,
                        viewModelShowSmartSoundPageBoolean ? R.color.britetix_yellow : R.color.britetix_black);
                // Both descriptions read as "<banner title>: <state>", using the same view's
                // resources. They are computed on every run of this section but applied only on
                // SDK 4 and above.
                smartSoundBarHumpDescription = this.smartSoundBarHumpBackground.getResources().getString(R.string.smartsound_banner_title) + ": "
                        + smartSoundBarHumpState;
                smartSoundBarBackgroundDescription = this.smartSoundBarBackground.getResources().getString(R.string.smartsound_banner_title) + ": "
                        + smartSoundBarBackgroundState;
            }
            // This and the other single-value sections follow one pattern: fetch the observable
            // from the model, register it under its local id, and read its value only when it is
            // non-null; otherwise the view gets null.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField viewModelDescriptionText = null;
                if (ViewModel != null) {
                    viewModelDescriptionText = ViewModel.getDescriptionText();
                }
                updateRegistration(1, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = (java.lang.String) viewModelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField viewModelMomentIcon = null;
                if (ViewModel != null) {
                    viewModelMomentIcon = ViewModel.getMomentIcon();
                }
                updateRegistration(2, viewModelMomentIcon);
                if (viewModelMomentIcon != null) {
                    viewModelMomentIconGet = (Drawable) viewModelMomentIcon.get();
                }
            }
            // Banner visibility is VISIBLE or GONE, so a hidden banner gives up its layout space.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean viewModelShowSmartSoundBanner = null;
                if (ViewModel != null) {
                    viewModelShowSmartSoundBanner = ViewModel.getShowSmartSoundBanner();
                }
                updateRegistration(3, viewModelShowSmartSoundBanner);
                boolean viewModelShowSmartSoundBannerBoolean = false;
                if (viewModelShowSmartSoundBanner != null) {
                    viewModelShowSmartSoundBannerBoolean = viewModelShowSmartSoundBanner.get();
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= viewModelShowSmartSoundBannerBoolean ? 16777216L : 8388608L;
                }
                // read viewModelShowSmartSoundBanner.get() ? View.VISIBLE : View.GONE
                smartSoundBannerVisibility = viewModelShowSmartSoundBannerBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField viewModelDetectedScenesText = null;
                if (ViewModel != null) {
                    viewModelDetectedScenesText = ViewModel.getDetectedScenesText();
                }
                updateRegistration(4, viewModelDetectedScenesText);
                if (viewModelDetectedScenesText != null) {
                    viewModelDetectedScenesTextGet = (java.lang.String) viewModelDetectedScenesText.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField viewModelMomentBackground = null;
                if (ViewModel != null) {
                    viewModelMomentBackground = ViewModel.getMomentBackground();
                }
                updateRegistration(5, viewModelMomentBackground);
                if (viewModelMomentBackground != null) {
                    viewModelMomentBackgroundGet = (Drawable) viewModelMomentBackground.get();
                }
            }
            // 0x600 holds only the model and full-rebind bits. These three flags come from plain
            // getters, not observables, so they are reread only when a model is set or everything
            // is invalidated. The feedback button and its arrow use INVISIBLE and keep their
            // space, while the third divider uses GONE.
            if ((dirtyFlags & 0x600L) != 0) {
                boolean viewModelShowDetectedScenes = false;
                boolean viewModelShowFeedbackOption = false;
                boolean viewModelShowSettingsOption = false;
                if (ViewModel != null) {
                    viewModelShowDetectedScenes = ViewModel.getShowDetectedScenes();
                    viewModelShowFeedbackOption = ViewModel.getShowFeedbackOption();
                    viewModelShowSettingsOption = ViewModel.getShowSettingsOption();
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= viewModelShowDetectedScenes ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= viewModelShowFeedbackOption ? 71303168L : 35651584L;
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= viewModelShowSettingsOption ? 274877906944L : 137438953472L;
                }
                // read viewModelShowDetectedScenes ? View.VISIBLE : View.GONE
                detectedScenesVisibility = viewModelShowDetectedScenes ? View.VISIBLE : View.GONE;
                // read viewModelShowFeedbackOption ? View.VISIBLE : View.GONE
                thirdDividerVisibility = viewModelShowFeedbackOption ? View.VISIBLE : View.GONE;
                // read viewModelShowFeedbackOption ? View.VISIBLE : View.INVISIBLE
                feedbackVisibility = viewModelShowFeedbackOption ? View.VISIBLE : View.INVISIBLE;
                // read viewModelShowSettingsOption ? View.VISIBLE : View.GONE
                settingsVisibility = viewModelShowSettingsOption ? View.VISIBLE : View.GONE;
            }
            // While analysing, the icon alpha is 0.6, the divider alpha is 0 (fully transparent)
            // and the progress bar is VISIBLE. Otherwise both alphas are 1.0 and the progress bar
            // is INVISIBLE, keeping its space.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean viewModelSmartSoundAnalysing = null;
                if (ViewModel != null) {
                    viewModelSmartSoundAnalysing = ViewModel.getSmartSoundAnalysing();
                }
                updateRegistration(6, viewModelSmartSoundAnalysing);
                boolean viewModelSmartSoundAnalysingBoolean = false;
                if (viewModelSmartSoundAnalysing != null) {
                    viewModelSmartSoundAnalysingBoolean = viewModelSmartSoundAnalysing.get();
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= viewModelSmartSoundAnalysingBoolean ? 281492156841984L : 140746078420992L;
                }
                // read viewModelSmartSoundAnalysing.get() ? 0.6f : 1.0f
                momentIconAlpha = viewModelSmartSoundAnalysingBoolean ? 0.6f : 1.0f;
                // read viewModelSmartSoundAnalysing.get() ? 0f : 1.0f
                momentIconDividerAlpha = viewModelSmartSoundAnalysingBoolean ? 0f : 1.0f;
                // read viewModelSmartSoundAnalysing.get() ? View.VISIBLE : View.INVISIBLE
                analysingProgressVisibility = viewModelSmartSoundAnalysingBoolean ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField viewModelTitleText = null;
                if (ViewModel != null) {
                    viewModelTitleText = ViewModel.getTitleText();
                }
                updateRegistration(7, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = (java.lang.String) viewModelTitleText.get();
                }
            }
            // One flag drives two visibilities: the icon group becomes INVISIBLE when false,
            // keeping its layout space, while smartSoundHelper becomes GONE.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean viewModelShowMomentIcon = null;
                if (ViewModel != null) {
                    viewModelShowMomentIcon = ViewModel.getShowMomentIcon();
                }
                updateRegistration(8, viewModelShowMomentIcon);
                boolean viewModelShowMomentIconBoolean = false;
                if (viewModelShowMomentIcon != null) {
                    viewModelShowMomentIconBoolean = viewModelShowMomentIcon.get();
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= viewModelShowMomentIconBoolean ? 69632L : 34816L;
                }
                // read viewModelShowMomentIcon.get() ? View.VISIBLE : View.INVISIBLE
                momentIconVisibility = viewModelShowMomentIconBoolean ? View.VISIBLE : View.INVISIBLE;
                // read viewModelShowMomentIcon.get() ? View.VISIBLE : View.GONE
                smartSoundHelperVisibility = viewModelShowMomentIconBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // Apply phase: each block writes only when one of its input bits is set. The alpha writes
        // also require a build SDK of at least 11.
        if ((dirtyFlags & 0x640L) != 0) {
            this.analysingProgress.setVisibility(analysingProgressVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.momentIcon.setAlpha(momentIconAlpha);
                this.momentIconDivider.setAlpha(momentIconDividerAlpha);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.detectedScenes, viewModelDetectedScenesTextGet);
        }
        // The settings button, its arrow and the second divider share settingsVisibility, so they
        // always appear and vanish together.
        if ((dirtyFlags & 0x600L) != 0) {
            this.detectedScenes.setVisibility(detectedScenesVisibility);
            this.secondDivider.setVisibility(settingsVisibility);
            this.smartSoundFeedbackArrowIcon.setVisibility(feedbackVisibility);
            this.smartSoundFeedbackButton.setVisibility(feedbackVisibility);
            this.smartSoundSettingsButton.setVisibility(settingsVisibility);
            this.smartSoundSettingsDescriptionArrowIcon.setVisibility(settingsVisibility);
            this.thirdDivider.setVisibility(thirdDividerVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.momentBackground, viewModelMomentBackgroundGet);
        }
        // The overlay, icon, icon background and icon divider share one VISIBLE/INVISIBLE value,
        // while the helper takes the VISIBLE/GONE one.
        if ((dirtyFlags & 0x700L) != 0) {
            this.momentBackgroundOverlay.setVisibility(momentIconVisibility);
            this.momentIcon.setVisibility(momentIconVisibility);
            this.momentIconBackground.setVisibility(momentIconVisibility);
            this.momentIconDivider.setVisibility(momentIconVisibility);
            this.smartSoundHelper.setVisibility(smartSoundHelperVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.momentDescription, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.momentIcon, viewModelMomentIconGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.momentName, viewModelTitleTextGet);
        }
        // The banner background color is wrapped into a drawable with
        // Converters.convertColorToDrawable before being set as the background. The container
        // receives the raw page flag through SmartSoundViewBindings.bindSmartSoundActive.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapter.setBackground(this.smartSoundBarBackground, Converters.convertColorToDrawable(smartSoundBarBackgroundColor));
            ViewBindingAdapter.setBackground(this.smartSoundBarText, smartSoundBarTextBackground);
            TextViewBindingAdapter.setText(this.smartSoundBarText, smartSoundBarTextValue);
            this.smartSoundBarText.setTextColor(smartSoundBarTextColor);
            this.smartSoundBarTitle.setTextColor(smartSoundBarTitleColor);
            SmartSoundViewBindings.bindSmartSoundActive(this.smartSoundContainer, viewModelShowSmartSoundPageBoolean);
            this.topDivider.setVisibility(topDividerVisibility);

            // Content descriptions are set only when the build SDK is at least 4. The tint lists
            // need SDK 21 because setBackgroundTintList and setImageTintList exist from that level
            // on.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.smartSoundBarBackground.setContentDescription(smartSoundBarBackgroundDescription);
                this.smartSoundBarHumpBackground.setContentDescription(smartSoundBarHumpDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.smartSoundBarHumpBackground.setBackgroundTintList(Converters.convertColorToColorStateList(smartSoundBarHumpTint));

                this.smartSoundIcon.setImageTintList(Converters.convertColorToColorStateList(smartSoundIconTint));
            }
        }
        // Listeners are attached only on a full rebind, not when the model changes, because each
        // callback looks up mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.smartSoundBarBackground.setOnClickListener(mCallback259);

            this.smartSoundBarHumpBackground.setOnClickListener(mCallback260);

            this.smartSoundDescriptionButton.setOnClickListener(mCallback257);

            this.smartSoundFeedbackButton.setOnClickListener(mCallback258);

            this.smartSoundSettingsButton.setOnClickListener(mCallback256);
        }
        // All five banner views share one VISIBLE/GONE value computed from the banner flag.
        if ((dirtyFlags & 0x608L) != 0) {
            this.smartSoundBarBackground.setVisibility(smartSoundBannerVisibility);
            this.smartSoundBarHumpBackground.setVisibility(smartSoundBannerVisibility);
            this.smartSoundBarText.setVisibility(smartSoundBannerVisibility);
            this.smartSoundBarTitle.setVisibility(smartSoundBannerVisibility);
            this.smartSoundIcon.setVisibility(smartSoundBannerVisibility);
        }
    }
}
