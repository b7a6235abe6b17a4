/*
 * Binds a CheckboxSettingViewModel to a row made of a checkbox, a title, an explanation text, an
 * info icon and an info text. Five observables from the view model are registered in slots 0 to 4.
 * A change to any of them, a new view model or a full invalidation sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings then recomputes only the views whose inputs changed.
 * While the info button shows, the checkbox is half transparent and disabled, and the title and
 * explanation are also dimmed if a wearing detection description exists. Clicks on the icon and on
 * the info text go to infoButtonClicked, while a click on the row goes to the view model's
 * onClick.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.discoverpage.StringWrapper;
import com.britetix.moments.ui.settings.CheckboxSettingViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits are 0x1 for checked, 0x2 for the explanation visibility flag, 0x4 for the explanation
 * text, 0x8 for the info button flag, 0x10 for the wearing detection description, 0x20 for a new
 * view model and 0x40 for a full invalidation; bits from 0x80 up record which branch each computed
 * value took.
 */
public class ViewCheckboxSettingBindingImpl extends ViewCheckboxSettingBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * These two fixed listeners carry source ids 2 and 1 so that _internalCallbackOnClick can tell
     * the info text from the icon; they read mViewModel at click time, so they need no rebinding
     * when the view model changes.
     */
    private final View.OnClickListener mCallback213;
    private final View.OnClickListener mCallback212;
    /**
     * This field is cached so that each pass reuses one listener object and only swaps its target
     * view model.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ViewCheckboxSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCheckboxSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the cases in onFieldChange;
        // mapBindings above resolves six views, with index 0 being the root ConstraintLayout.
        super(bindingComponent, root, 5
            , (AppCompatCheckBox) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.explanationText.setTag(null);
        this.infoImage.setTag(null);
        this.infoTextOnEarOff.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new OnClickListener(this, 2);
        mCallback212 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (4 == variableId) {
            setViewModel((CheckboxSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CheckboxSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowExplanationText((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelExplanationText((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShowInfoButton((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWearingDetectionDisabledDescriptionText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExplanationText(ObservableBoolean ViewModelShowExplanationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExplanationText(androidx.databinding.ObservableField ViewModelExplanationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoButton(ObservableBoolean ViewModelShowInfoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWearingDetectionDisabledDescriptionText(androidx.databinding.ObservableField ViewModelWearingDetectionDisabledDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock; a change that arrives while the views
        // update sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        int viewModelDescription = 0;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelWearingDetectionDisabledDescriptionTextHasContent = false;
        ObservableBoolean viewModelShowInfoButton = null;
        StringWrapper viewModelWearingDetectionDisabledDescriptionTextGet = null;
        StringWrapper viewModelExplanationTextGet = null;
        float checkboxAlpha = 0f;
        float textAlpha = 0f;
        boolean viewModelShowInfoButtonGet = false;
        boolean checkboxEnabled = false;
        int infoButtonVisibility = 0;
        int explanationTextVisibility = 0;
        CheckboxSettingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Each input is read, and its slot re-registered, only when its own bit, the view
            // model bit or the invalidation bit is set; updateRegistration with null drops the
            // listener for that slot.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableBoolean viewModelChecked1 = null;
                    if (viewModel != null) {
                        viewModelChecked1 = viewModel.getChecked();
                    }
                    updateRegistration(0, viewModelChecked1);

                    if (viewModelChecked1 != null) {
                        viewModelChecked = viewModelChecked1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        ObservableBoolean viewModelShowExplanationText = null;
                        if (viewModel != null) {
                            viewModelShowExplanationText = viewModel.getShowExplanationText();
                        }
                        updateRegistration(1, viewModelShowExplanationText);

                        boolean viewModelShowExplanationTextGet = false;
                        if (viewModelShowExplanationText != null) {
                            viewModelShowExplanationTextGet = viewModelShowExplanationText.get();
                        }
                    if(viewModelShowExplanationTextGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    explanationTextVisibility = (viewModelShowExplanationTextGet) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                        androidx.databinding.ObservableField explanationText = null;
                        if (viewModel != null) {
                            explanationText = viewModel.getExplanationText();
                        }
                        updateRegistration(2, explanationText);

                        if (explanationText != null) {
                            viewModelExplanationTextGet = (StringWrapper) explanationText.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            viewModelShowInfoButton = viewModel.getShowInfoButton();
                        }
                        updateRegistration(3, viewModelShowInfoButton);

                        if (viewModelShowInfoButton != null) {
                            viewModelShowInfoButtonGet = viewModelShowInfoButton.get();
                        }
                    if(viewModelShowInfoButtonGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    // while the info button shows, the checkbox is dimmed and disabled
                    checkboxEnabled = !viewModelShowInfoButtonGet;
                    infoButtonVisibility = (viewModelShowInfoButtonGet) ? (View.VISIBLE) : (View.GONE);
                    // For example, a shown info button gives alpha 0.5, a disabled checkbox and a
                    // VISIBLE icon and text; a hidden one gives alpha 1.0, an enabled checkbox and
                    // GONE for both.
                    checkboxAlpha = (viewModelShowInfoButtonGet) ? (0.5f) : (1.0f);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // One OnClickListenerImpl is created lazily and retargeted on each
                            // pass; when the view model is null this block is skipped, the local
                            // listener stays null, and the row's click listener is cleared below.
                            OnClickListenerImpl onClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                            if (onClickListener == null) {
                                onClickListener = new OnClickListenerImpl();
                                this.mViewModelOnClickAndroidViewViewOnClickListener = onClickListener;
                            }
                            viewModelOnClickAndroidViewViewOnClickListener = onClickListener.setValue(viewModel);
                            // getDescription is passed to TextView.setText(int), so it is used as
                            // a string resource id.
                            viewModelDescription = viewModel.getDescription();
                        }
            }
            if ((dirtyFlags & 0x78L) != 0) {
                        androidx.databinding.ObservableField viewModelWearingDetectionDisabledDescriptionText = null;
                        if (viewModel != null) {
                            viewModelWearingDetectionDisabledDescriptionText = viewModel.getWearingDetectionDisabledDescriptionText();
                        }
                        updateRegistration(4, viewModelWearingDetectionDisabledDescriptionText);

                        if (viewModelWearingDetectionDisabledDescriptionText != null) {
                            viewModelWearingDetectionDisabledDescriptionTextGet = (StringWrapper) viewModelWearingDetectionDisabledDescriptionText.get();
                        }

                    // Only a null wrapper counts as no content; the result decides whether the
                    // info button flag must be read for the dimming step.
                    viewModelWearingDetectionDisabledDescriptionTextHasContent = (viewModelWearingDetectionDisabledDescriptionTextGet) != (null);
                    if(viewModelWearingDetectionDisabledDescriptionTextHasContent) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                    // This runs whenever a description exists, even if only the description
                    // changed and the info button block above was skipped, so the dimming uses the
                    // current info button value; with a null view model it falls back to the local
                    // read above, which is then null.
                    ObservableBoolean viewModelShowInfoButton1 = (viewModel != null) ? viewModel.getShowInfoButton() : viewModelShowInfoButton;
                    updateRegistration(3, viewModelShowInfoButton1);

                    if (viewModelShowInfoButton1 != null) {
                        viewModelShowInfoButtonGet = viewModelShowInfoButton1.get();
                    }
            // The branch bits are set again only when the info button inputs are dirty.
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelShowInfoButtonGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        if ((dirtyFlags & 0x78L) != 0) {
                // texts are dimmed when a wearing detection description exists and the info button shows
                boolean dimTexts = viewModelWearingDetectionDisabledDescriptionTextHasContent && viewModelShowInfoButtonGet;
                if(dimTexts) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // For example, a present description with the info button shown gives 0.5, and if
                // either is missing the alpha is 1.0; with no description, the info button flag is
                // not read for this step.
                textAlpha = (dimTexts) ? (0.5f) : (1.0f);
        }

        if ((dirtyFlags & 0x68L) != 0) {
            // View.setAlpha exists only from API 11, hence the check; the enabled state and the
            // visibilities are applied on every version.
            if (getBuildSdkInt() >= 11) {
                this.checkbox.setAlpha(checkboxAlpha);
            }
            this.checkbox.setEnabled(checkboxEnabled);
            this.infoImage.setVisibility(infoButtonVisibility);
            this.infoTextOnEarOff.setVisibility(infoButtonVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, which avoids firing the checkbox's change listeners again for an unchanged
            // value.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelChecked);
        }
        if ((dirtyFlags & 0x78L) != 0 && getBuildSdkInt() >= 11) {
            this.explanationText.setAlpha(textAlpha);
            this.textTitle.setAlpha(textAlpha);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.explanationText.setVisibility(explanationTextVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindings.bindText(this.explanationText, viewModelExplanationTextGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // These listeners are attached only on full invalidation: mCallback212, with source 1,
            // goes on the icon, and mCallback213, with source 2, goes on the info text.
            this.infoImage.setOnClickListener(mCallback212);
            this.infoTextOnEarOff.setOnClickListener(mCallback213);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The mask is 0x70 rather than 0x78 because the text itself does not depend on the
            // info button flag.
            TextViewBindings.bindText(this.infoTextOnEarOff, viewModelWearingDetectionDisabledDescriptionTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.textTitle.setText(viewModelDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CheckboxSettingViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.infoButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.infoButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards a row click to the stored view model's onClick; the binding hands this listener out
     * only after setValue has received a non-null view model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CheckboxSettingViewModel value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }

        /**
         * Returns this, so the result can go straight into setOnClickListener, or null for a null
         * value so that the row gets no listener.
         */
        public OnClickListenerImpl setValue(CheckboxSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
