/*
 * Builds styled platform AlertDialogs from one inflated layout that holds the title and message,
 * then adds buttons, listeners and button text colors. The showMessageDialog overloads turn
 * resource ids or strings into a ButtonSetup and pass it to the full version with default
 * arguments. That version, showThreeButtonDialog, showFWUDialog and showEmulatorSetupDialog all
 * start from getStyledAlertDialogBuilder and end in showDialog. showDialog does nothing for a
 * finishing activity. Otherwise it shows the dialog and adds a hidden LeakProtectorView, which
 * listens to activity lifecycle callbacks while attached and dismisses the dialog once its host
 * activity is destroyed. showFWUDialog maps each firmware-update pop-up type to fixed texts and
 * sends button clicks as FWUEvents to the state's consumer.
 */
package com.britetix.moments.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.firmwareupdate.PopUpStateUpdate
import com.britetix.moments.ui.composev2.firmwareupdate.state.FWUEvent
import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType
import com.britetix.moments.ui.debug.CustomizeEmulatorDialogViewModel

/**
 * Singleton with no fields, so calls share no state and each dialog is independent of the others.
 */
object DialogHelper {
    /**
     * Chooses which buttons the full showMessageDialog adds. OK adds one positive button labelled
     * by a string resource id, which defaults to the platform OK text. YES_NO adds yes and no from
     * app resources. CUSTOM uses literal labels and leaves out the negative button when
     * negativeText is null.
     */
    sealed class ButtonSetup {
        data class OK(val buttonText: Int = android.R.string.ok) : ButtonSetup()
        class CUSTOM(val positiveText: String, val negativeText: String?) : ButtonSetup()
        object YES_NO : ButtonSetup()
    }

    /**
     * Resolves all four resource ids through getString and forwards a CUSTOM setup. The negative
     * label is never null here, so the dialog always has two buttons.
     */
    fun showMessageDialog(
        context: Context,
        title: Int,
        msg: Int,
        okAction: () -> Unit,
        cancelAction: () -> Unit,
        positiveButtonText: Int,
        negativeButtonText: Int
    ) = showMessageDialog(
        context,
        getString(title),
        getString(msg),
        ButtonSetup.CUSTOM(
            getString(positiveButtonText),
            getString(negativeButtonText)
        ),
        okAction,
        cancelAction
    )

    /**
     * String form of the overload above. A null negativeButtonText gives a dialog with only the
     * positive button, because the CUSTOM branch skips the negative one.
     */
    fun showMessageDialog(
        context: Context,
        title: String,
        msg: String,
        okAction: () -> Unit,
        cancelAction: () -> Unit,
        positiveButtonText: String,
        negativeButtonText: String?
    ) = showMessageDialog(
        context,
        title,
        msg,
        ButtonSetup.CUSTOM(positiveButtonText, negativeButtonText),
        okAction,
        cancelAction
    )

    /**
     * Uses the fixed yes/no labels. The no button and a cancel both run cancelAction, so the
     * caller cannot tell them apart.
     */
    fun showMessageDialog(
        context: Context,
        title: Int,
        msg: Int,
        okAction: () -> Unit,
        cancelAction: () -> Unit
    ) = showMessageDialog(
        context,
        getString(title),
        getString(msg),
        ButtonSetup.YES_NO,
        okAction,
        cancelAction
    )

