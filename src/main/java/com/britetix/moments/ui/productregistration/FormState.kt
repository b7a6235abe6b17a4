/*
 * Pairs each registration form state with the text color and background resource for its submit
 * button. Only ReadyToSubmit uses the solid primary background; the other four states use the
 * outlined disabled one. Loading and BeingSubmitted carry no button text.
 */
package com.britetix.moments.ui.productregistration

import com.britetix.moments.R

sealed class FormState(val buttonTextColorRes: Int, val buttonBackgroundRes: Int) {
    class ReadyToSubmit(val buttonText: String) :
        FormState(R.color.text_inverse, R.drawable.button_solid_primary)
    class BeingEdited(val buttonText: String) :
        FormState(R.color.grey_lighter_transparent30, R.drawable.button_outlined_disabled)
    class AlreadySubmitted(val buttonText: String) :
        FormState(R.color.grey_lighter, R.drawable.button_outlined_disabled)
    object Loading : FormState(R.color.grey_lighter_transparent30, R.drawable.button_outlined_disabled)
    object BeingSubmitted : FormState(R.color.grey_lighter_transparent30, R.drawable.button_outlined_disabled)
}
