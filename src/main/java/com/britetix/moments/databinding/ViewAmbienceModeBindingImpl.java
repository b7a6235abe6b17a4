/*
 * Binds the ambience-mode panel's views to an AmbienceModeViewModel in both directions. Observable
 * values from the view model set seek bar ranges and progress, radio checks and visibilities,
 * while clicks and slider moves go back to the view model as method calls. Each observable is
 * attached to a numbered slot with updateRegistration. When an observable changes, its onChange
 * handler ORs a bit into mDirtyFlags and returns true so a rebind is queued. executeBindings then
 * takes and clears those bits under the lock, reads only the values they cover and writes them to
 * the views. The six click and progress listeners share two dispatch methods, keyed by the source
 * id each listener was built with.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.generated.callback.OnProgressChanged;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel;
import com.britetix.moments.ui.util.SeekBar;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * Implements both callback listener interfaces so the OnClickListener and OnProgressChanged
 * objects built in the constructor can call back into _internalCallbackOnClick and
 * _internalCallbackOnProgressChanged.
 */
public class ViewAmbienceModeBindingImpl extends ViewAmbienceModeBinding implements OnProgressChanged.Listener, OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expressions are found by id. The values 9, 10 and 11 are their
        // indices in the bindings array the constructor reads, after indices 0 to 8, which hold
        // the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.status_image, 10);
        sViewsWithIds.put(R.id.textView, 11);
    }

    // views
    @NonNull
    private final LinearLayout outerLayout;
    /**
     * The bound views this class keeps itself; the seek bars and the other radio buttons are
     * fields set through the super constructor.
     */
    @NonNull
    private final RadioButton ancModeRadioButton;
    @NonNull
    private final LinearLayout ffancLayout;
    @NonNull
    private final ConstraintLayout callDescriptionLayout;
    /**
     * Inverse half of the two-way progress binding for the ANC seek bar. When the bar moves, it
     * copies getProgress() into the view model's ancLevelProgress, which fires
     * onChangeViewModelAncLevelProgress and queues a rebind. With a null view model or a null
     * observable, the value is dropped.
     */
    private InverseBindingListener ancLevelSeekbarProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Set the value of ancLevelProgress of the ViewModel in two-way databinding
            int ANCLevelSeekbarProgress = ANCLevelSeekbar.getProgress();
            AmbienceModeViewModel httpCallViewModel = mViewModel;
            if (httpCallViewModel != null) {
                // ViewModel AncLevelProgress
                androidx.databinding.ObservableInt ancLevelProgress = httpCallViewModel.getAncLevelProgress();
                if (ancLevelProgress != null) {
                    ancLevelProgress.set(ANCLevelSeekbarProgress);
                }
            }
        }
    };
    /**
     * Same as the ANC inverse listener, but for the hear-through bar and hearThroughLevelProgress.
     */
    private InverseBindingListener hearthroughLevelSeekbarProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Set the value of hearThroughLevelProgress of the ViewModel in two-way databinding
            int hearthroughLevelSeekbarProgress = hearthroughLevelSeekbar.getProgress();
            AmbienceModeViewModel httpCallViewModel = mViewModel;
            if (httpCallViewModel != null) {
                // ViewModel getHearThroughLevelProgress
                androidx.databinding.ObservableInt hearThroughLevelProgress = httpCallViewModel.getHearThroughLevelProgress();
                if (hearThroughLevelProgress != null) {
                    hearThroughLevelProgress.set(hearthroughLevelSeekbarProgress);
                }
            }
        }
    };
    /**
     * Each listener object wraps this binding plus a source id from 1 to 6, and the two
     * _internalCallback methods switch on that id.
     */
    private final SeekBarBindingAdapter.OnProgressChanged ancLevelProgressListener;
    private final View.OnClickListener ancModeClickListener;
    private final SeekBarBindingAdapter.OnProgressChanged hearThroughProgressListener;
    private final View.OnClickListener ancRadioClickListener;
    private final View.OnClickListener hearThroughRadioClickListener;
    private final View.OnClickListener offRadioClickListener;
    /**
     * One bit per thing that can change. Bits 0x1 to 0x400 match observable slots 0 to 10, 0x800
     * is the view model variable and 0x1000 is a full refresh. Higher bits record which branch of
     * a condition executeBindings took. The -1 start value is replaced by invalidateAll() at the
     * end of the constructor, so the first pass runs with only 0x1000 set.
     */
    private long mDirtyFlags = -1L;

    /**
     * bindings holds the views mapBindings found: indices 0 to 8 are the bound views and 9 to 11
     * the id-only ones. The 11 passed up is the number of observable slots registered later, ids 0
     * to 10.
     */
    private ViewAmbienceModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (com.britetix.moments.ui.util.SeekBar) bindings[4]
                , (RadioButton) bindings[3]
                , (com.britetix.moments.ui.util.SeekBar) bindings[6]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioGroup) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.ANCLevelSeekbar.setTag(null);
        this.ancRadioButton.setTag(null);
        this.hearthroughLevelSeekbar.setTag(null);
        this.hearthroughRadioButton.setTag(null);
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.ancModeRadioButton = (RadioButton) bindings[1];
        this.ancModeRadioButton.setTag(null);
        this.ffancLayout = (LinearLayout) bindings[2];
        this.ffancLayout.setTag(null);
        this.callDescriptionLayout = (ConstraintLayout) bindings[8];
        this.callDescriptionLayout.setTag(null);
        this.offRadioButton.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from that view
        // later.
        setRootTag(root);
        // listeners
        this.ancLevelProgressListener = new OnProgressChanged(this, 3);
        // ViewModel Callback
        this.hearThroughRadioClickListener = new OnClickListener(this, 4);
        // Source ids: 1 is the ANC mode radio, 2 the ANC radio, 3 the ANC bar, 4 the hear-through
        // radio, 5 the hear-through bar and 6 the off radio. They must match the cases in the two
        // dispatch methods.
        this.ancModeClickListener = new OnClickListener(this, 1);
        this.hearThroughProgressListener = new OnProgressChanged(this, 5);
        // ViewModel Callback
        this.ancRadioClickListener = new OnClickListener(this, 2);
        this.offRadioClickListener = new OnClickListener(this, 6);
        // Queues the first executeBindings pass with only the full-refresh bit set.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills a 12-slot array (indices 0 to 11) before the private
     * constructor casts each slot to its view type.
     */
    public ViewAmbienceModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Handles clicks for source ids 1, 2, 4 and 6. Clicks on the ANC mode, hear-through and off
     * radios ask the view model to switch mode. The ANC radio (id 2) calls onEnableANC instead.
     * Nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local so the null check and the call see the same
                // view model, even if setViewModel runs in between.
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.ANC);
                }
                break;
            }
            case 4: {
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.HEARTHROUGH);
                }
                break;
            }
            case 2: {
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onEnableANC();
                }
                break;
            }
            case 6: {
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onModeChangedFromUI(AmbienceModeViewModel.AmbienceModes.OFF);
                }
                break;
            }
        }
    }

    /**
     * Handles progress changes for the two seek bars (ids 3 and 5). fromUser is passed through
     * unchanged, so progress set from code, such as executeBindings' setProgress, arrives with
     * fromUser false.
     */
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, android.widget.SeekBar callbackArg_0, int progress, boolean fromUser) {
        switch (sourceId) {
            case 3: {
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onANCLevelChanged(progress, fromUser);
                }
                break;
            }
            case 5: {
                AmbienceModeViewModel httpCallViewModel = mViewModel;
                if (httpCallViewModel != null) {
                    httpCallViewModel.onHearThroughLevelChanged(progress, fromUser);
                }
                break;
            }
        }
    }

    /**
     * Writes pending changes to the views. Every first-stage mask includes 0x1000 and 0x800, so a
     * full refresh or a new view model re-reads everything. Each observable read also calls
     * updateRegistration, so later changes to that observable come back through onFieldChange.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. Changes that arrive while
        // this pass runs set fresh bits and cause another pass, so they are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        AmbienceModeViewModel viewModel = mViewModel;
        // These defaults are used when the view model or an observable is null: 0 for ints, false
        // for flags and VISIBLE for the visibilities until a branch below overrides them.
        int viewModelHearThroughLevelStepsGet = 0;
        int viewModelAncLevelProgressGet = 0;
        boolean viewModelModeAnc = false;
        boolean viewModelModeHearthrough = false;
        boolean viewModelModeOff = false;
        int viewModelAncLevelStepsGet = 0;
        boolean viewModelIsHearThroughSupportedBoolean = false;
        int viewModelHearThroughLevelProgressGet = 0;
        int callDescriptionVisibility = View.VISIBLE;
        boolean viewModelIsFFANCSupportedBoolean = false;
        boolean viewModelShowHearThroughSliderBoolean = false;
        boolean viewModelShowANCSliderBoolean = false;
        boolean showFfancLayout = false;
        int ancModeVisibility = View.VISIBLE;
        int ffancLayoutVisibility = View.VISIBLE;

        // 0x1fff covers bits 0x1 through 0x1000: every observable slot, the view model and the
        // full refresh.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // 0x1802 is full refresh, view model or hearThroughLevelSteps (0x2).
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableInt viewModelHearThroughLevelSteps = null;
                if (viewModel != null) {
                    // read viewModel.getHearThroughLevelSteps()
                    viewModelHearThroughLevelSteps = viewModel.getHearThroughLevelSteps();
                }
                // Passing null drops whatever listener slot 1 held. Passing an observable attaches
                // to it, so the slot follows the current view model's object.
                updateRegistration(1, viewModelHearThroughLevelSteps);
                if (viewModelHearThroughLevelSteps != null) {
                    viewModelHearThroughLevelStepsGet = viewModelHearThroughLevelSteps.get();
                }
            }
            // 0x1804 adds ancLevelProgress (0x4), which is written back through the ANC inverse
            // listener.
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableInt viewModelAncLevelProgress = null;
                if (viewModel != null) {
                    // read viewModel.getAncLevelProgress()
                    viewModelAncLevelProgress = viewModel.getAncLevelProgress();
                }
                updateRegistration(2, viewModelAncLevelProgress);
                if (viewModelAncLevelProgress != null) {
                    viewModelAncLevelProgressGet = viewModelAncLevelProgress.get();
                }
            }
            // 0x1819 adds the mode (0x10), showANCSlider (0x8) and showHearThroughSlider (0x1).
            // Both slider visibilities depend on the mode, so a change to either slider flag
            // re-reads the mode too.
            if ((dirtyFlags & 0x1819L) != 0L) {
                ObservableField<AmbienceModeViewModel.AmbienceModes> viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.getMode()
                    viewModelMode = viewModel.getMode();
                }
                updateRegistration(4, viewModelMode);
                AmbienceModeViewModel.AmbienceModes viewModelModeGet = null;
                if (viewModelMode != null) {
                    viewModelModeGet = viewModelMode.get();
                }
                // 0x1818 means the mode or showANCSlider changed (or a refresh).
                if ((dirtyFlags & 0x1818L) != 0L) {
                    viewModelModeAnc = viewModelModeGet == AmbienceModeViewModel.AmbienceModes.ANC;
                    // the ANC slider flag is only read while in ANC mode
                    if (viewModelModeAnc) {
                        // 0x1000000 gates the showANCSlider read further down, so that observable
                        // is read and registered only when the mode is ANC.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1811L) != 0L) {
                    viewModelModeHearthrough = viewModelModeGet == AmbienceModeViewModel.AmbienceModes.HEARTHROUGH;
                    // the HearThrough slider flag is only read while in HearThrough mode
                    if (viewModelModeHearthrough) {
                        // 0x100000 likewise limits the showHearThroughSlider read to HEARTHROUGH
                        // mode.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // OFF is tested only when the mode, the view model or a full refresh is pending
                // (0x1810). Otherwise it stays false, which matches the 0x1810 guard on the radio
                // checks below.
                viewModelModeOff = (dirtyFlags & 0x1810L) != 0L && viewModelModeGet == AmbienceModeViewModel.AmbienceModes.OFF;
            }
            // 0x1820 adds ancLevelSteps (0x20), which becomes the ANC bar's maximum.
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableInt viewModelAncLevelSteps = null;
                if (viewModel != null) {
                    // read viewModel.getAncLevelSteps()
                    viewModelAncLevelSteps = viewModel.getAncLevelSteps();
                }
                updateRegistration(5, viewModelAncLevelSteps);
                if (viewModelAncLevelSteps != null) {
                    viewModelAncLevelStepsGet = viewModelAncLevelSteps.get();
                }
            }
            // 0x1840 adds isHearThroughSupported (0x40), which controls the hear-through radio's
            // visibility.
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableBoolean viewModelIsHearThroughSupported = null;
                if (viewModel != null) {
                    // read viewModel.isHearThroughSupported()
                    viewModelIsHearThroughSupported = viewModel.isHearThroughSupported();
                }
                updateRegistration(6, viewModelIsHearThroughSupported);
                if (viewModelIsHearThroughSupported != null) {
                    viewModelIsHearThroughSupportedBoolean = viewModelIsHearThroughSupported.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableInt viewModelHearThroughLevelProgress = null;
                if (viewModel != null) {
                    // read viewModel.getHearThroughLevelProgress()
                    viewModelHearThroughLevelProgress = viewModel.getHearThroughLevelProgress();
                }
                updateRegistration(7, viewModelHearThroughLevelProgress);
                if (viewModelHearThroughLevelProgress != null) {
                    viewModelHearThroughLevelProgressGet = viewModelHearThroughLevelProgress.get();
                }
            }
            // 0x1a00 adds showCallDescription (0x200). true gives VISIBLE, and false or a null
            // observable gives GONE.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableBoolean viewModelShowCallDescription = null;
                if (viewModel != null) {
                    // read viewModel.getShowCallDescription()
                    viewModelShowCallDescription = viewModel.getShowCallDescription();
                }
                updateRegistration(9, viewModelShowCallDescription);
                boolean viewModelShowCallDescriptionBoolean = false;
                if (viewModelShowCallDescription != null) {
                    viewModelShowCallDescriptionBoolean = viewModelShowCallDescription.get();
                }
                dirtyFlags |= viewModelShowCallDescriptionBoolean ? 0x40000L : 0x20000L;
                callDescriptionVisibility = viewModelShowCallDescriptionBoolean ? View.VISIBLE : View.GONE;
            }
            // 0x1d00 joins isFFANCSupported (0x400) and isFFANCActivated (0x100), since the FFANC
            // layout depends on both. A change to either re-reads support here.
            if ((dirtyFlags & 0x1d00L) != 0L) {
                ObservableBoolean viewModelIsFFANCSupported = null;
                if (viewModel != null) {
                    // read viewModel.isFFANCSupported()
                    viewModelIsFFANCSupported = viewModel.isFFANCSupported();
                }
                updateRegistration(10, viewModelIsFFANCSupported);
                if (viewModelIsFFANCSupported != null) {
                    viewModelIsFFANCSupportedBoolean = viewModelIsFFANCSupported.get();
                }
                // FFANC activation is only read when FFANC is supported
                if (viewModelIsFFANCSupportedBoolean) {
                    // 0x4000 limits the isFFANCActivated read to when FFANC is supported.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Second stage: these reads run only if the branch bits set above allow them.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableBoolean viewModelShowHearThroughSlider = null;
            if (viewModel != null) {
                // read viewModel.getShowHearThroughSlider()
                viewModelShowHearThroughSlider = viewModel.getShowHearThroughSlider();
            }
            // Slot 0 is registered only on passes where the mode is HEARTHROUGH.
            updateRegistration(0, viewModelShowHearThroughSlider);
            if (viewModelShowHearThroughSlider != null) {
                viewModelShowHearThroughSliderBoolean = viewModelShowHearThroughSlider.get();
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            ObservableBoolean viewModelShowANCSlider = null;
            if (viewModel != null) {
                // read viewModel.getShowANCSlider()
                viewModelShowANCSlider = viewModel.getShowANCSlider();
            }
            // Slot 3 is registered only on passes where the mode is ANC.
            updateRegistration(3, viewModelShowANCSlider);
            if (viewModelShowANCSlider != null) {
                viewModelShowANCSliderBoolean = viewModelShowANCSlider.get();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableBoolean viewModelIsFFANCActivated = null;
            if (viewModel != null) {
                // read viewModel.isFFANCActivated()
                viewModelIsFFANCActivated = viewModel.isFFANCActivated();
            }
            updateRegistration(8, viewModelIsFFANCActivated);
            // A null isFFANCActivated counts as not activated, so the layout would show.
            showFfancLayout = !(viewModelIsFFANCActivated != null ? viewModelIsFFANCActivated.get() : false);
        }
        // Worked cases: supported and not activated gives the FFANC layout VISIBLE and the ANC
        // mode radio GONE. Supported and activated, or not supported, gives the FFANC layout GONE
        // and the ANC mode radio VISIBLE. Both come from the same boolean, so the two views are
        // shown opposite to each other.
        if ((dirtyFlags & 0x1d00L) != 0L) {
            // the FFANC layout is shown when FFANC is supported but not activated
            if (!viewModelIsFFANCSupportedBoolean) {
                showFfancLayout = false;
            }
            dirtyFlags |= showFfancLayout ? 0x400000L : 0x200000L;
            ffancLayoutVisibility = showFfancLayout ? View.VISIBLE : View.GONE;
            dirtyFlags |= !showFfancLayout ? 0x10000L : 0x8000L;
            ancModeVisibility = showFfancLayout ? View.GONE : View.VISIBLE;
        }
        // The hear-through slider shows only in HEARTHROUGH mode. Outside that mode, or when
        // 0x1811 is clear, the flag is forced false whatever the view model holds. Example: mode
        // ANC with showHearThroughSlider true gives false here.
        if ((dirtyFlags & 0x1811L) == 0L || !viewModelModeHearthrough) {
            viewModelShowHearThroughSliderBoolean = false;
        }
        // Same rule for the ANC slider: it is visible only when the mode is ANC and showANCSlider
        // is true.
        boolean showAncSlider = false;
        if ((dirtyFlags & 0x1818L) != 0L) {
            showAncSlider = viewModelModeAnc ? viewModelShowANCSliderBoolean : false;
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0L) {
            // The max is set before the progress below, because a SeekBar clamps progress to its
            // max and a new, larger value would otherwise be cut to the old limit.
            this.ANCLevelSeekbar.setMax(viewModelAncLevelStepsGet);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // The adapter's setProgress skips the call when the bar already shows that value, so
            // the inverse listener writing back the same progress does not cycle.
            SeekBarBindingAdapter.setProgress(this.ANCLevelSeekbar, viewModelAncLevelProgressGet);
        }
        if ((dirtyFlags & 0x1818L) != 0L) {
            com.britetix.moments.ui.bindings.SeekBarBindings.bindVisible(this.ANCLevelSeekbar, showAncSlider);
        }
        // Listeners and custom fonts use no view model values, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Each seek bar gets one change listener that forwards progress to the dispatch method
            // and fires the inverse listener for two-way binding. The start and stop tracking
            // callbacks are left null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.ANCLevelSeekbar, null, null, ancLevelProgressListener, ancLevelSeekbarProgressAttrChanged);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.ancRadioButton, true);
            this.ancRadioButton.setOnClickListener(ancRadioClickListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.hearthroughLevelSeekbar, null, null, hearThroughProgressListener, hearthroughLevelSeekbarProgressAttrChanged);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.hearthroughRadioButton, true);
            this.hearthroughRadioButton.setOnClickListener(hearThroughRadioClickListener);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.ancModeRadioButton, true);
            this.ancModeRadioButton.setOnClickListener(ancModeClickListener);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.offRadioButton, true);
            this.offRadioButton.setOnClickListener(offRadioClickListener);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // The max is set before the progress at 0x1880, for the same clamping reason as on the
            // ANC bar.
            this.hearthroughLevelSeekbar.setMax(viewModelHearThroughLevelStepsGet);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.hearthroughLevelSeekbar, viewModelHearThroughLevelProgressGet);
        }
        if ((dirtyFlags & 0x1811L) != 0L) {
            com.britetix.moments.ui.bindings.SeekBarBindings.bindVisible(this.hearthroughLevelSeekbar, viewModelShowHearThroughSliderBoolean);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // The checks follow the mode: one of the three radios is checked for ANC, HEARTHROUGH
            // or OFF, and none for a null mode.
            CompoundButtonBindingAdapter.setChecked(this.hearthroughRadioButton, viewModelModeHearthrough);
            CompoundButtonBindingAdapter.setChecked(this.ancModeRadioButton, viewModelModeAnc);
            CompoundButtonBindingAdapter.setChecked(this.offRadioButton, viewModelModeOff);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // A null isHearThroughSupported gives false here.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.hearthroughRadioButton, viewModelIsHearThroughSupportedBoolean);
        }
        if ((dirtyFlags & 0x1d00L) != 0L) {
            this.ancModeRadioButton.setVisibility(ancModeVisibility);
            this.ffancLayout.setVisibility(ffancLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.callDescriptionLayout.setVisibility(callDescriptionVisibility);
        }
    }

    /**
     * Returns true while any dirty bit is set, including branch bits. The check takes the same
     * lock as the writers.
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
     * Replaces all pending bits with 0x1000. Every first-stage mask and view-update mask contains
     * this bit, so the next pass redoes all reads, registrations, listeners and view updates.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Sends a change from observable slot localFieldId (the id given to updateRegistration) to its
     * handler. Each cast must match the type registered in that slot. Unknown slots return false
     * and queue no rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShowHearThroughSlider((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelHearThroughLevelSteps((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelAncLevelProgress((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModelShowANCSlider((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelMode((ObservableField<AmbienceModeViewModel.AmbienceModes>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelAncLevelSteps((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIsHearThroughSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeViewModelHearThroughLevelProgress((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsFFANCActivated((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeViewModelShowCallDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeViewModelIsFFANCSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler marks one dirty bit: slot n sets bit 1 shifted left by n, so slot 4 sets 0x10.
     * It does so for fieldId 0, the id ObservableInt, ObservableBoolean and ObservableField report
     * when set. Returning true tells ViewDataBinding to schedule executeBindings. Other field ids
     * return false.
     */
    private boolean onChangeViewModelShowHearThroughSlider(androidx.databinding.ObservableBoolean ViewModelShowHearThroughSlider, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHearThroughLevelSteps(androidx.databinding.ObservableInt ViewModelHearThroughLevelSteps, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAncLevelProgress(androidx.databinding.ObservableInt ViewModelAncLevelProgress, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowANCSlider(androidx.databinding.ObservableBoolean ViewModelShowANCSlider, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 feeds both slider visibilities and all three radio checks.
     */
    private boolean onChangeViewModelMode(ObservableField<AmbienceModeViewModel.AmbienceModes> ViewModelMode, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAncLevelSteps(androidx.databinding.ObservableInt ViewModelAncLevelSteps, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsHearThroughSupported(androidx.databinding.ObservableBoolean ViewModelIsHearThroughSupported, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHearThroughLevelProgress(androidx.databinding.ObservableInt ViewModelHearThroughLevelProgress, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x100 is part of the 0x1d00 FFANC mask.
     */
    private boolean onChangeViewModelIsFFANCActivated(androidx.databinding.ObservableBoolean ViewModelIsFFANCActivated, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowCallDescription(androidx.databinding.ObservableBoolean ViewModelShowCallDescription, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x400 is in the same mask, so either FFANC change recomputes both the FFANC layout and the
     * ANC mode radio visibility.
     */
    private boolean onChangeViewModelIsFFANCSupported(androidx.databinding.ObservableBoolean ViewModelIsFFANCSupported, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is accepted. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((AmbienceModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x800 so every first-stage read re-runs against the new object and re-registers each
     * slot, then notifies observers of property 4 and queues a rebind. With null, every value
     * falls back to its default: ints 0, flags false, call description GONE and FFANC layout GONE.
     */
    @Override
    public void setViewModel(@Nullable AmbienceModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