    /**
     * Colors are set in the show listener because the dialog creates its buttons only when it is
     * first shown. The safe calls skip any button that is absent. Setting this listener replaces
     * any show listener set earlier on the same dialog.
     */
    private fun setUpButtonColors(dialog: AlertDialog) {
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColor(R.color.dialog_button_text_positive))
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(getColor(R.color.dialog_button_text_neutral))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColor(R.color.dialog_button_text_negative))
        }
    }

    /**
     * Only a context that is itself an Activity is checked for finishing. A wrapped activity
     * context is not unwrapped here.
     */
    private fun showDialog(dialog: Dialog, context: Context) {
        // In this case the dialog is neither shown nor protected, yet showMessageDialog and
        // showEmulatorSetupDialog still return it to the caller.
        if (context is Activity && context.isFinishing) return

        dialog.show()

        // Track the state of the attached activity, closing the dialog and releasing the context if the activity gets destroyed
        // This protects us in the case of this error : android.view.WindowLeaked
        dialog.addContentView(
            LeakProtectorView(dialog.context, dialog), LeakProtectorView.NO_SHOW_LAYOUT_PARAMS
        )
    }

    /**
     * Hidden child view that ties the dialog to the activity found behind the dialog's context. It
     * is built with dialog.context, usually a wrapper, which is why scanForActivity unwraps
     * ContextWrapper chains.
     */
    @SuppressLint("ViewConstructor")
    private class LeakProtectorView(context: Context, dialog: Dialog?) : FrameLayout(context),
        Application.ActivityLifecycleCallbacks {

        companion object {
            /**
             * Wrap-content params. The view is GONE, so it takes no space in the dialog layout.
             */
            val NO_SHOW_LAYOUT_PARAMS = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            /**
             * Follows baseContext links until it reaches an Activity. It returns null for any
             * context that is neither an Activity nor a wrapper. In that case no callbacks are
             * registered and the dialog is never dismissed automatically.
             */
            private fun scanForActivity(context: Context?): Activity? {
                return when (context) {
                    is Activity -> context
                    // From here on, it is assumed that context is a wrapper
                    is ContextWrapper -> scanForActivity(context.baseContext)
                    else -> null
                }
            }
        }

        /**
         * Cleared after dismissal, so the view, which stays registered until it detaches, no
         * longer references the dialog.
         */
        private var dialog: Dialog? = dialog

        init {
            // Hidden so that adding it to the dialog content changes nothing on screen.
            visibility = GONE
        }

        /**
         * An already dismissed dialog is left alone. A showing one is dismissed only when its
         * activity is finishing or destroyed.
         */
        private fun dismissAttachedDialog(activity: Activity) {
            if (!dialog!!.isShowing) {
                return
            }

            // Dismiss only if this view is attached to a dead activity (windows are already released)
            if (activity.isFinishing || activity.isDestroyed) {
                dialog!!.dismiss()
                // Clearing to avoid leaking context from our side
                dialog = null
            }
        }

        /**
         * Only destruction matters. The other lifecycle callbacks are required by the interface
         * and do nothing.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        /**
         * Callbacks arrive for every activity in the application, so the identity check limits the
         * reaction to this dialog's own activity. If another screen closes, this dialog stays up.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity === scanForActivity(context)) {
                dismissAttachedDialog(activity)
            }
        }

        /**
         * Registration follows window attachment, which happens when the dialog is shown. The
         * callbacks therefore live only as long as the dialog window.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            scanForActivity(context)?.let {
                it.application?.registerActivityLifecycleCallbacks(this)
            }
        }

        /**
         * Unregistering here, for example after a normal dismiss, stops the application from
         * holding this view and its dialog after the dialog is gone.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            scanForActivity(context)?.let {
                it.application?.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    /**
     * Every showMessageDialog overload and the OK helpers end here. The built dialog is returned,
     * so callers can dismiss it themselves.
     */
    fun showMessageDialog(
        context: Context,
        title: String,
        msg: String,
        buttonSetup: ButtonSetup = ButtonSetup.YES_NO,
        okAction: () -> Unit,
        cancelAction: () -> Unit,
        dismissAction: () -> Unit = {}
    ): AlertDialog {
        val alertDialogBuilder = getStyledAlertDialogBuilder(context, title, msg)

        // The builder is cancelable, so the back key cancels the dialog. Cancelling runs
        // cancelAction and then dismissAction.
        alertDialogBuilder.setOnCancelListener { cancelAction() }
        // Runs on every dismissal, including after a button click. For example, pressing yes runs
        // okAction and then dismissAction.
        alertDialogBuilder.setOnDismissListener { dismissAction() }

        when (buttonSetup) {
            is ButtonSetup.OK -> {
                // Only a positive button is added, but cancelAction can still run when the dialog
                // is cancelled.
                alertDialogBuilder.setPositiveButton(buttonSetup.buttonText) { _, _ ->
                    okAction()
                }
            }

            is ButtonSetup.YES_NO -> {
                alertDialogBuilder.setPositiveButton(R.string.dialog_yes) { _, _ ->
                    okAction()
                }
                alertDialogBuilder.setNegativeButton(R.string.dialog_no) { _, _ ->
                    cancelAction()
                }
            }

            is ButtonSetup.CUSTOM -> {
                alertDialogBuilder.setPositiveButton(buttonSetup.positiveText) { _, _ ->
                    okAction()
                }
                // With a null negativeText, the dialog has only the positive button.
                buttonSetup.negativeText?.let {
                    alertDialogBuilder.setNegativeButton(buttonSetup.negativeText) { _, _ ->
                        cancelAction()
                    }
                }
            }
        }

        val alertDialog = alertDialogBuilder.create()

        // Same coloring as setUpButtonColors, written inline for this dialog.
        alertDialog.setOnShowListener { _ ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.dialog_button_text_positive))
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(getColor(R.color.dialog_button_text_neutral))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getColor(R.color.dialog_button_text_negative))
        }

        // Show dialog
        showDialog(alertDialog, context)

        // return reference to the dialog
        return alertDialog
    }

    /**
     * A null resource id becomes an empty string, which getStyledAlertDialogBuilder treats as no
     * title. For example, showOkDialog(ctx, null, R.string.x) shows only the message and an OK
     * button.
     */
    private fun stringify(resId: Int?) = resId?.let { getString(it) } ?: ""

    /**
     * Both actions are no-ops, so the dialog only informs the user.
     */
    @Suppress("unused")
    fun showOkDialog(context: Context, title: Int?, message: Int?) = showMessageDialog(
        context, stringify(title), stringify(message), ButtonSetup.OK(), {},
        {}
    )

    /**
     * The same action runs for OK and for cancel, so pressing back continues exactly as pressing
     * OK does.
     */
    @Suppress("unused")
    fun showFWUSuccessDialog(
        context: Context,
        title: Int?,
        message: String,
        action: () -> Unit
    ) = showMessageDialog(
        context,
        stringify(title),
        message,
        buttonSetup = ButtonSetup.OK(),
        okAction = action,
        cancelAction = action
    )

    /**
     * textColor is a color value passed straight to setTextColor, not a resource id. When it is
     * null, the button keeps the theme's color.
     */
    data class Button(
        val text: String, val action: () -> Unit, val textColor: Int? = null
    )
    /**
     * Same as the string overload of showMessageDialog, except that the negative label cannot be
     * null, so both buttons always appear.
     */
    @Suppress("unused")
    fun showFWUSuccessLEADialog(
        context: Context,
        title: String,
        msg: String,
        okAction: () -> Unit,
        cancelAction: () -> Unit,
        positiveButtonText: String,
        negativeButtonText: String
    ) = showMessageDialog(
        context,
        title,
        msg,
        ButtonSetup.CUSTOM(positiveButtonText, negativeButtonText),
        okAction,
        cancelAction
    )

    /**
     * Maps top, mid and bottom to the positive, negative and neutral slots. Their placement on
     * screen is decided by the dialog layout for those slots. No cancel listener is set, so
     * closing with back runs none of the actions. Nothing is returned.
     */
    @Suppress("unused")
    fun showThreeButtonDialog(
        context: Context,
        title: String,
        message: String,
        topButton: Button,
        midButton: Button,
        botButton: Button
    ) {
        val alertDialogBuilder = getStyledAlertDialogBuilder(context, title, message)
        alertDialogBuilder.setPositiveButton(topButton.text) { _, _ ->
            topButton.action()
        }
        alertDialogBuilder.setNegativeButton(midButton.text) { _, _ -> midButton.action() }
        alertDialogBuilder.setNeutralButton(botButton.text) { _, _ ->
            botButton.action()
        }
        val alertDialog = alertDialogBuilder.create()

        // Only buttons with an explicit color are recolored
        alertDialog.setOnShowListener {
            topButton.textColor?.let { alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
            midButton.textColor?.let { alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
            botButton.textColor?.let { alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(it) }
        }
        showDialog(alertDialog, context)
    }

    /* Customized alert dialog
    * */
    private fun getStyledAlertDialogBuilder(context: Context, title: String, message: String): AlertDialog.Builder {
        // Every dialog here starts from this builder. Cancelable is only a default that callers
        // may override afterwards, as showFWUDialog does.
        val alertDialogBuilder = AlertDialog.Builder(context)

        // inflate the view for the dialog
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no root because it has no parent yet; setView gives it its
        // container.
        val view: View = inflater.inflate(R.layout.custom_alert_dialog, null)

        // set dialog title programmatically
        val dialogTitle: TextView = view.findViewById<TextView>(R.id.dialog_title)!!
        // An empty title hides the title view instead of leaving a blank line. The message view is
        // never hidden, so an empty message, as in two showFWUDialog cases, leaves it visible but
        // empty.
        if (title.isNotEmpty()) {
            dialogTitle.text = title
        } else dialogTitle.visibility = View.GONE

        // set dialog message
        val dialogText: TextView = view.findViewById<TextView>(R.id.dialog_text)!!
        dialogText.text = message

        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(true)
        return alertDialogBuilder
    }

    /**
     * Each visible pop-up here is non-cancelable, so it closes only through a button and the
     * consumer always gets an event. The dialog is neither returned nor stored.
     */
    fun showFWUDialog(
        context: Context,
        notificationState: PopUpStateUpdate
    ) {
        when (notificationState.popUpType) {
            // Has a title but no message, with the try-again and cancel buttons.
            PopUpType.GENERIC_SYNCHRONIZATION_FAIL -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context, title = getString(R.string.update_failed), message = ""
                )
                dialogBuilder.setPositiveButton(R.string.common_try_again_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpTryAgainClick)
                }
                dialogBuilder.setNegativeButton(R.string.common_cancel_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpCancelClick)
                }
                // Overrides the builder's cancelable default, so back cannot close the pop-up
                // without sending an event.
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // Same buttons as the generic failure, plus a no-internet message.
            PopUpType.NO_NETWORK -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context,
                    title = getString(R.string.update_failed),
                    message = getString(R.string.note_update_fail_no_internet)
                )
                dialogBuilder.setPositiveButton(R.string.common_try_again_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpTryAgainClick)
                }
                dialogBuilder.setNegativeButton(R.string.common_cancel_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpCancelClick)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // A null deviceName is formatted as an empty string rather than the text "null". The
            // only button is OK, which sends the navigate-up event.
            PopUpType.GENERIC_SYNCHRONIZATION_FAIL_NO_NETWORK -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context,
                    title = getString(R.string.update_failed),
                    message = getString(
                        R.string.fwu_failed_disconnect_generic_text,
                        notificationState.deviceName ?: ""
                    )
                )
                dialogBuilder.setPositiveButton(R.string.common_ok_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpOkClickNavUp)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // Builds the same dialog as GENERIC_SYNCHRONIZATION_FAIL.
            PopUpType.DEVICE_DISCONNECTED -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context, title = getString(R.string.update_failed), message = ""
                )
                dialogBuilder.setPositiveButton(R.string.common_try_again_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpTryAgainClick)
                }
                dialogBuilder.setNegativeButton(R.string.common_cancel_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpCancelClick)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // Same texts as WARNING_CONNECTION_FAIL. Only the event differs: this one sends
            // PopUpOkClickNavUp, that one PopUpOkClickWarning.
            PopUpType.UPDATE_CONNECTION_FAIL -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context,
                    title = getString(R.string.fwu_popup_both_earbuds_not_connected_hdr),
                    message = getString(R.string.fwu_popup_both_earbuds_not_connected_txt)
                )
                dialogBuilder.setPositiveButton(R.string.common_ok_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpOkClickNavUp)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }
            PopUpType.WARNING_CONNECTION_FAIL -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context,
                    title = getString(R.string.fwu_popup_both_earbuds_not_connected_hdr),
                    message = getString(R.string.fwu_popup_both_earbuds_not_connected_txt)
                )
                dialogBuilder.setPositiveButton(R.string.common_ok_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpOkClickWarning)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // The OK button sends the navigate-up event.
            PopUpType.NO_BLUETOOTH -> {
                val dialogBuilder = getStyledAlertDialogBuilder(
                    context = context,
                    title = getString(R.string.fwu_popup_bluetooth_hdr),
                    message = getString(R.string.fwu_popup_bluetooth_text)
                )
                dialogBuilder.setPositiveButton(R.string.common_ok_btn) { _, _ ->
                    notificationState.consumer(FWUEvent.PopUpOkClickNavUp)
                }
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                setUpButtonColors(alertDialog)
                showDialog(alertDialog, context)
            }

            // NONE and WHY_UPDATE show nothing and send no event.
            PopUpType.NONE -> {
                // Do nothing
            }

            PopUpType.WHY_UPDATE -> {
                // Do nothing
            }
        }
    }

    fun showEmulatorSetupDialog(
        context: Context,
        launchEmulator: (DeviceProductId, String) -> Unit
    ): AlertDialog {
        val alertDialogBuilder = getStyledAlertDialogBuilder(
            context, "Setup Emulator", "Customize the emulator setup."
        )

        // The context must be a LifecycleOwner. Otherwise this cast throws ClassCastException
        // before anything is shown.
        val dialogViewModel =
            CustomizeEmulatorDialogViewModel(context as LifecycleOwner)
        alertDialogBuilder.setView(dialogViewModel.inflateView(LayoutInflater.from(context)))

        // Choices left unset fall back to DEVELOPER_BOARD and an empty SKU string, so Connect
        // always calls launchEmulator.
        alertDialogBuilder.setPositiveButton("Connect") { _, _ ->
            launchEmulator(
                dialogViewModel.getCustomizedProductId() ?: DeviceProductId.DEVELOPER_BOARD, dialogViewModel.getCustomizedSku() ?: ""
            )
        }
        // Cancel only dismisses the dialog; launchEmulator is not called.
        alertDialogBuilder.setNegativeButton(
            "Cancel"
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val alertDialog = alertDialogBuilder.create()

        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.dialog_button_text_positive))
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(getColor(R.color.dialog_button_text_neutral))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getColor(R.color.dialog_button_text_negative))
        }

        // Show dialog
        showDialog(alertDialog, context)

        // return reference to the dialog
        return alertDialog
    }
}
