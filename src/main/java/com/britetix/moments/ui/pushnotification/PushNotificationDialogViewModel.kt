/*
 * Backs a dialog that shows one push message: title and body come from the message, while its
 * action picks the button label, cancel and image visibility, and where confirming leads. Init
 * derives all bound state, taking the image from the message URL or fetching a product image off
 * the main thread. Confirming routes to a Listener screen; if the dialog is destroyed without a
 * confirm and the action is FEATURE, the message is kept as a discover card through the
 * repository.
 */
package com.britetix.moments.ui.pushnotification

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.data.PushNotificationDiscoverCardRepositoryImpl
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationDialogViewModel(
    lifecycleOwner: LifecycleOwner,
    val message: FirebaseMessagingService.PushMessage,
    private val pushNotificationDiscoverCardRepositoryImpl: PushNotificationDiscoverCardRepositoryImpl,
    private val listener: Listener,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_push_notification_dialog
    /**
     * Set by onConfirmClicked and read in onDestroy to decide whether the message still needs
     * saving.
     */
    private var confirmclicked: Boolean = false

    private var flurryActions: FlurryActions = FlurryActions.from(message.action)
    private var flurryFeatureType: FlurryFeatureType = FlurryFeatureType.from(message.featureType)

    private val image = ObservableField<String>()
    private val title = ObservableField<String>(message.title)
    private val body = ObservableField<String>(message.body)
    private val buttonText = ObservableField<StringWrapper>()
    var showUrlImageView = ObservableField<Boolean>()
    var showImage = ObservableField<Boolean>()
    var showCancel = ObservableField<Boolean>(true)
    var urlImageView = ObservableField<String>()

    init {
        setupImage()
        // The URL image view shows only for a non-empty URL, though setupImage also uses an empty
        // URL as the image source.
        showUrlImageView.set(!message.imgUrl.isNullOrEmpty())
        flurryActions.url = message.url
        showImage.set(message.pid != null)
        // Runs after the visibility sets above so that, for an UNKNOWN action, its hiding of image
        // and cancel views overrides them.
        setupButtonText()
    }

    private fun savePushNotification() {
        if (flurryActions == FlurryActions.FEATURE) {
            val pushNotificationDiscoverCardEntity = PushNotificationDiscoverCardEntity(message)
            // The insert runs in a fresh scope that onDestroy does not cancel, so it can finish
            // after the dialog is gone.
            CoroutineScope(dispatcher).launch {
                pushNotificationDiscoverCardRepositoryImpl.insert(pushNotificationDiscoverCardEntity)
            }
        }
    }

    private fun setupButtonText() {
        when (flurryActions) {
            FlurryActions.FWU -> buttonText.set(SingleStringWrapper(R.string.card_dcc_btn_update))
            FlurryActions.OFFERS -> buttonText.set(SingleStringWrapper(R.string.card_dcc_btn_explore))
            FlurryActions.FEATURE -> buttonText.set(SingleStringWrapper(R.string.card_dcc_btn_show_me))
            FlurryActions.UNKNOWN -> {
                buttonText.set(SingleStringWrapper(R.string.card_dcc_btn_got_it))
                showCancel.set(false)
                showImage.set(false)
                showUrlImageView.set(false)
            }
        }
    }

    private fun setupImage() {
        // UNKNOWN actions show no image, so neither source is loaded.
        if (flurryActions == FlurryActions.UNKNOWN) return
        if (message.imgUrl != null) {
            urlImageView.set(message.imgUrl)
        } else {
            // With no URL, the product id is resolved and the image requested on the dispatcher;
            // an id that maps to no product leaves the image unset.
            CoroutineScope(dispatcher).launch {
                message.pid?.let {
                    DeviceProductId.fromPid(it.toInt())?.let { productId ->
                        image.set(imageManager.request(ProductImageType.BASIC, productId))
                    }
                }
            }
        }
    }

    fun onCancelledClicked() {
        listener.closeScreen()
    }

    fun onConfirmClicked() {
        // Set first so a later onDestroy skips saving a message the user already acted on.
        confirmclicked = true

        when (flurryActions) {
            FlurryActions.FWU -> {
                listener.showFirmwareUpdateScreen()
            }
            FlurryActions.OFFERS -> {
                // Without a URL no screen is requested.
                flurryActions.url?.let { url ->
                    listener.showOfferScreen(url)
                }
            }
            FlurryActions.FEATURE -> {
                when (flurryFeatureType) {
                    FlurryFeatureType.FINDMYJABRA -> listener.showFindMyBritetixScreen()
                    FlurryFeatureType.MYSOUND -> listener.showMySoundScreen()
                    FlurryFeatureType.MYCONTROLS -> listener.showMyControlsScreen()
                    FlurryFeatureType.SMARTSOUND -> showSmartSoundScreen()
                    // An unrecognized feature type leaves confirm with no effect.
                    FlurryFeatureType.UNKNOWN -> {}
                }
            }
            FlurryActions.UNKNOWN -> listener.closeScreen()
        }
    }

    private fun showSmartSoundScreen() {
        // With no connected device, no screen is requested, since the target needs its product id.
        HeadsetManager.deviceProvider.connectedDevice?.let {
            listener.showSmartSoundScreen(it.productId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when confirm was never clicked is the message offered for saving;
        // savePushNotification itself keeps FEATURE actions only.
        if (!confirmclicked) savePushNotification()
    }

    interface Listener {
        fun closeScreen()
        fun showFirmwareUpdateScreen()
        fun showOfferScreen(url: String)
        fun showMySoundScreen()
        fun showMyControlsScreen()
        fun showSmartSoundScreen(productId: DeviceProductId)
        fun showFindMyBritetixScreen()
    }

    fun getBody(): ObservableField<String> {
        return body
    }
    fun getButtonText(): ObservableField<StringWrapper> {
        return buttonText
    }

    fun getImage(): ObservableField<String> {
        return image
    }

    fun getTitle(): ObservableField<String> {
        return title
    }
}
