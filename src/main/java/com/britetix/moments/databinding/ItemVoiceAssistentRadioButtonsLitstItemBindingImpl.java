/*
 * Keeps a selectable list row in step with a VoiceAssistantRadioButtonListItemViewModel: icon, two
 * titles and a start margin, the radio button's checked state, clickability and transparency, an
 * info button, a settings button and a login button. Eight observables of the view model are
 * watched through slots 0 to 7, each mapped to one dirty bit; 0x100 marks a new view model and
 * 0x200 a full invalidation. executeBindings re-reads and applies only the values whose bits are
 * set. Five click callbacks, one per clickable view, come back to _internalCallbackOnClick with
 * their own source ids and call onClicked on the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantRadioButtonListItemViewModel;

import androidx.databinding.DataBindingComponent;

public class ItemVoiceAssistentRadioButtonsLitstItemBindingImpl extends ItemVoiceAssistentRadioButtonsLitstItemBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; all eight slots are filled from the views' binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The login button at bindings[7] is held only here, not in the base class, so only this class
     * sets its listener and visibility.
     */
    @NonNull
    private final android.widget.Button alexaLoginButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener loginButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener infoButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener rootClickCallback;
    @Nullable
    private final android.view.View.OnClickListener settingsButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener radioButtonClickCallback;

    public ItemVoiceAssistentRadioButtonsLitstItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 the root LinearLayout, 1 to 6 the base class views and 7 the login
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVoiceAssistentRadioButtonsLitstItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 is a separate count: the number of observables watched, local field ids 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared once the view is held in a field, and setRootTag then
        // ties the root to this binding.
        this.imageView.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alexaLoginButton = (android.widget.Button) bindings[7];
        this.alexaLoginButton.setTag(null);
        this.radioButton.setTag(null);
        this.settingsButton.setTag(null);
        this.title.setTag(null);
        this.title1.setTag(null);
        setRootTag(root);
        // listeners
        loginButtonClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 5);
        infoButtonClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        rootClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        settingsButtonClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        radioButtonClickCallback = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x200 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask tested in executeBindings, so one pass refreshes all
                // values; it is also the only bit that sets the root, info, settings and login
                // listeners.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantRadioButtonListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantRadioButtonListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every value mask but not in 0x200, so a new view model re-reads all
            // values, including the unobserved icon, without re-attaching the four fixed
            // listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        // Reports the variable change to callbacks on this binding before the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 selected, 1 buttonText, 2 showInfoIcon, 3
        // text, 4 settings visibility, 5 radioButtonEnabled, 6 showNotActivated, 7 login
        // visibility; handler n sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((com.britetix.moments.ui.util.observables.SmartObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShowInfoIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelText((com.britetix.moments.ui.util.observables.SmartObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelShowAlexaSettings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRadioButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowNotActivated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowAlexaLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0, the whole-value change that set on these observables reports, marks the
        // value dirty and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(com.britetix.moments.ui.util.observables.SmartObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoIcon(androidx.databinding.ObservableBoolean ViewModelShowInfoIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(com.britetix.moments.ui.util.observables.SmartObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAlexaSettings(androidx.databinding.ObservableBoolean ViewModelShowAlexaSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadioButtonEnabled(androidx.databinding.ObservableBoolean ViewModelRadioButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNotActivated(androidx.databinding.ObservableBoolean ViewModelShowNotActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAlexaLogin(androidx.databinding.ObservableBoolean ViewModelShowAlexaLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; changes that come in while the views are updated
            // set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        float viewModelShowInfoIconViewAlphaFloat = 0;
        boolean viewModelShowNotActivatedGet = false;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int imageViewVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelRadioButtonEnabled = null;
        java.lang.String viewModelButtonTextGet = null;
        VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        androidx.databinding.ObservableBoolean viewModelShowAlexaLogin = null;
        float viewModelShowNotActivatedTitleMarginLeftDimen = 0;
        com.britetix.moments.ui.util.observables.SmartObservableField viewModelText = null;
        boolean viewModelShowNotActivatedTitle1VisibilityVisibleGone = false;
        androidx.databinding.ObservableBoolean viewModelShowAlexaSettings = null;
        androidx.databinding.ObservableBoolean viewModelShowInfoIcon = null;
        androidx.databinding.ObservableBoolean viewModelShowNotActivated = null;
        com.britetix.moments.ui.util.observables.SmartObservableField viewModelButtonText = null;
        android.graphics.drawable.Drawable viewModelIcon1 = null;
        boolean viewModelShowAlexaLoginGet = false;
        java.lang.String viewModelTextGet = null;
        boolean viewModelSelectedGet = false;
        boolean viewModelShowInfoIconGet = false;
        boolean viewModelShowAlexaSettingsGet = false;
        boolean viewModelRadioButtonEnabledGet = false;

        // 0x3ff covers bits 0 to 9, every input; each block below tests one observable's bit
        // together with 0x100 and 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, a lone text change sets 0x8, and 0x8 & 0x301 is 0, so selected is not
            // re-read and the checked state is left alone.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel != null ? viewModel.getSelected() : null
                    viewModelSelected = (((viewModel) != null) ? viewModel.getSelected() : null);

                    // Points slot 0 at the current view model's observable, or clears it when
                    // there is none, so a replaced view model stops triggering rebinds.
                    updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel != null ? viewModel.getButtonText() : null
                    viewModelButtonText = (((viewModel) != null) ? viewModel.getButtonText() : null);

                    updateRegistration(1, viewModelButtonText);


                // A null field, or no view model, leaves the label null.
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = (java.lang.String) viewModelButtonText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel != null ? viewModel.getShowInfoIcon() : null
                    viewModelShowInfoIcon = (((viewModel) != null) ? viewModel.getShowInfoIcon() : null);

                    updateRegistration(2, viewModelShowInfoIcon);


                if (viewModelShowInfoIcon != null) {
                    // read viewModel.showInfoIcon.get()
                    viewModelShowInfoIconGet = viewModelShowInfoIcon.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowInfoIconGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showInfoIcon.get() ? 0.0f : 1.0f
                    viewModelShowInfoIconViewAlphaFloat = viewModelShowInfoIconGet ? 0.0f : 1.0f;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel != null ? viewModel.getText() : null
                    viewModelText = (((viewModel) != null) ? viewModel.getText() : null);

                    updateRegistration(3, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = (java.lang.String) viewModelText.get();
                }
            }
            // Bit 0x10's flag drives only the settings button's visibility.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel != null ? viewModel.getShowAlexaSettings() : null
                    viewModelShowAlexaSettings = (((viewModel) != null) ? viewModel.getShowAlexaSettings() : null);

                    updateRegistration(4, viewModelShowAlexaSettings);


                if (viewModelShowAlexaSettings != null) {
                    // read viewModel.showAlexaSettings.get()
                    viewModelShowAlexaSettingsGet = viewModelShowAlexaSettings.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel != null ? viewModel.getRadioButtonEnabled() : null
                    viewModelRadioButtonEnabled = (((viewModel) != null) ? viewModel.getRadioButtonEnabled() : null);

                    updateRegistration(5, viewModelRadioButtonEnabled);


                if (viewModelRadioButtonEnabled != null) {
                    // read viewModel.radioButtonEnabled.get()
                    viewModelRadioButtonEnabledGet = viewModelRadioButtonEnabled.get();
                }
            }
            // Bits 0x40, 0x100 and 0x200 drive both title's start margin and title1's visibility.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel != null ? viewModel.getShowNotActivated() : null
                    viewModelShowNotActivated = (((viewModel) != null) ? viewModel.getShowNotActivated() : null);

                    updateRegistration(6, viewModelShowNotActivated);


                if (viewModelShowNotActivated != null) {
                    // read viewModel.showNotActivated.get()
                    viewModelShowNotActivatedGet = viewModelShowNotActivated.get();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShowNotActivatedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showNotActivated.get() ? @dimen/padding_null : @dimen/padding_default
                    viewModelShowNotActivatedTitleMarginLeftDimen = this.title.getResources().getDimension(viewModelShowNotActivatedGet ? R.dimen.padding_null : R.dimen.padding_default);
                    // read !viewModel.showNotActivated.get()
                    viewModelShowNotActivatedTitle1VisibilityVisibleGone = !viewModelShowNotActivatedGet;
            }
            // The icon is read as a plain property with no registration, so it refreshes only on
            // 0x100 or 0x200; changing it on the same view model does not rebind.
            if ((dirtyFlags & 0x300L) != 0) {
                    // read viewModel != null ? viewModel.getIcon() : null
                    viewModelIcon1 = (((viewModel) != null) ? viewModel.getIcon() : null);

                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelIcon1 == null) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                if (viewModelIcon1 != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModelIcon1;
                }

                    // read viewModel.icon == null ? View.GONE : View.VISIBLE
                    imageViewVisibility = ((viewModelIcon1) == (null)) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Bit 0x80's flag drives only the login button's visibility.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel != null ? viewModel.getShowAlexaLogin() : null
                    viewModelShowAlexaLogin = (((viewModel) != null) ? viewModel.getShowAlexaLogin() : null);

                    updateRegistration(7, viewModelShowAlexaLogin);


                if (viewModelShowAlexaLogin != null) {
                    // read viewModel.showAlexaLogin.get()
                    viewModelShowAlexaLoginGet = viewModelShowAlexaLogin.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Applied on 0x100 or 0x200 only, since the icon has no observable of its own.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // These four listeners are set only on full invalidation; the radio button's listener
            // is set further down together with its clickability.
            this.infoButton.setOnClickListener(infoButtonClickCallback);
            this.rootLayout.setOnClickListener(rootClickCallback);
            this.alexaLoginButton.setOnClickListener(loginButtonClickCallback);
            this.settingsButton.setOnClickListener(settingsButtonClickCallback);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.infoButton, viewModelShowInfoIconGet);
            // View.setAlpha needs API level 11, so the alpha is skipped on older builds.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.radioButton.setAlpha(viewModelShowInfoIconViewAlphaFloat);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The login button is a Button, which extends TextView, so the TextView visibility
            // helper applies to it.
            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.alexaLoginButton, viewModelShowAlexaLoginGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null view model or selected field passes false.
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindChecked(this.radioButton, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // ViewBindingAdapter.setOnClick sets radioButtonClickCallback and then setClickable,
            // so the radio button is clickable only while radioButtonEnabled is true; with no view
            // model it is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.radioButton, radioButtonClickCallback, viewModelRadioButtonEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // settingsButton takes buttonText as its label and, below, its visibility from bit
            // 0x10's flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.settingsButton, viewModelShowAlexaSettingsGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Applies the margin computed above as title's start margin, and title1's visibility
            // from the negated flag.
            unnamed.CardBindings.setStartMargin(this.title, viewModelShowNotActivatedTitleMarginLeftDimen);
            com.britetix.moments.ui.bindings.ViewBindings.setVisibilityGone(this.title1, viewModelShowNotActivatedTitle1VisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // With no view model the title gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call use the
        // same object even if it is replaced meanwhile.
        switch(sourceId) {
            case 1: {

                VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Root, radio button and info button clicks call onClicked(false); the
                    // settings and login buttons, ids 4 and 5, call onClicked(true).
                    viewModel.onClicked(false);
                }
                break;
            }
            case 2: {

                VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClicked(false);
                }
                break;
            }
            case 3: {

                VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClicked(false);
                }
                break;
            }
            case 4: {

                VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClicked(true);
                }
                break;
            }
            case 5: {

                VoiceAssistantRadioButtonListItemViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClicked(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.showInfoIcon
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): viewModel.showAlexaSettings
        flag 5 (0x20L): viewModel.radioButtonEnabled
        flag 6 (0x40L): viewModel.showNotActivated
        flag 7 (0x80L): viewModel.showAlexaLogin
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.showNotActivated.get() is false
        flag 11 (0x800L): viewModel.showNotActivated.get() is true
        flag 12 (0x1000L): viewModel.showInfoIcon.get() is false
        flag 13 (0x2000L): viewModel.showInfoIcon.get() is true
        flag 14 (0x4000L): viewModel.icon != null
        flag 15 (0x8000L): viewModel.icon == null
    flag mapping end*/
    //end
}
