/*
 * Connects the product registration layout to a ProductRegistrationViewModel in both directions.
 * Each observable the view model exposes is watched through one of ten numbered slots, and a
 * change sets one bit in mDirtyFlags and asks for a rebind. executeBindings then reads only the
 * values whose bits are set and writes them into the views. In the other direction, text watchers
 * and a checked listener copy user input back into the view model's fields. Three click callbacks
 * and an editor-action listener pass events to view model methods, looking the view model up when
 * the event fires. Setting a new view model, or calling invalidateAll, marks every binding dirty.
 */
package com.britetix.moments.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.AutoCompleteTextViewBindings;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ProgressBarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.productregistration.CountryDropDownAdapter;
import com.britetix.moments.ui.productregistration.FormState;
import com.britetix.moments.ui.productregistration.ProductRegistrationViewModel;
import com.britetix.moments.ui.util.observables.SmartObservableField;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Implementing OnClickListener.Listener lets the three click callbacks built in the constructor
 * arrive in _internalCallbackOnClick, told apart by their source id.
 */
public class ViewProductRegistrationBindingImpl extends ViewProductRegistrationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids below to their indices in the bindings array (12 to 16). The other views
     * are found by the tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of these three listeners is built once, with source id 1, 2 or 3. They are attached
     * only in the full pass, so a new view model needs no new listeners.
     */
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback123;
    /**
     * Created lazily and reused on every rebind; only the view model it forwards to is replaced.
     */
    private OnEditorActionListenerImpl mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse binding handlers: write the view's current value back to the view model
    private InverseBindingListener consentandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The box state is read when the change fires. If the view model or its givenConsent
            // field is null, the new state is dropped.
            boolean callbackArg_0 = consent.isChecked();
            ProductRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelGivenConsent = viewModel.getGivenConsent();
                if (viewModelGivenConsent != null) {
                    viewModelGivenConsent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the country text. Writing the field marks slot 8 dirty, so the value comes
     * back to contryInput on the next pass.
     */
    private InverseBindingListener contryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contryInput);
            ProductRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SmartObservableField<String> viewModelCountry = viewModel.getCountry();
                if (viewModelCountry != null) {
                    viewModelCountry.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the email text into the view model's email field, which is watched in slot 1.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            ProductRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SmartObservableField<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the first name text into firstName, which is watched in slot 7.
     */
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            ProductRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SmartObservableField<String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the last name text into lastName, which is watched in slot 4.
     */
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            ProductRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SmartObservableField<String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * bindings[2] is not passed to the super constructor, so this class keeps it itself. It is
     * driven by the form state in executeBindings.
     */
    private final ProgressBar mboundView2;
    /**
     * Bits 0x1 to 0x200 mark observable slots 0 to 9. 0x400 marks a new view model and 0x800 a
     * full rebind. 0x1000 and 0x2000 are set only inside executeBindings and choose which
     * explanation string to format. The starting value of -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Adapts viewModel::onEditorAction to a TextView.OnEditorActionListener. The return value
     * tells the TextView whether the action was consumed.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private ProductRegistrationViewModel value;
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            return value.onEditorAction(arg0, arg1, arg2);
        }

        /**
         * Returns null when the view model is null, so contryInput is left with no listener rather
         * than one that would dereference a null value.
         */
        public OnEditorActionListenerImpl setValue(ProductRegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.nestedScrollView2, 13);
        sViewsWithIds.put(R.id.firstName, 14);
        sViewsWithIds.put(R.id.lastName, 15);
        sViewsWithIds.put(R.id.country, 16);
    }

    public ViewProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array, indices 0 to 16, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.consent.setTag(null);
        this.contryInput.setTag(null);
        this.email.setTag(null);
        this.emailInput.setTag(null);
        this.explanation.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.productRegistrationConstratinLayout.setTag(null);
        this.registerButton.setTag(null);
        this.toolbar.setTag(null);
        this.warranty.setTag(null);
        setRootTag(root);
        mCallback121 = new OnClickListener(this, 1);
        mCallback122 = new OnClickListener(this, 2);
        mCallback123 = new OnClickListener(this, 3);
        // Queues the first binding pass, so the views show the view model once one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough, because 0x800 is part of every mask
                // tested in executeBindings, so one bit forces every binding to run.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including one set between passes by setViewModel or an
            // observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 4 is the only variable this binding accepts. Any other id returns false, so the
            // caller can see the value was not used.
            if (4 == variableId) {
                setViewModel((ProductRegistrationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask that reads from the view model, so a new model re-reads all
            // its fields and moves every slot's registration onto its observables.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding, under the same id 4 that setVariable accepts, that
        // the view model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        // Returning true reports that a bit was marked, so the base class asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormState((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((SmartObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelError((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelShow2YearWarrantyText((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLastName((SmartObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSpannableWarrantyString((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelHeadsetName((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelFirstName((SmartObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCountry((SmartObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelGivenConsent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormState(ObservableField ViewModelFormState, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set and ObservableBoolean.set
        // report. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(SmartObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableField ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShow2YearWarrantyText(ObservableBoolean ViewModelShow2YearWarrantyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(SmartObservableField<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpannableWarrantyString(ObservableField ViewModelSpannableWarrantyString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetName(ObservableField ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is tested only through the 0xc48 mask. A headset name change therefore
                    // reaches the explanation text through the warranty block in executeBindings,
                    // not directly.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(SmartObservableField<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(SmartObservableField<String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGivenConsent(ObservableBoolean ViewModelGivenConsent, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model, even if setViewModel runs at the
        // same time.
        ProductRegistrationViewModel viewModel = mViewModel;
        FormState viewModelFormStateGet = null;
        View.OnFocusChangeListener viewModelOnCountryTextFocusChangeListener = null;
        String viewModelEmailGet = null;
        String viewModelErrorGet = null;
        int viewModelShow2YearWarrantyTextViewGONEViewVISIBLE = 0;
        String viewModelLastNameGet = null;
        SpannableString viewModelSpannableWarrantyStringGet = null;
        String viewModelFirstNameGet = null;
        String viewModelCountryGet = null;
        boolean viewModelGivenConsentGet = false;
        OnEditorActionListenerImpl viewModelOnEditorActionListener = null;
        CountryDropDownAdapter viewModelCountryDropDownAdapter = null;
        boolean viewModelShow2YearWarrantyTextGet = false;
        String viewModelExplanationString2Year = null;
        String viewModelExplanationString = null;
        String viewModelExplanationText = null;

        // Every bit that can be set outside this method is at or below 0x800, so this block runs
        // on any pass that has work. It only gathers values; the views are written further down.
        if ((dirtyFlags & 0xfffL) != 0) {
                // 0xc01 is the formState bit plus the view model and full-rebind bits.
                if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<?> viewModelFormState = null;
                        if (viewModel != null) {
                            // read viewModel.getFormState()
                            viewModelFormState = viewModel.getFormState();
                        }
                    // Moves slot 0's listener to the current observable, so a replaced
                    // ObservableField instance is followed. With a null view model the slot stops
                    // listening.
                    updateRegistration(0, viewModelFormState);
                    if (viewModelFormState != null) {
                        // read viewModel.formState.get()
                        viewModelFormStateGet = (FormState) viewModelFormState.get();
                    }
                }
                // These three values are not observable, so they are re-read only for a new view
                // model or a full pass.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    // read viewModel.getOnCountryTextFocusChangeListener()
                    viewModelOnCountryTextFocusChangeListener = viewModel.getOnCountryTextFocusChangeListener();
                    // read viewModel.getCountryDropDownAdapter()
                    viewModelCountryDropDownAdapter = viewModel.getCountryDropDownAdapter();
                    // read viewModel::onEditorAction
                    viewModelOnEditorActionListener = (((mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mViewModelOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(viewModel));
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<?> viewModelEmail = null;
                        if (viewModel != null) {
                            // read viewModel.getEmail()
                            viewModelEmail = viewModel.getEmail();
                        }
                    updateRegistration(1, viewModelEmail);
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = (String) viewModelEmail.get();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<?> viewModelError = null;
                        if (viewModel != null) {
                            // read viewModel.getError()
                            viewModelError = viewModel.getError();
                        }
                    updateRegistration(2, viewModelError);
                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = (String) viewModelError.get();
                    }
                }
                if ((dirtyFlags & 0xc48L) != 0) {
                    ObservableBoolean viewModelShow2YearWarrantyText = null;
                        if (viewModel != null) {
                            // read viewModel.getShow2YearWarrantyText()
                            viewModelShow2YearWarrantyText = viewModel.getShow2YearWarrantyText();
                        }
                    updateRegistration(3, viewModelShow2YearWarrantyText);
                    if (viewModelShow2YearWarrantyText != null) {
                        // read viewModel.show2YearWarrantyText.get()
                        viewModelShow2YearWarrantyTextGet = viewModelShow2YearWarrantyText.get();
                    }
                    // choose which explanation string has to be resolved
                    if(viewModelShow2YearWarrantyTextGet) {
                            // Marks the two-year string for formatting below; 0x1000 marks the
                            // standard one.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelShow2YearWarrantyTextGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // the warranty link is hidden while the two-year warranty text is shown
                    viewModelShow2YearWarrantyTextViewGONEViewVISIBLE = (((dirtyFlags & 0xc08L) != 0 && viewModelShow2YearWarrantyTextGet) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<?> viewModelLastName = null;
                        if (viewModel != null) {
                            // read viewModel.getLastName()
                            viewModelLastName = viewModel.getLastName();
                        }
                    updateRegistration(4, viewModelLastName);
                    if (viewModelLastName != null) {
                        // read viewModel.lastName.get()
                        viewModelLastNameGet = (String) viewModelLastName.get();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<?> viewModelSpannableWarrantyString = null;
                        if (viewModel != null) {
                            // read viewModel.getSpannableWarrantyString()
                            viewModelSpannableWarrantyString = viewModel.getSpannableWarrantyString();
                        }
                    updateRegistration(5, viewModelSpannableWarrantyString);
                    if (viewModelSpannableWarrantyString != null) {
                        // read viewModel.spannableWarrantyString.get()
                        viewModelSpannableWarrantyStringGet = (SpannableString) viewModelSpannableWarrantyString.get();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<?> viewModelFirstName = null;
                        if (viewModel != null) {
                            // read viewModel.getFirstName()
                            viewModelFirstName = viewModel.getFirstName();
                        }
                    updateRegistration(7, viewModelFirstName);
                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.get()
                        viewModelFirstNameGet = (String) viewModelFirstName.get();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableField<?> viewModelCountry = null;
                        if (viewModel != null) {
                            // read viewModel.getCountry()
                            viewModelCountry = viewModel.getCountry();
                        }
                    updateRegistration(8, viewModelCountry);
                    if (viewModelCountry != null) {
                        // read viewModel.country.get()
                        viewModelCountryGet = (String) viewModelCountry.get();
                    }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableBoolean viewModelGivenConsent = null;
                        if (viewModel != null) {
                            // read viewModel.getGivenConsent()
                            viewModelGivenConsent = viewModel.getGivenConsent();
                        }
                    updateRegistration(9, viewModelGivenConsent);
                    if (viewModelGivenConsent != null) {
                        // read viewModel.givenConsent.get()
                        viewModelGivenConsentGet = viewModelGivenConsent.get();
                    }
                }
        }
        // Runs only when the warranty block above added 0x1000 or 0x2000. Slot 6 is therefore
        // registered and read only here.
        if ((dirtyFlags & 0x3000L) != 0) {
            ObservableField<?> viewModelHeadsetName = null;
            String viewModelHeadsetNameGet = null;
                if (viewModel != null) {
                    // read viewModel.getHeadsetName()
                    viewModelHeadsetName = viewModel.getHeadsetName();
                }
            updateRegistration(6, viewModelHeadsetName);
            if (viewModelHeadsetName != null) {
                // read viewModel.headsetName.get()
                viewModelHeadsetNameGet = (String) viewModelHeadsetName.get();
            }
            // Only the string selected above is formatted, with the headset name as its argument.
            // With no view model that argument is null.
            if ((dirtyFlags & 0x2000L) != 0) {
                viewModelExplanationString2Year = explanation.getResources().getString(R.string.device_registration_explanation_2year, viewModelHeadsetNameGet);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                viewModelExplanationString = explanation.getResources().getString(R.string.device_registration_explanation, viewModelHeadsetNameGet);
            }
        }
        if ((dirtyFlags & 0xc48L) != 0) {
            // With no view model the flag stays false, so the standard string is chosen.
            viewModelExplanationText = viewModelShow2YearWarrantyTextGet ? viewModelExplanationString2Year : viewModelExplanationString;
        }

        if ((dirtyFlags & 0xe00L) != 0) {
            // The box is set only for a consent change, a new view model or a full pass. Its
            // checked listener then writes the same value back into givenConsent.
            CompoundButtonBindingAdapter.setChecked(this.consent, viewModelGivenConsentGet);
        }
        // Listeners, watchers and the threshold are installed only on a full pass. The click
        // callbacks look up mViewModel when clicked, so they keep working after the view model is
        // replaced.
        if ((dirtyFlags & 0x800L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.consent, null, consentandroidCheckedAttrChanged);
            // A threshold of 1 opens the country drop-down after one typed character.
            this.contryInput.setThreshold(1);
            // Only the after-text-changed slot is filled, and it calls the inverse listener that
            // writes the text to the view model.
            TextViewBindingAdapter.setTextWatcher(this.contryInput, null, null, null, contryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputandroidTextAttrChanged);
            this.registerButton.setOnClickListener(mCallback123);
            // The toolbar's navigation icon goes through CenteredTitleToolbarBindings with
            // callback id 1, which closes the screen.
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback121);
            this.warranty.setOnClickListener(mCallback122);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.contryInput, viewModelCountryGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // With a null view model all three values are null, so the adapter and both listeners
            // are set to null.
            AutoCompleteTextViewBindings.bindAdapter(this.contryInput, viewModelCountryDropDownAdapter);
            this.contryInput.setOnEditorActionListener(viewModelOnEditorActionListener);
            this.contryInput.setOnFocusChangeListener(viewModelOnCountryTextFocusChangeListener);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The error is shown on the email TextInputLayout, not on its input field. A null
            // value clears the shown error.
            this.email.setError(viewModelErrorGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc48L) != 0) {
            TextViewBindingAdapter.setText(this.explanation, viewModelExplanationText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The same FormState value drives both the progress bar and the register button.
            ProgressBarBindings.bindFormState(this.mboundView2, viewModelFormStateGet);
            ButtonBindings.bindFormState(this.registerButton, viewModelFormStateGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.warranty, viewModelSpannableWarrantyStringGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The new visibility is applied only when the warranty flag bit or the view model or
            // full bit is set. A pass caused only by a headset name change computes VISIBLE but
            // skips this line.
            this.warranty.setVisibility(viewModelShow2YearWarrantyTextViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ProductRegistrationViewModel viewModel = mViewModel;
        // If no view model is set when a click arrives, the click is ignored.
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel.closeScreen()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel.onWarrantyLinkClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWarrantyLinkClicked();
                }
                break;
            }
            case 3: {
                // viewModel.onRegisterClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterClicked();
                }
                break;
            }
        }

    }
}
