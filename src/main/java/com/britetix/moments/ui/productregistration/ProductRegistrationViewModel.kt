/*
 * Drives the product registration form for the last connected headset. Two data provider streams
 * feed it: content state builds a working ProductRegistrationForm and fills the bound fields, and
 * registration state moves formState through submitting, success and failure. Each field edit
 * copies its value into that form and calls updateFormStateInternal, which reads both streams and
 * picks the email error and the next FormState. Submitting runs registerProduct only while
 * formState is ReadyToSubmit. The listener is told to close the screen, open the warranty page, or
 * report the outcome.
 */
package com.britetix.moments.ui.productregistration

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.SuccessScenario
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.observables.SmartObservableBoolean
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.safeLet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductRegistrationViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    private val resourceProvider: ResourceProvider,
    private val dataProvider: ProductRegistrationDataProvider,
    private val scenarioCountDataProvider: ScenarioCountDataProvider,
    private val appPackageInfo: AppInfo.AppPackageInfo,
    private val listener: Listener,
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    /**
     * Callbacks to the hosting screen for navigation and for the result of a registration attempt.
     */
    interface Listener : BaseMenuViewModel.Listener {
        fun openUrl(url: String)
        fun onProductRegistered(deviceName: String)
        fun onInvalidEmailEntered()
        fun onProductRegistrationFailed()
    }

    override val bindingLayoutRes: Int = R.layout.view_product_registration

    /**
     * Stays null until a Loaded content state arrives, so every update function below does nothing
     * before then.
     */
    private var registrationForm: ProductRegistrationForm? = null

    private fun handleContentState(state: ProductRegistrationContentState) = onStateChanged(state)
    private fun handleRegistrationState(state: RegisterProductState) = onRegistrationStateChanged(state)

    /**
     * Each Smart field gets an update function that writes the value into registrationForm and
     * then recomputes formState.
     */
    val firstName = SmartObservableField<String>(::updateFirstName)
    val lastName = SmartObservableField<String>(::updateLastName)
    val email = SmartObservableField<String>(::updateEmail)
    val error = ObservableField<String>()
    val country = SmartObservableField<String>(::updateCountry)
    val countryDropDownAdapter = CountryDropDownAdapter()
    val onCountryTextFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onCountryFocusChanged(view, hasFocus)
    }
    /**
     * Consent starts unchecked until a loaded form supplies its saved value.
     */
    val givenConsent = SmartObservableBoolean(false, ::updateConsent)
    /**
     * Starts as Loading and stays there until a loaded content state lets updateFormState choose a
     * real state.
     */
    val formState = ObservableField<FormState>(FormState.Loading)
    val show2YearWarrantyText = ObservableBoolean()
    var spannableWarrantyString = ObservableField<CharSequence>()
    val headsetName = ObservableField<String>()

    init {
        // Content state is observed before registration state.
        observe(dataProvider.contentState) { handleContentState(it) }
        observe(dataProvider.registrationState) { handleRegistrationState(it) }
    }

    fun closeScreen() = listener.closeScreen()

    private fun updateFirstName(value: String?) =
        registrationForm?.apply {
            firstName = value
            updateFormStateInternal(this)
        }

    private fun updateLastName(value: String?) =
        registrationForm?.apply {
            lastName = value
            updateFormStateInternal(this)
        }

    private fun updateEmail(value: String?) =
        registrationForm?.apply {
            email = value
            updateFormStateInternal(this)
        }

    private fun updateConsent(value: Boolean) =
        registrationForm?.apply {
            consent = value
            updateFormStateInternal(this)
        }

    /**
     * A null country is dropped here, whereas the other text fields pass null on to the form.
     */
    private fun updateCountry(value: String?) =
        value?.let {
            registrationForm?.apply {
                setCountryOnForm(this, it)
            }
        }

    /**
     * The keyboard Done action submits the form and returns true to consume the event; other
     * actions return false so the view handles them.
     */
    fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onRegisterClicked()
            return true
        }

        return false
    }

    fun onWarrantyLinkClicked() {
        // The support page opens only when the two-year warranty text is hidden.
        if (!show2YearWarrantyText.get()) {
            listener.openUrl(resourceProvider.getString(R.string.warranty_support_page_link))
        }
    }

    private fun onCountryFocusChanged(view: View?, hasFocus: Boolean) {
        (view as? AutoCompleteTextView)?.let {
            // The suggestion list opens on focus only when the field already holds text, so an
            // empty field shows no list.
            if (hasFocus && !it.text.isNullOrEmpty()) {
                it.showDropDown()
            }
        }
    }

    private fun setCountryOnForm(it: ProductRegistrationForm, value: String) {
        // The form stores whatever tryGetCountryName returns for the typed text, not the raw text.
        it.country = countryDropDownAdapter.tryGetCountryName(value)
        updateFormStateInternal(it)
    }

    fun onRegisterClicked() {
        registrationForm?.let {
            // An invalid email only triggers the listener callback. Whether anything is submitted
            // still depends on the formState check below.
            if (!it.isEmailValid()) {
                listener.onInvalidEmailEntered()
            }

            if (formState.get() is FormState.ReadyToSubmit) {
                // Started on the main thread, where the data provider sets its LiveData states.
                CoroutineScope(Dispatchers.Main).launch {
                    // The form object itself is passed, so later edits to the fields modify the
                    // same instance.
                    dataProvider.registerProduct(it)
                }
            }
        }
    }

    /**
     * Registration updates are ignored unless the content is Loaded, because the headset name and
     * product id come from that state.
     */
    fun onRegistrationStateChanged(registrationState: RegisterProductState) {
        (dataProvider.contentState.value as? ProductRegistrationContentState.Loaded)?.let {
            // Idle leaves formState as updateFormState last set it.
            if (registrationState !is RegisterProductState.Idle) {
                when (registrationState) {
                    is RegisterProductState.InProgress -> {
                        formState.set(FormState.BeingSubmitted)
                    }
                    is RegisterProductState.Success -> {
                        // Success locks the form as already submitted, notifies the listener with
                        // the headset name, and counts a successful registration scenario for this
                        // product.
                        formState.set(
                            FormState.AlreadySubmitted(
                                resourceProvider.getString(R.string.device_registration_already_registered),
                            ),
                        )

                        listener.onProductRegistered(it.headsetName)
                        this.addSuccessScenarioCount(it.productId)
                    }
                    is RegisterProductState.Failed -> {
                        // Failure puts the form back into ReadyToSubmit so the user can press
                        // register again.
                        formState.set(
                            FormState.ReadyToSubmit(
                                resourceProvider.getString(
                                    R.string.device_registration_register_my_product,
                                    it.headsetName,
                                ),
                            ),
                        )

                        listener.onProductRegistrationFailed()
                    }
                    else -> { }
                }
            }
        }
    }

    private fun addSuccessScenarioCount(productId: DeviceProductId) {
        // The scenario is keyed by the product id in string form.
        scenarioCountDataProvider.addScenarioCount(SuccessScenario.RegisterDevice(productId.asString()))
    }

    fun onStateChanged(contentState: ProductRegistrationContentState) {
        when (contentState) {
            is ProductRegistrationContentState.Loading -> {
                // do nothing
            }
            is ProductRegistrationContentState.Loaded -> {
                headsetName.set(contentState.headsetName)
                show2YearWarrantyText.set(contentState.show2YearWarrantyText)
                // The warranty explanation is underlined over its whole length. A blank string
                // leaves the previously set value unchanged.
                resourceProvider.getString(
                    R.string.device_registration_warranty_explanation,
                    contentState.headsetName,
                ).let {
                    if (it.isNotBlank()) {
                        val str = SpannableString(it)
                        str.setSpan(UnderlineSpan(), 0, it.length, 0)
                        spannableWarrantyString.set(str)
                    }
                }
                // A fresh form is built on each Loaded state from the saved form's values, the
                // provider's email pattern, the full app name and the app version name.
                val f = ProductRegistrationForm(
                    contentState.form.firstName,
                    contentState.form.lastName,
                    contentState.form.email,
                    contentState.form.country,
                    contentState.form.consent,
                    false,
                    dataProvider.emailPattern,
                    resourceProvider.getString(R.string.app_name_full),
                    appPackageInfo.versionName,
                )
                // The new form is stored before the fields are set, so any update callbacks these
                // sets trigger write into this form.
                registrationForm = f
                // Null saved values appear as empty strings in the text fields.
                firstName.set(f.firstName.orEmpty())
                lastName.set(f.lastName.orEmpty())
                email.set(f.email.orEmpty())
                country.set(f.country.orEmpty())
                givenConsent.set(f.consent)
                // Picks the initial button state for the loaded form.
                updateFormStateInternal(f)
            }
            is ProductRegistrationContentState.Disconnected -> {
                // The screen closes whenever the headset disconnects.
                listener.closeScreen()
            }
        }
    }

    private fun updateFormStateInternal(form: ProductRegistrationForm) {
        // Reads the current values of both provider LiveData streams and hands them, with the
        // form, to updateFormState through safeLet.
        safeLet(dataProvider.contentState.value, dataProvider.registrationState.value) { a, b ->
            updateFormStateFromStates(form, a, b)
        }
    }

    private fun updateFormStateFromStates(
        it: ProductRegistrationForm,
        a: ProductRegistrationContentState,
        b: RegisterProductState,
    ) {
        updateFormState(a, b, it)
    }

    fun updateFormState(
        contentState: ProductRegistrationContentState,
        registrationState: RegisterProductState,
        form: ProductRegistrationForm,
    ) {
        // The error shows only for a non-empty email that fails validation. For example, "" has
        // length 0 and clears the error, while a non-empty address rejected by isEmailValid shows
        // the invalid email message.
        error.set(
            if ((form.email?.length ?: 0) > 0 && !form.isEmailValid()) {
                resourceProvider.getString(R.string.device_registration_invalid_email_body)
            } else {
                null
            },
        )

        (contentState as? ProductRegistrationContentState.Loaded)?.let {
            // formState changes only while the content is Loaded, although the error line above
            // updates regardless.
            formState.set(
                when {
                    // The cases are checked in order: a request in progress wins, then a form the
                    // provider reports as already registered, then a valid form.
                    registrationState is RegisterProductState.InProgress -> FormState.BeingSubmitted
                    dataProvider.hasFormBeenRegistered(form) -> FormState.AlreadySubmitted(
                        resourceProvider.getString(
                            R.string.device_registration_already_registered,
                        ),
                    )
                    // Once formState is AlreadySubmitted, a valid form that hasFormBeenRegistered
                    // rejects drops to BeingEdited instead of ReadyToSubmit.
                    form.isValid() && formState.get() !is FormState.AlreadySubmitted ->
                        FormState.ReadyToSubmit(
                            resourceProvider.getString(
                                R.string.device_registration_register_my_product,
                                it.headsetName,
                            ),
                        )
                    else -> FormState.BeingEdited(
                        resourceProvider.getString(
                            R.string.device_registration_register_my_product,
                            it.headsetName,
                        ),
                    )
                },
            )
        }
    }
}
