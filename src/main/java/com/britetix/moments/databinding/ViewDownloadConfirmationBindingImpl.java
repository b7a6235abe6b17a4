/*
 * Keeps a download-confirmation layout in step with a DownloadConfirmationViewModel by copying its
 * observable values into the views. Each of the ten observables the view model exposes gets a
 * local field id from 0 to 9 and a matching bit in mDirtyFlags, from 0x1 up to 0x200. A change
 * notification sets that bit and schedules a rebind. executeBindings then takes and clears the
 * bits, re-reads only the values those bits cover, and pushes them to the views. Bit 0x400 marks a
 * newly set view model and 0x800 a full invalidation, so either one refreshes every view.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

/**
 * Every mask tested in executeBindings includes both 0x400 and 0x800.
 */
public class ViewDownloadConfirmationBindingImpl extends ViewDownloadConfirmationBinding {

    /**
     * The layout has no included sub-layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Their slots 12 to 15 come after the
        // expression-bound slots 0 to 11, which is why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.deviceImageHolder, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.buttonWrapper, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mViewModelWhyUpdateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelCloseScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnDownloadClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array. The indexes match
     * sViewsWithIds and the casts in the private constructor.
     */
    public ViewDownloadConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewDownloadConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, matching ids 0 to 9 in onFieldChange.
        // The views after it become the public fields of the base class.
        super(bindingComponent, root, 10
            , (com.britetix.moments.ui.start.BatteryLevelView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[14]
            , (com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar) bindings[1]
            );
        // Clearing the tags removes the binding markers the layout put on each bound view once the
        // views have been mapped.
        this.battery.setTag(null);
        this.header.setTag(null);
        this.highlightedText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.preText.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag ties this binding to root so it can be found again from the view.
        setRootTag(root);
        // This schedules the first full bind. Without it the views would keep their layout
        // defaults until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. 0x800 alone passes every mask in
                // executeBindings, so all values are recomputed and all observables re-registered.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, so
        // the caller learns the variable was not applied.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel ViewModel) {
        // Setting bit 0x400 makes the next pass re-read all ten observables from the new model and
        // move the listener registrations to them. A null model clears the views back to default
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // This notifies observers of the bindable viewModel property, id 3, before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on local field N, registered by updateRegistration(N, …) in executeBindings, is
        // routed to the handler that sets bit 1<<N. For example, id 4 (headerText) sets 0x10 and
        // id 9 (buttonStyle) sets 0x200. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostText((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowAudioDisturbanceText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDownloadReady((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPretext((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 6 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelHighlightedText((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentState((androidx.databinding.ObservableField<com.britetix.moments.ui.devicedetails.base.ContentState>) object, fieldId);
            case 9 :
                return onChangeViewModelButtonStyle((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPostText(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelPostText, int fieldId) {
        // Only fieldId 0 marks the bit. A notification carrying any other property id leaves the
        // flags untouched and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryLevel(androidx.databinding.ObservableInt ViewModelBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAudioDisturbanceText(androidx.databinding.ObservableBoolean ViewModelShowAudioDisturbanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadReady(androidx.databinding.ObservableBoolean ViewModelDownloadReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableInt ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPretext(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelPretext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighlightedText(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> ViewModelHighlightedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentState(androidx.databinding.ObservableField<com.britetix.moments.ui.devicedetails.base.ContentState> ViewModelCurrentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStyle(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle> ViewModelButtonStyle, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at 0, false or null. When viewModel or one of its observables is null
        // they keep those defaults, which are still written to the views; for example, the header
        // gets text id 0 and the image gets resource 0.
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelPostText = null;
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelPostTextGet = null;
        androidx.databinding.ObservableInt viewModelBatteryLevel1 = null;
        int viewModelBatteryLevel = 0;
        androidx.databinding.ObservableBoolean viewModelShowAudioDisturbanceText1 = null;
        boolean viewModelShowAudioDisturbanceText = false;
        int viewModelShowAudioDisturbanceTextViewVISIBLEViewGONE = 0;
        boolean viewModelShowWhyUpdateButton = false;
        int viewModelShowWhyUpdateButtonViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelWhyUpdateClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelCloseScreenAndroidViewViewOnClickListener = null;
        int viewModelBatteryLevelColor = 0;
        int viewModelToolbarText = 0;
        androidx.databinding.ObservableBoolean viewModelDownloadReady = null;
        boolean viewModelDownloadReadyGet = false;
        OnClickListenerImpl2 viewModelOnDownloadClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelHeaderText1 = null;
        int viewModelHeaderText = 0;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelPretext1 = null;
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelPretextGetValue = null;
        androidx.databinding.ObservableInt viewModelImage1 = null;
        int viewModelImage = 0;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.StringWrapper> viewModelHighlightedText1 = null;
        com.britetix.moments.ui.moments.home.discoverpage.StringWrapper viewModelHighlightedTextGetValue = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.devicedetails.base.ContentState> viewModelCurrentState1 = null;
        com.britetix.moments.ui.devicedetails.base.ContentState viewModelCurrentState = null;
        int viewModelCurrentStateGetId = 0;
        boolean viewModelCurrentStateIdIs4 = false;
        int viewModelFrameVisibilityViewVISIBLEViewGONE = 0;
        int viewModelFrameVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle> viewModelButtonStyle1 = null;
        com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle viewModelButtonStyleGet = null;
        // The model is read once into a local, so the whole pass works against one instance even
        // if setViewModel runs meanwhile.
        com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel viewModel = mViewModel;

        // 0xfff covers the ten field bits, 0x400 and 0x800. If none of them is set, no value is
        // read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is one field bit plus 0xc00, here 0x1 | 0x400 | 0x800. A postText change
            // (0x1) or a new view model enters this block, while a battery change (0x2) skips it.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postText
                        viewModelPostText = viewModel.getPostText();
                    }
                    // Registration runs even when the observable is null. This drops the listener
                    // on the previous model's field, so an old view model stops marking this
                    // binding dirty.
                    updateRegistration(0, viewModelPostText);


                    if (viewModelPostText != null) {
                        // read viewModel.postText.get()
                        viewModelPostTextGet = viewModelPostText.get();
                    }
            }
            // batteryLevel is an ObservableInt. A change sets 0x2 and, through mask 0xc02, reaches
            // only battery.setLevel.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryLevel
                        viewModelBatteryLevel1 = viewModel.getBatteryLevel();
                    }
                    updateRegistration(1, viewModelBatteryLevel1);


                    if (viewModelBatteryLevel1 != null) {
                        // read viewModel.batteryLevel.get()
                        viewModelBatteryLevel = viewModelBatteryLevel1.get();
                    }
            }
            // showAudioDisturbanceText maps true to VISIBLE and false to GONE. That result is what
            // highlightedText.setVisibility receives under the same mask 0xc04.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAudioDisturbanceText
                        viewModelShowAudioDisturbanceText1 = viewModel.getShowAudioDisturbanceText();
                    }
                    updateRegistration(2, viewModelShowAudioDisturbanceText1);


                    if (viewModelShowAudioDisturbanceText1 != null) {
                        // read viewModel.showAudioDisturbanceText.get()
                        viewModelShowAudioDisturbanceText = viewModelShowAudioDisturbanceText1.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelShowAudioDisturbanceText) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.showAudioDisturbanceText.get() ? View.VISIBLE : View.GONE
                    viewModelShowAudioDisturbanceTextViewVISIBLEViewGONE = ((viewModelShowAudioDisturbanceText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This block uses only 0xc00. showWhyUpdateButton, levelColor and toolbarText are
            // plain getters, not observables, so they refresh only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWhyUpdateButton
                        viewModelShowWhyUpdateButton = viewModel.getShowWhyUpdateButton();
                        // read viewModel::whyUpdateClicked
                        viewModelWhyUpdateClickedAndroidViewViewOnClickListener = (((mViewModelWhyUpdateClickedAndroidViewViewOnClickListener == null) ? (mViewModelWhyUpdateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelWhyUpdateClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.levelColor
                        viewModelBatteryLevelColor = viewModel.getLevelColor();
                        // read viewModel::closeScreen
                        viewModelCloseScreenAndroidViewViewOnClickListener = (((mViewModelCloseScreenAndroidViewViewOnClickListener == null) ? (mViewModelCloseScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCloseScreenAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.toolbarText
                        viewModelToolbarText = viewModel.getToolbarText();
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelShowWhyUpdateButton) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.showWhyUpdateButton ? View.VISIBLE : View.GONE
                    viewModelShowWhyUpdateButtonViewVISIBLEViewGONE = ((viewModelShowWhyUpdateButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // downloadReady and the download listener are read in one block. This keeps the
            // button's listener and its clickable flag updated together.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadReady
                        viewModelDownloadReady = viewModel.getDownloadReady();
                        // read viewModel::onDownloadClicked
                        viewModelOnDownloadClickedAndroidViewViewOnClickListener = (((mViewModelOnDownloadClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDownloadClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnDownloadClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    updateRegistration(3, viewModelDownloadReady);


                    if (viewModelDownloadReady != null) {
                        // read viewModel.downloadReady.get()
                        viewModelDownloadReadyGet = viewModelDownloadReady.get();
                    }
            }
            // headerText is an int observable. Its value goes to header through
            // TextViewBindings.bindText under mask 0xc10.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText1 = viewModel.getHeaderText();
                    }
                    updateRegistration(4, viewModelHeaderText1);


                    if (viewModelHeaderText1 != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderText = viewModelHeaderText1.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pretext
                        viewModelPretext1 = viewModel.getPretext();
                    }
                    updateRegistration(5, viewModelPretext1);


                    if (viewModelPretext1 != null) {
                        // read viewModel.pretext.get()
                        viewModelPretextGetValue = viewModelPretext1.get();
                    }
            }
            // image is an int observable used as the resource passed to
            // mboundView4.setImageResource.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage1 = viewModel.getImage();
                    }
                    updateRegistration(6, viewModelImage1);


                    if (viewModelImage1 != null) {
                        // read viewModel.image.get()
                        viewModelImage = viewModelImage1.get();
                    }
            }
            // highlightedText shares its view with showAudioDisturbanceText. This block sets the
            // text and the 0xc04 block sets the visibility, so each one refreshes on its own.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.highlightedText
                        viewModelHighlightedText1 = viewModel.getHighlightedText();
                    }
                    updateRegistration(7, viewModelHighlightedText1);


                    if (viewModelHighlightedText1 != null) {
                        // read viewModel.highlightedText.get()
                        viewModelHighlightedTextGetValue = viewModelHighlightedText1.get();
                    }
            }
            // If currentState.get().getId() returns 4, mboundView2 is VISIBLE and mboundView4 is
            // GONE. Any other id gives the reverse, and so does a null state or null model, which
            // leaves the id at 0.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentState
                        viewModelCurrentState1 = viewModel.getCurrentState();
                    }
                    updateRegistration(8, viewModelCurrentState1);


                    if (viewModelCurrentState1 != null) {
                        // read viewModel.currentState.get()
                        viewModelCurrentState = viewModelCurrentState1.get();
                    }


                if (viewModelCurrentState != null) {
                    // read viewModel.currentState.get().getId()
                    viewModelCurrentStateGetId = viewModelCurrentState.getId();
                }


                    // read viewModel.currentState.get().getId() == 4
                    viewModelCurrentStateIdIs4 = (viewModelCurrentStateGetId) == (4);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelCurrentStateIdIs4) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.currentState.get().getId() == 4 ? View.VISIBLE : View.GONE
                    viewModelFrameVisibilityViewVISIBLEViewGONE = ((viewModelCurrentStateIdIs4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.currentState.get().getId() == 4 ? View.GONE : View.VISIBLE
                    viewModelFrameVisibilityViewGONEViewVISIBLE = ((viewModelCurrentStateIdIs4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // buttonStyle is an observable holding a ButtonStyle. Its value is applied to
            // mboundView11 in the write phase.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonStyle
                        viewModelButtonStyle1 = viewModel.getButtonStyle();
                    }
                    updateRegistration(9, viewModelButtonStyle1);


                    if (viewModelButtonStyle1 != null) {
                        // read viewModel.buttonStyle.get()
                        viewModelButtonStyleGet = viewModelButtonStyle1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc02L) != 0) {

            // In this write phase each view write repeats the mask of the block that computed its
            // value. A view is touched only when a value it depends on may have changed; for
            // example, a 0x2 battery change runs just this line.
            this.battery.setLevel(viewModelBatteryLevel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // These writes take values from the 0xc00 block, so they change only on a new view
            // model or a full invalidation. A null model passes null listeners, which clears the
            // click handlers.
            com.britetix.moments.ui.moments.bindings.BatteryLevelViewBindings.bindLevelColor(this.battery, viewModelBatteryLevelColor);
            this.mboundView10.setOnClickListener(viewModelWhyUpdateClickedAndroidViewViewOnClickListener);
            this.mboundView10.setVisibility(viewModelShowWhyUpdateButtonViewVISIBLEViewGONE);
            com.britetix.moments.ui.moments.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, viewModelCloseScreenAndroidViewViewOnClickListener);
            this.toolbar.setTitle(viewModelToolbarText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // header receives an int, while highlightedText, mboundView9 and preText receive
            // StringWrapper values, so TextViewBindings.bindText accepts both kinds.
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.header, viewModelHeaderText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.highlightedText.setVisibility(viewModelShowAudioDisturbanceTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.highlightedText, viewModelHighlightedTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The style is applied under its own mask 0xe00, apart from the click setup under
            // 0xc08. A style change therefore does not reset the listener, and a downloadReady
            // change does not restyle the button.
            com.britetix.moments.ui.moments.bindings.ButtonBindings.bindButtonStyle(this.mboundView11, viewModelButtonStyleGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // sets the listener and makes the button clickable only when the download is ready
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView11, viewModelOnDownloadClickedAndroidViewViewOnClickListener, viewModelDownloadReadyGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // mboundView4 is written by two blocks: its visibility follows currentState (0xd00)
            // and its image follows image (0xc40).
            this.mboundView2.setVisibility(viewModelFrameVisibilityViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelFrameVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView4.setImageResource(viewModelImage);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // mboundView9 shows postText and preText shows pretext, each refreshed only under its
            // own field bit or 0xc00.
            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.mboundView9, viewModelPostTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.britetix.moments.ui.moments.bindings.TextViewBindings.bindText(this.preText, viewModelPretextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This holds the view model that clicks are forwarded to.
         */
        private com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the view gets no click handler. onClick can
            // therefore only run with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // The click and its view are handed to the view model.
            value.whyUpdateClicked(arg0);
        }
    }
    /**
     * This has the same shape as OnClickListenerImpl. It is wired to the toolbar's navigation icon
     * through CenteredTitleToolbarBindings.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value;
        public OnClickListenerImpl1 setValue(com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.closeScreen(arg0);
        }
    }
    /**
     * This has the same shape again. It is set on mboundView11 together with the downloadReady
     * clickable flag.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value;
        public OnClickListenerImpl2 setValue(com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onDownloadClicked(arg0);
        }
    }
}
