/*
 * Binds the sound-mode carousel screen to a SoundModeCarouselViewModel: the headset image, three
 * radio buttons that reflect the selected CarouselSettings, the toolbar back icon, and clicks that
 * go back to the model. Field changes and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings refreshes only the views whose mask overlaps that snapshot. Clicks on
 * the toolbar, radio buttons and done button each pass through a numbered callback into
 * _internalCallbackOnClick, which calls the model if one is set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewSoundModeCarouselBindingImpl extends ViewSoundModeCarouselBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The description and the radio group have no binding expressions, so they are found by id
        // and placed at slots 7 and 8.
        sViewsWithIds.put(com.britetix.moments.R.id.description, 7);
        sViewsWithIds.put(com.britetix.moments.R.id.callEqualizerRadioGroup, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * The radio buttons at slots 3 to 5 have no public field; they are kept here so their checked
     * state and listeners can be set.
     */
    private final RadioButton mboundView3;
    private final RadioButton mboundView4;
    private final RadioButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback114;
    /**
     * Each callback carries the source id used in _internalCallbackOnClick: 1 toolbar back, 2 to 4
     * the radio buttons at slots 3 to 5, and 5 the done button.
     */
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback111;

    public ViewSoundModeCarouselBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Nine slots: 0 root, 1 toolbar, 2 image, 3 to 5 radio buttons, 6 done button, 7
        // description, 8 radio group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSoundModeCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 selected state, 1 headset image URL, 2 back-button flag.
        super(bindingComponent, root, 3
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.doneButton.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        mCallback112 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback115 = new com.britetix.moments.generated.callback.OnClickListener(this, 5);
        mCallback113 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // The callbacks must exist before this first bind, because the full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so it refreshes everything. It is
            // also the only bit that attaches click listeners and fonts.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 sets the model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new model. It is included in each field mask, so all three observables
            // are fetched and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The model is read at click time, so clicks follow whichever model is current. With no
        // model, the click is ignored.
        switch(sourceId) {
            case 1: {
                com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Toolbar back icon.
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Radio button at slot 3.
                    viewModel.onStateChanged(com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.HEARTHROUGH_OFF);
                }
                break;
            }
            case 3: {
                com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Radio button at slot 4.
                    viewModel.onStateChanged(com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.ANC_HEARTHROUGH);
                }
                break;
            }
            case 4: {
                com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Radio button at slot 5.
                    viewModel.onStateChanged(com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.ANC_HEARTHROUGH_OFF);
                }
                break;
            }
            case 5: {
                com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Done button; it closes the screen just like the back icon.
                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration; each handler sets its bit only for
        // fieldId 0 and returns false otherwise.
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelSelectedState((androidx.databinding.ObservableField<com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings>) object, fieldId);

                case 1 :
                    return onChangeViewModelHeadsetImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);

                case 2 :
                    return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 re-derives which radio button is checked.
     */
    private boolean onChangeViewModelSelectedState(androidx.databinding.ObservableField<com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings> ViewModelSelectedState, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
          return false;
            }
    /**
     * Bit 0x2 reloads the headset image.
     */
    private boolean onChangeViewModelHeadsetImage(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadsetImage, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
          return false;
            }
    /**
     * Bit 0x4 updates the back icon's visibility.
     */
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
                if (fieldId == 0){
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
          return false;
            }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so changes arriving during this
        // pass trigger a fresh rebind.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableField<com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings> viewModelSelectedState = null;
        com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings viewModelSelectedStateGet = null;
        boolean viewModelSelectedStateANCHEARTHROUGHOFF = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadsetImage = null;
        java.lang.String viewModelHeadsetImageGet = null;
        boolean viewModelSelectedStateHEARTHROUGHOFF = false;
        com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel viewModel = mViewModel;
        boolean viewModelSelectedStateANCHEARTHROUGH = false;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;

        // Bits: 0x1 selected state, 0x2 image, 0x4 back flag, 0x8 new model, 0x10 full pass. Each
        // sub-mask includes 0x18, so a new model or a full pass refreshes every view.
        if ((localDirtyFlags & 0x1fL) != 0L) {
            if ((localDirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectedState = viewModel.getSelectedState();
                }
                updateRegistration(0, viewModelSelectedState);

                if (viewModelSelectedState != null) {
                    viewModelSelectedStateGet = viewModelSelectedState.get();
                }
                // At most one of these three flags is true; a null model or null state leaves all
                // of them false, so no button is checked. Example: ANC_HEARTHROUGH sets only the
                // third flag, which checks the radio button at slot 4.
                viewModelSelectedStateANCHEARTHROUGHOFF = viewModelSelectedStateGet == com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.ANC_HEARTHROUGH_OFF;
                viewModelSelectedStateHEARTHROUGHOFF = viewModelSelectedStateGet == com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.HEARTHROUGH_OFF;
                viewModelSelectedStateANCHEARTHROUGH = viewModelSelectedStateGet == com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel.CarouselSettings.ANC_HEARTHROUGH;
            }
            if ((localDirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    viewModelHeadsetImage = viewModel.getHeadsetImage();
                }
                // Registering slot 1 means later URL changes come back as bit 0x2.
                updateRegistration(1, viewModelHeadsetImage);

                if (viewModelHeadsetImage != null) {
                    viewModelHeadsetImageGet = viewModelHeadsetImage.get();
                }
            }
            if ((localDirtyFlags & 0x1cL) != 0L) {
                if (viewModel != null) {
                    viewModelShowBackButton = viewModel.getShowBackButton();
                }
                updateRegistration(2, viewModelShowBackButton);
                if (viewModelShowBackButton != null) {
                    viewModelShowBackButtonGet = viewModelShowBackButton.get();
                }
            }
        }
        // Done only on a full pass, because the listeners and font setting do not depend on the
        // model and the callbacks read mViewModel when clicked.
        if ((localDirtyFlags & 0x10L) != 0) {
            this.doneButton.setOnClickListener(mCallback115);
            this.mboundView3.setOnClickListener(mCallback112);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView3, true);
            this.mboundView4.setOnClickListener(mCallback113);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView4, true);
            this.mboundView5.setOnClickListener(mCallback114);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView5, true);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback111);
        }
        if ((localDirtyFlags & 0x1aL) != 0) {
            // A null model or null URL passes null to the image loader.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.image, viewModelHeadsetImageGet);
        }
        if ((localDirtyFlags & 0x19L) != 0) {
            // Each button is set separately from the model's state rather than through the
            // RadioGroup, so after this pass the checked button matches the model's selection.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSelectedStateHEARTHROUGHOFF);
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSelectedStateANCHEARTHROUGH);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelSelectedStateANCHEARTHROUGHOFF);
        }
        if ((localDirtyFlags & 0x1cL) != 0) {
            // Passes the up-arrow drawable along with the flag, which is false when no model is
            // set.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, viewModelShowBackButtonGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
