/*
 * Builds the moments service's foreground notifications and turns taps on their tiles back into
 * headset and moment actions. Callers create the channel and register the receiver, then rebuild a
 * notification from current moments, ambience or sound mode, spatial sound and battery data and
 * post it through notify. Each tile gets a broadcast PendingIntent whose action comes from one of
 * three fixed slot lists and whose extras carry the chosen moment id or mode. The inner
 * BroadcastReceiver matches the action against the same lists, reads those extras and launches the
 * matching use case on the given dispatcher. The slot lists, the extra keys and the layout's view
 * ids must stay in step between the building side and the receiving side, and unregisterReceiver
 * ends click handling.
 */
package com.britetix.moments.appservice.momentnotification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.analytics.insights.spatialsound.SpatialSoundOrigin
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.ExtraUnit
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.Modes
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.StoredMomentsLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.usecases.SelectMomentUseCase
import com.britetix.moments.services.ensureNotificationChannel
import com.britetix.moments.soundmode.SoundModeState
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.spatialsound.SpatialSoundState
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.discoverpage.MultiStringWrapper
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.splash.SplashActivity
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getColor
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * lifecycleOwner is used only to observe storedMomentsLiveData in init and is not kept; dispatcher
 * defaults to Dispatchers.Default and is where every click handler coroutine runs.
 */
class MomentsServiceNotificationHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val notificationManager: NotificationManager,
    private val resourceProvider: ResourceProvider,
    private val storedMomentsLiveData: StoredMomentsLiveData,
    private val selectMomentUseCase: SelectMomentUseCase,
    private val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    private val updateSoundModesUseCase: UpdateSoundModesUseCase,
    private val updateSpatialSoundUseCase: UpdateSpatialSoundUseCase,
    private val updateSpatialSoundHeadTrackingUseCase: UpdateSpatialSoundHeadTrackingUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) {
    /**
     * Every notify call goes through this throttler, built with 250, so EventThrottler decides how
     * many rapid rebuilds actually reach NotificationManager, not the caller.
     */
    private val notifyThrottler = EventThrottler(250)

    init {
        // Observed without a handler so the live data stays active while its value is read on notification clicks
        storedMomentsLiveData.observe(lifecycleOwner) { }
    }

    /**
     * Handles taps on moment, sound mode and spatial sound tiles; it only receives anything
     * between registerReceiver and unregisterReceiver.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is tried against the moment slots, then the sound mode slots, then the
            // spatial sound slots; each let block yields a non-null value (a Job or Unit), so the
            // elvis chain stops at the first list holding the action, and an action in none of
            // them does nothing.
            notificationItems.find { it.intentAction == intent.action }?.let {
                // onReceive runs on the main thread, so the lookup and selection move onto
                // dispatcher in a fresh scope and onReceive returns before the selection finishes.
                CoroutineScope(dispatcher).launch {
                    // Any missing piece ends the click quietly: no id extra, no loaded moment list
                    // yet, or an id that is no longer in the list, for example a moment removed
                    // after the notification was built.
                    val momentId = intent.getStringExtra(EXTRA_MOMENT_ID) ?: return@launch
                    val moments = storedMomentsLiveData.value ?: return@launch
                    val moment = moments.firstOrNull { it.id == momentId } ?: return@launch
                    val origin = MomentChangedInsightEvent.Origin.NOTIFICATION
                    selectMomentUseCase(moment, false, origin)
                }
            } ?: soundModeItems.find { it.intentAction == intent.action }?.let {
                // Both flags default to false, so an intent without them is ignored; ambience mode
                // is checked first, and a tap taken as ambience never reaches the sound mode
                // branch.
                val isAmbienceModeSupported = intent.getBooleanExtra(EXTRA_AMBIENCE_MODE_SUPPORTED, false)
                val isSoundModeSupported = intent.getBooleanExtra(EXTRA_SOUND_MODE_SUPPORTED, false)

                if (isAmbienceModeSupported) {
                    val type = intent.getStringExtra(EXTRA_AMBIENCE_MODE_TYPE)
                        ?: return@let
                    CoroutineScope(dispatcher).launch {
                        // Only these three exact strings map to a setting; any other type string
                        // sent by an ambience tile launches a coroutine that does nothing.
                        when (type) {
                            "off" -> updateAmbienceModeUseCase(
                                AmbienceMode.Settings.OFF,
                            )
                            "anc" -> updateAmbienceModeUseCase(
                                AmbienceMode.Settings.ANC,
                            )
                            "hearthrough" -> updateAmbienceModeUseCase(
                                AmbienceMode.Settings.HEARTHROUGH,
                            )
                        }
                    }
                } else if (isSoundModeSupported) {
                    val stateJson = intent.getStringExtra(EXTRA_SOUND_MODE_STATE)
                        ?: return@let
                    // The extra holds the complete target SoundModeState serialised by
                    // getSelectSoundModePendingIntent, so the receiver applies it as it is instead
                    // of deriving it from the current headset state.
                    val soundModeState = Gson().fromJson(stateJson, SoundModeState::class.java)
                    CoroutineScope(dispatcher).launch {
                        updateSoundModesUseCase(soundModeState)
                    }
                }
            } ?: spatialSoundItems.find { it.intentAction == intent.action }?.let {
                if (intent.getBooleanExtra(EXTRA_SPATIAL_SOUND_SUPPORTED, false)) {
                    // A missing type extra ends the click, and valueOf throws
                    // IllegalArgumentException for a name that matches no constant; the sender
                    // writes Type.name, so the names line up.
                    val type =
                        SpatialSoundState.Type.valueOf(intent.getStringExtra(EXTRA_SPATIAL_SOUND_TYPE) ?: return@let)

                    // Context and provider fall back to Media and GN when their extras are absent;
                    // present values go through valueOf and must be exact constant names.
                    val soundContext = intent
                        .getStringExtra(EXTRA_SPATIAL_SOUND_CONTEXT)
                        ?.let { SpatialSoundHandler.Context.valueOf(it) }
                        ?: SpatialSoundHandler.Context.Media

                    val provider = intent
                        .getStringExtra(EXTRA_SPATIAL_SOUND_PROVIDER)
                        ?.let { SpatialSoundProvider.valueOf(it) }
                        ?: SpatialSoundProvider.GN

                    CoroutineScope(dispatcher).launch {
                        // OFF switches spatial sound off, ON calls the head-tracking use case with
                        // false and ON_WITH_HEAD_TRACKING calls it with true; each branch logs its
                        // analytics event before sending the update.
                        when (type) {
                            SpatialSoundState.Type.OFF -> {
                                spatialSoundToggledAnalytics(false, soundContext, provider)
                                updateSpatialSoundUseCase(false, soundContext)
                            }
                            SpatialSoundState.Type.ON -> {
                                spatialSoundToggledAnalytics(true, soundContext, provider)
                                updateSpatialSoundHeadTrackingUseCase(false, soundContext)
                            }
                            SpatialSoundState.Type.ON_WITH_HEAD_TRACKING -> {
                                spatialSoundHeadTrackingToggledAnalytics(true, soundContext, provider)
                                updateSpatialSoundHeadTrackingUseCase(true, soundContext)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The log line is written for every call, even when the throttler does not pass this post
     * through.
     */
    fun notify(notificationId: Int, notification: Notification) {
        log(this, "Notify")
        notifyThrottler.throttleEvent {
            notificationManager.notify(
                notificationId,
                notification,
            )
        }
    }

    /**
     * The channel must exist before builders here post on NOTIFICATION_CHANNEL_ID; it is created
     * with low importance and localised name and description.
     */
    fun createNotificationChannel() {
        context.ensureNotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            resourceProvider.getString(R.string.notif_foregr_moments_service_channel_name),
            resourceProvider.getString(R.string.notif_foregr_moments_service_channel_desc),
            NotificationManager.IMPORTANCE_LOW,
        )
    }

    /**
     * Cancels straight away through NotificationManager, without going through notifyThrottler.
     */
    fun removeNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    /**
     * Uses the default builder, so the loading notification is ongoing and a tap opens
     * SplashActivity.
     */
    fun createLoadingNotification(): Notification {
        return getDefaultNotificationBuilder()
            .setContentTitle(getString(R.string.notif_foregr_moments_service_text_loading))
            .build()
    }

    /**
     * setProgress(0, 0, true) shows an indeterminate bar; auto cancel removes it on tap even
     * though the default builder marks it ongoing.
     */
    fun createDisconnectingNotification(): Notification {
        return getDefaultNotificationBuilder()
            .setContentTitle(getString(R.string.notif_foregr_fmj_hdr))
            .setContentText(getString(R.string.notif_foregr_fmj_txt))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setProgress(0, 0, true)
            .setAutoCancel(true)
            .build()
    }

    /**
     * Built without the default builder, so it is not ongoing, can be dismissed, and a tap opens
     * the intent from HomeActivity.getFmjIntent instead of the splash screen.
     */
    fun createFmjErrorNotification(): Notification {
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.notif_foregr_fmj_error_hdr))
            .setContentText(getString(R.string.notif_foregr_fmj_error_txt))
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setContentIntent(getOpenFmjPendingIntent())
            .setAutoCancel(true)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .build()
    }

    /**
     * Passes no earbud connection state, so for a dual battery both left and right levels are
     * shown.
     */
    fun createSmartSoundNotification(
        deviceName: String,
        deviceBatteryState: BatteryState,
    ): Notification {
        return getDefaultNotificationBuilder()
            .setContentTitle(deviceName)
            .setContentText(
                createBatteryNotificationString(
                    deviceBatteryState = deviceBatteryState,
                    earbudConnectionState = null,
                ),
            )
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .build()
    }

    @Suppress("LongParameterList")
    fun createMomentsNotification(
        moments: List<Moment>?,
        momentSelectedState: MomentSelectedState?,
        deviceName: String,
        deviceBatteryState: BatteryState,
        earbudConnectionState: EarbudConnectionState?,
        ambienceMode: AmbienceMode?,
        soundModeState: SoundModeState?,
        spatialSoundState: SpatialSoundState?,
    ): Notification {
        // The system looks up notification_moments_service in the package named here, so this
        // string has to be the package that holds the layout.
        val contentView = RemoteViews("com.britetix.moments", R.layout.notification_moments_service)

        contentView.setTextViewText(R.id.notification_title, deviceName)
        contentView.setTextViewText(
            R.id.notification_text,
            createBatteryNotificationString(deviceBatteryState, earbudConnectionState),
        )

        // With no moments the whole moment row and header are hidden; otherwise the description
        // first shows the notif_foregr_no_mom text, which createMomentTile replaces only when a
        // drawn moment matches momentSelectedState.
        if (moments.isNullOrEmpty()) {
            contentView.setViewVisibility(R.id.momentLayout, View.GONE)
            contentView.setViewVisibility(R.id.moment_description, View.GONE)
            contentView.setViewVisibility(R.id.selectedMomentIcon, View.GONE)
        } else {
            contentView.setViewVisibility(R.id.moment_description, View.VISIBLE)
            contentView.setTextViewText(
                R.id.moment_description,
                resourceProvider.getString(R.string.notif_foregr_no_mom),
            )
        }

        // There are five moment slots, so with 7 moments only indices 0 to 4 get tiles and 5 and 6
        // are dropped; slots past the end of a shorter list keep the layout's own visibility.
        val moreThanXIndex = notificationItems.size

        moments?.let {
            for (i in 0 until min(it.size, moreThanXIndex)) {
                createMomentTile(it, i, contentView, momentSelectedState)
            }
        }
        // Ambience modes and sound mode state both fill the soundModeItems slots; when both are
        // given the sound mode pass runs later, and its calls on the same view ids take effect
        // last.
        ambienceMode?.modes?.let {
            for (i in 0 until min(it.size, soundModeItems.size)) {
                createAmbienceModeTile(it, i, contentView)
            }
        }
        soundModeState?.let { soundMode ->
            val listOfModes = soundMode.toListOfModes()
            for (i in 0 until min(listOfModes.size, soundModeItems.size)) {
                createSoundModeTile(listOfModes, i, contentView, soundMode)
            }
        }
        // The loop is capped by soundModeItems.size, which is three like spatialSoundItems, so the
        // index stays inside spatialSoundItems.
        spatialSoundState?.let { spatialSound ->
            val listOfModes = spatialSound.toListOfModes()
            for (i in 0 until min(listOfModes.size, soundModeItems.size)) {
                createSpatialSoundTile(listOfModes, i, contentView)
            }
        }

        // One RemoteViews serves as both the collapsed and the expanded content, and
        // DecoratedCustomViewStyle keeps the system header around it.
        return getDefaultNotificationBuilder()
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setCustomBigContentView(contentView)
            .build()
    }

    /**
     * Shared base for the service notifications: ongoing, alerting only on first post, and opening
     * SplashActivity on tap; callers add title, text, style or custom views.
     */
    private fun getDefaultNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setContentIntent(getOpenAppPendingIntent())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
    }

    @Suppress("LongParameterList")
    private fun createMomentTile(
        moments: List<Moment>,
        index: Int,
        contentView: RemoteViews,
        momentSelectedState: MomentSelectedState?,
    ) {
        // Reads the default colour of the notification text appearance from the theme so the
        // header icon matches the text colour; the TypedArray is recycled right after the single
        // read.
        val attrs = intArrayOf(android.R.attr.textColor)
        val ta: TypedArray = context.theme.obtainStyledAttributes(
            R.style.TextAppearance_Compat_Notification,
            attrs,
        )
        val textColor: Int? = ta.getColorStateList(0)?.defaultColor
        ta.recycle()
        val moment = moments[index]
        val momentItem = notificationItems[index]
        // Slot icons are always tinted grey_darker; only the header's selectedMomentIcon uses the
        // theme text colour.
        contentView.setImageViewBitmap(
            momentItem.iconId,
            getBitmapFromVectorDrawable(moment.iconKey, getColor(R.color.grey_darker)),
        )
        contentView.setViewVisibility(momentItem.itemId, View.VISIBLE)
        // The click target is the icon view, and its intent carries this moment's id under this
        // slot's action, so the receiver finds the moment by id, not by slot.
        contentView.setOnClickPendingIntent(
            momentItem.iconId,
            getSelectMomentPendingIntent(momentItem.intentAction, moment),
        )
        // A tile counts as selected only when its moment id equals the state's moment id; a null
        // state or null moment makes it false. Example: a Relieved state for moment X makes X's
        // tile show its relieved overlay and writes X's title into the description, while every
        // other tile shows its unselected overlay.
        val selected = momentSelectedState?.moment?.id == moment.id
        when {
            selected && momentSelectedState is MomentSelectedState.Selected -> {
                contentView.setTextViewText(
                    R.id.moment_description,
                    SingleStringWrapper(
                        R.string.notif_foregr_moments_service_title,
                        getString(moment.titleTextOrKey).orEmpty(),
                    ).get(resourceProvider),
                )
                contentView.setImageViewBitmap(
                    R.id.selectedMomentIcon,
                    getBitmapFromVectorDrawable(moment.iconKey, textColor),
                )
                contentView.setViewVisibility(R.id.selectedMomentIcon, View.VISIBLE)
                contentView.setViewVisibility(momentItem.iconSelectedId, View.VISIBLE)
                contentView.setViewVisibility(momentItem.iconRelievedId, View.GONE)
                contentView.setViewVisibility(momentItem.iconUnselectedId, View.GONE)
            }
            selected && momentSelectedState is MomentSelectedState.Relieved -> {
                contentView.setTextViewText(
                    R.id.moment_description,
                    SingleStringWrapper(
                        R.string.notif_foregr_moments_service_title,
                        getString(moment.titleTextOrKey).orEmpty(),
                    ).get(resourceProvider),
                )
                contentView.setImageViewBitmap(
                    R.id.selectedMomentIcon,
                    getBitmapFromVectorDrawable(moment.iconKey, textColor),
                )
                contentView.setViewVisibility(R.id.selectedMomentIcon, View.VISIBLE)
                contentView.setViewVisibility(momentItem.iconSelectedId, View.GONE)
                contentView.setViewVisibility(momentItem.iconRelievedId, View.VISIBLE)
                contentView.setViewVisibility(momentItem.iconUnselectedId, View.GONE)
            }
            else -> {
                contentView.setViewVisibility(momentItem.iconSelectedId, View.GONE)
                contentView.setViewVisibility(momentItem.iconRelievedId, View.GONE)
                contentView.setViewVisibility(momentItem.iconUnselectedId, View.VISIBLE)
            }
        }
    }

    /**
     * Draws one ambience mode into the sound mode slot with the same index.
     */
    private fun createAmbienceModeTile(
        modes: List<Modes>,
        index: Int,
        contentView: RemoteViews,
    ) {
        val mode = modes[index]
        // Only modes with supported equal to true are drawn; for null or false the slot's views
        // are left as the layout or an earlier pass set them.
        if (mode.supported == true) {
            val soundModeItem = soundModeItems[index]
            contentView.setImageViewBitmap(
                soundModeItem.iconId,
                getBitmapFromVectorDrawable(getSelectedSoundModeIcon(mode), getColor(R.color.grey_darker)),
            )
            contentView.setViewVisibility(R.id.soundModeDescription, View.VISIBLE)
            contentView.setViewVisibility(R.id.selectedSoundModeIcon, View.VISIBLE)
            contentView.setViewVisibility(soundModeItem.itemId, View.VISIBLE)
            // The click sends the raw mode.type string, which the receiver compares with "off",
            // "anc" and "hearthrough".
            contentView.setOnClickPendingIntent(
                soundModeItem.iconId,
                getSelectAmbienceModePendingIntent(soundModeItem.intentAction, mode.type),
            )

            // A null enabled counts as not enabled, so that tile shows the unselected overlay and
            // leaves the description alone.
            if (mode.enabled == true) {
                val attrs = intArrayOf(android.R.attr.textColor)
                val ta: TypedArray = context.theme.obtainStyledAttributes(
                    R.style.TextAppearance_Compat_Notification,
                    attrs,
                )
                val textColor: Int? = ta.getColorStateList(0)?.defaultColor
                ta.recycle()

                contentView.setTextViewText(
                    R.id.soundModeDescription,
                    SingleStringWrapper(R.string.notif_foregr_sound_mode, getSelectedSoundModeText(mode))
                        .get(resourceProvider),
                )
                contentView.setImageViewBitmap(
                    R.id.selectedSoundModeIcon,
                    getBitmapFromVectorDrawable(getSelectedSoundModeIcon(mode), textColor),
                )
                contentView.setViewVisibility(soundModeItem.iconSelectedId, View.VISIBLE)
                contentView.setViewVisibility(soundModeItem.iconUnselectedId, View.GONE)
            } else {
                contentView.setViewVisibility(soundModeItem.iconSelectedId, View.GONE)
                contentView.setViewVisibility(soundModeItem.iconUnselectedId, View.VISIBLE)
            }
        }
    }

    /**
     * Draws one SoundModeState mode into the sound mode slot with the same index and sets its
     * click to the full state that mode stands for.
     */
    private fun createSoundModeTile(
        modes: List<SoundModeState.Mode>,
        index: Int,
        contentView: RemoteViews,
        soundMode: SoundModeState,
    ) {
        val mode = modes[index]
        val soundModeItem = soundModeItems[index]
        contentView.setImageViewBitmap(
            soundModeItem.iconId,
            getBitmapFromVectorDrawable(getSelectedSoundModeIcon(mode), getColor(R.color.grey_darker)),
        )
        contentView.setViewVisibility(R.id.soundModeDescription, View.VISIBLE)
        contentView.setViewVisibility(R.id.selectedSoundModeIcon, View.VISIBLE)
        contentView.setViewVisibility(soundModeItem.itemId, View.VISIBLE)

        // Each tile's click carries the whole state the headset should end in, built from the
        // current one. Example: the HEARTHROUGH tile sends activeNoiseCancellation with state
        // "off" and hearThrough with enabled true, other fields of both parts copied unchanged.
        val newSoundMode = when (mode.type) {
            SoundModeState.Type.ANC -> SoundModeState(
                activeNoiseCancellation = soundMode.activeNoiseCancellation.copy(state = "on"),
                hearThrough = soundMode.hearThrough.copy(enabled = false),
            )
            SoundModeState.Type.HEARTHROUGH -> SoundModeState(
                activeNoiseCancellation = soundMode.activeNoiseCancellation.copy(state = "off"),
                hearThrough = soundMode.hearThrough.copy(enabled = true),
            )
            SoundModeState.Type.OFF -> SoundModeState(
                activeNoiseCancellation = soundMode.activeNoiseCancellation.copy(state = "off"),
                hearThrough = soundMode.hearThrough.copy(enabled = false),
            )
        }
        contentView.setOnClickPendingIntent(
            soundModeItem.iconId,
            getSelectSoundModePendingIntent(soundModeItem.intentAction, newSoundMode),
        )
        // The enabled mode also fills the shared description and header icon; if several modes
        // were enabled, the last one drawn would set them.
        if (mode.enabled) {
            val attrs = intArrayOf(android.R.attr.textColor)
            val ta: TypedArray = context.theme.obtainStyledAttributes(
                R.style.TextAppearance_Compat_Notification,
                attrs,
            )
            val textColor: Int? = ta.getColorStateList(0)?.defaultColor
            ta.recycle()

            contentView.setTextViewText(
                R.id.soundModeDescription,
                SingleStringWrapper(R.string.notif_foregr_sound_mode, getSelectedSoundModeText(mode))
                    .get(resourceProvider),
            )
            contentView.setImageViewBitmap(
                R.id.selectedSoundModeIcon,
                getBitmapFromVectorDrawable(getSelectedSoundModeIcon(mode), textColor),
            )
            contentView.setViewVisibility(soundModeItem.iconSelectedId, View.VISIBLE)
            contentView.setViewVisibility(soundModeItem.iconUnselectedId, View.GONE)
        } else {
            contentView.setViewVisibility(soundModeItem.iconSelectedId, View.GONE)
            contentView.setViewVisibility(soundModeItem.iconUnselectedId, View.VISIBLE)
        }
    }

    /**
     * Draws one spatial sound mode into the spatial sound slot with the same index; slot icons
     * here get no bitmap, only visibility and a click intent.
     */
    private fun createSpatialSoundTile(
        modes: List<SpatialSoundState.Mode>,
        index: Int,
        contentView: RemoteViews,
    ) {
        val mode = modes[index]
        val spatialSoundItem = spatialSoundItems[index]
        val attrs = intArrayOf(android.R.attr.textColor)
        val ta: TypedArray = context.theme.obtainStyledAttributes(
            R.style.TextAppearance_Compat_Notification,
            attrs,
        )
        val textColor: Int? = ta.getColorStateList(0)?.defaultColor
        ta.recycle()
        // The Dolby mark beside the description is shown or hidden per mode, so the last mode
        // drawn decides it.
        if (mode.dolbyIcon) {
            contentView.setImageViewBitmap(
                R.id.spatialSoundDescriptionIcon,
                getBitmapFromVectorDrawable(R.drawable.ic_dolby, textColor),
            )
            contentView.setViewVisibility(R.id.spatialSoundDescriptionIcon, View.VISIBLE)
        } else {
            contentView.setViewVisibility(R.id.spatialSoundDescriptionIcon, View.GONE)
        }
        contentView.setViewVisibility(R.id.spatialSoundDescriptionLayout, View.VISIBLE)
        contentView.setViewVisibility(spatialSoundItem.itemId, View.VISIBLE)

        // Type, context and provider go out as enum names, which the receiver turns back with
        // valueOf.
        contentView.setOnClickPendingIntent(
            spatialSoundItem.iconId,
            getSelectSpatialSoundPendingIntent(
                spatialSoundItem.intentAction,
                mode.type,
                mode.context,
                mode.provider,
            ),
        )

        // Any context other than Media uses the calls wording for the description.
        if (mode.enabled) {
            contentView.setTextViewText(
                R.id.spatialSoundDescription,
                SingleStringWrapper(
                    if (mode.context == SpatialSoundHandler.Context.Media) {
                        R.string.notif_foregr_spatial_sound_media
                    } else {
                        R.string.notif_foregr_spatial_sound_calls
                    },
                    getSelectedSpatialSoundText(mode),
                ).get(resourceProvider),
            )
            // getSelectedSpatialSoundIcon returns null for OFF, so for an enabled OFF mode the
            // header icon is hidden rather than left showing an older bitmap.
            getSelectedSpatialSoundIcon(mode)?.let { icon ->
                contentView.setViewVisibility(R.id.selectedSpatialSoundIcon, View.VISIBLE)
                contentView.setImageViewBitmap(
                    R.id.selectedSpatialSoundIcon,
                    getBitmapFromVectorDrawable(icon, textColor),
                )
            } ?: contentView.setViewVisibility(R.id.selectedSpatialSoundIcon, View.GONE)
            contentView.setViewVisibility(spatialSoundItem.iconSelectedId, View.VISIBLE)
            contentView.setViewVisibility(spatialSoundItem.iconUnselectedId, View.GONE)
        } else {
            contentView.setViewVisibility(spatialSoundItem.iconSelectedId, View.GONE)
            contentView.setViewVisibility(spatialSoundItem.iconUnselectedId, View.VISIBLE)
        }
    }

    /**
     * One filter holds every slot action, 5 + 3 + 3 = 11; RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps out, and every tile PendingIntent sets this app's package so its own
     * broadcasts still arrive.
     */
    fun registerReceiver() {
        val intentFilter = IntentFilter()
        notificationItems.forEach {
            intentFilter.addAction(it.intentAction)
        }
        soundModeItems.forEach {
            intentFilter.addAction(it.intentAction)
        }
        spatialSoundItems.forEach {
            intentFilter.addAction(it.intentAction)
        }
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so each call must follow a registerReceiver.
     */
    fun unregisterReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Builds the text under the device name from battery levels, with each part wrapped in its own
     * string resource and all parts joined by " • ".
     */
    private fun createBatteryNotificationString(
        deviceBatteryState: BatteryState,
        earbudConnectionState: EarbudConnectionState?,
    ): String {
        return when (deviceBatteryState) {
            is BatteryState.SingleBatteryState -> {
                // Example: level 80 with a charge box at 55 gives two parts, the
                // notif_foregr_battery part with "80%" and the notif_foregr_bat_box part with
                // "55%".
                val batteryStringList = mutableListOf<SingleStringWrapper>()
                batteryStringList.add(
                    SingleStringWrapper(
                        R.string.notif_foregr_battery,
                        "${deviceBatteryState.level}%",
                    ),
                )
                // A charge box part is added only when one is present among the extra units; find
                // takes the first one.
                deviceBatteryState.extraUnits.find { it is ExtraUnit.ChargeBox }?.let {
                    val box = (it as ExtraUnit.ChargeBox)
                    batteryStringList.add(
                        SingleStringWrapper(
                            R.string.notif_foregr_bat_box,
                            "${box.level}%",
                        ),
                    )
                }
                MultiStringWrapper(
                    batteryStringList.toTypedArray<StringWrapper>(),
                    separator = " \u2022 ",
                ).get(resourceProvider)
            }
            is BatteryState.DualBatteryState -> {
                val batteryStringList = mutableListOf<SingleStringWrapper>()
                // Only one side is shown when the connection state says only that earbud is
                // connected; any other state, null included, shows both sides.
                when (earbudConnectionState) {
                    is EarbudConnectionState.OnlyLeftEarbudConnected -> {
                        batteryStringList.add(
                            SingleStringWrapper(
                                R.string.notif_foregr_bat_left,
                                "${deviceBatteryState.levelLeft}%",
                            ),
                        )
                    }
                    EarbudConnectionState.OnlyRightEarbudConnected -> {
                        batteryStringList.add(
                            SingleStringWrapper(
                                R.string.notif_foregr_bat_right,
                                "${deviceBatteryState.levelRight}%",
                            ),
                        )
                    }
                    else -> {
                        batteryStringList.add(
                            SingleStringWrapper(
                                R.string.notif_foregr_bat_left,
                                "${deviceBatteryState.levelLeft}%",
                            ),
                        )
                        batteryStringList.add(
                            SingleStringWrapper(
                                R.string.notif_foregr_bat_right,
                                "${deviceBatteryState.levelRight}%",
                            ),
                        )
                    }
                }
                deviceBatteryState.extraUnits.find { it is ExtraUnit.ChargeBox }?.let {
                    val box = (it as ExtraUnit.ChargeBox)
                    batteryStringList.add(
                        SingleStringWrapper(
                            R.string.notif_foregr_bat_box,
                            "${box.level}%",
                        ),
                    )
                }

                // Unlike the single battery case, the joined dual text is wrapped once more in
                // notif_foregr_battery, for example left 70, right 65 and box 40 become that
                // string with "70% • 65% • 40%" parts in it.
                SingleStringWrapper(
                    R.string.notif_foregr_battery,
                    MultiStringWrapper(
                        batteryStringList.toTypedArray<StringWrapper>(),
                        separator = " \u2022 ",
                    ).get(resourceProvider),
                ).get(resourceProvider)
            }
        }
    }

    /**
     * Maps the string type used by ambience modes to an icon; any value other than "anc" or
     * "hearthrough", unknown strings included, gets the off icon.
     */
    private fun getSelectedSoundModeIcon(mode: Modes): Int {
        return when (mode.type) {
            "anc" -> R.drawable.ic_notif_foregr_sound_mode_anc_icon
            "hearthrough" -> R.drawable.ic_notif_foregr_sound_mode_ht_icon
            else -> R.drawable.ic_notif_foregr_sound_mode_off_icon
        }
    }

    /**
     * The when covers every SoundModeState.Type, so adding a type forces a new branch here.
     */
    private fun getSelectedSoundModeIcon(mode: SoundModeState.Mode): Int {
        return when (mode.type) {
            SoundModeState.Type.ANC -> R.drawable.ic_notif_foregr_sound_mode_anc_icon
            SoundModeState.Type.HEARTHROUGH -> R.drawable.ic_notif_foregr_sound_mode_ht_icon
            SoundModeState.Type.OFF -> R.drawable.ic_notif_foregr_sound_mode_off_icon
        }
    }

    /**
     * Same string-to-choice mapping as the ambience icon, so unknown types read as off.
     */
    private fun getSelectedSoundModeText(mode: Modes): String {
        return when (mode.type) {
            "anc" -> getString(R.string.notif_foregr_sound_mode_anc)
            "hearthrough" -> getString(R.string.notif_foregr_sound_mode_ht)
            else -> getString(R.string.notif_foregr_sound_mode_off)
        }
    }

    /**
     * Exhaustive over SoundModeState.Type, like the icon mapping above it.
     */
    private fun getSelectedSoundModeText(mode: SoundModeState.Mode): String {
        return when (mode.type) {
            SoundModeState.Type.ANC -> getString(R.string.notif_foregr_sound_mode_anc)
            SoundModeState.Type.HEARTHROUGH -> getString(
                R.string.notif_foregr_sound_mode_ht,
            )
            SoundModeState.Type.OFF -> getString(R.string.notif_foregr_sound_mode_off)
        }
    }

    /**
     * Returns null for OFF, which the spatial tile takes as a signal to hide the header icon.
     */
    private fun getSelectedSpatialSoundIcon(mode: SpatialSoundState.Mode): Int? {
        return when (mode.type) {
            SpatialSoundState.Type.ON -> R.drawable.ic_notif_foregr_spatial_sound_on
            SpatialSoundState.Type.ON_WITH_HEAD_TRACKING -> R.drawable.ic_notif_foregr_spatial_sound_on_with_head_tracking
            SpatialSoundState.Type.OFF -> null
        }
    }

    /**
     * Exhaustive over SpatialSoundState.Type, so each state has its own description text.
     */
    private fun getSelectedSpatialSoundText(mode: SpatialSoundState.Mode): String {
        return when (mode.type) {
            SpatialSoundState.Type.ON -> getString(R.string.notif_foregr_spatial_sound_on)
            SpatialSoundState.Type.ON_WITH_HEAD_TRACKING -> getString(R.string.notif_foregr_spatial_sound_head_track)
            SpatialSoundState.Type.OFF -> getString(R.string.notif_foregr_spatial_sound_off)
        }
    }

    /**
     * RemoteViews are given bitmaps, so the drawable found by name is drawn into an ARGB_8888
     * bitmap at its intrinsic size; null comes back when no drawable has that name.
     */
    private fun getBitmapFromVectorDrawable(drawableName: String, @ColorInt tintColor: Int? = null): Bitmap? {
        val drawable = if (tintColor != null) {
            // Tinting is applied to the wrapped drawable only when a colour is given; with no
            // colour the drawable is drawn in its own colours.
            DrawableCompat.wrap(getDrawable(drawableName) ?: return null).also {
                DrawableCompat.setTint(it, tintColor)
            }
        } else {
            getDrawable(drawableName) ?: return null
        }
        // Bitmap.createBitmap throws for a width or height of zero or less, so the drawable must
        // report a real intrinsic size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )

        val canvas = Canvas(bitmap)
        // Bounds cover the whole bitmap so the drawable fills it exactly.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Same rasterising as the name-based overload, but the drawable is found by resource id.
     */
    private fun getBitmapFromVectorDrawable(res: Int, @ColorInt tintColor: Int? = null): Bitmap? {
        val drawable = if (tintColor != null) {
            DrawableCompat.wrap(getDrawable(res) ?: return null).also {
                DrawableCompat.setTint(it, tintColor)
            }
        } else {
            getDrawable(res) ?: return null
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Request code 0 with no update flag; this intent targets SplashActivity, so it stays a
     * different PendingIntent from the one built for HomeActivity.
     */
    private fun getOpenAppPendingIntent(): PendingIntent {
        val notificationIntent = Intent(context, SplashActivity::class.java)
        // Apps targeting Android 12 must state mutability on a PendingIntent, so that path passes
        // FLAG_MUTABLE and also sets the package.
        return if (MomentsApp.isAndroid12OrAbove) {
            notificationIntent.setPackage(context.packageName)
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, 0)
        }
    }

    /**
     * Opens the intent from HomeActivity.getFmjIntent, with the same request code and flag choice
     * as the open-app intent.
     */
    private fun getOpenFmjPendingIntent(): PendingIntent {
        val notificationIntent = HomeActivity.getFmjIntent(context)
        return if (MomentsApp.isAndroid12OrAbove) {
            notificationIntent.setPackage(context.packageName)
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, 0)
        }
    }

    /**
     * FLAG_UPDATE_CURRENT lets a rebuilt tile replace the extras of an existing PendingIntent with
     * the same action, so slot 0 showing a different moment later sends the new id.
     */
    private fun getPendingIntentFlags() = if (MomentsApp.isAndroid12OrAbove) {
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Every tile intent uses request code 1; PendingIntents still differ because each slot has its
     * own action.
     */
    private fun getSelectMomentPendingIntent(intentAction: String, moment: Moment): PendingIntent {
        val notificationIntent = Intent(intentAction)
        notificationIntent.putExtra(EXTRA_MOMENT_ID, moment.id)
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, 1, notificationIntent, getPendingIntentFlags())
    }

    /**
     * The type string goes under EXTRA_AMBIENCE_MODE_TYPE together with the supported flag,
     * without which the receiver ignores the tap.
     */
    private fun getSelectAmbienceModePendingIntent(intentAction: String, type: String): PendingIntent {
        val notificationIntent = Intent(intentAction)
        notificationIntent.putExtra(EXTRA_AMBIENCE_MODE_TYPE, type)
        notificationIntent.putExtra(EXTRA_AMBIENCE_MODE_SUPPORTED, true)
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, 1, notificationIntent, getPendingIntentFlags())
    }

    /**
     * The full target state is sent as Gson JSON, and the receiver reads it back with Gson into
     * SoundModeState.
     */
    private fun getSelectSoundModePendingIntent(intentAction: String, soundModeState: SoundModeState): PendingIntent {
        val notificationIntent = Intent(intentAction)
        notificationIntent.putExtra(EXTRA_SOUND_MODE_STATE, Gson().toJson(soundModeState).toString())
        notificationIntent.putExtra(EXTRA_SOUND_MODE_SUPPORTED, true)
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, 1, notificationIntent, getPendingIntentFlags())
    }

    /**
     * The supported flag must be true for the receiver to act; context and provider are sent so
     * the receiver and analytics keep them.
     */
    private fun getSelectSpatialSoundPendingIntent(
        intentAction: String,
        spatialSoundType: SpatialSoundState.Type,
        soundContext: SpatialSoundHandler.Context,
        provider: SpatialSoundProvider,
    ): PendingIntent {
        val notificationIntent = Intent(intentAction)
        notificationIntent.putExtra(EXTRA_SPATIAL_SOUND_TYPE, spatialSoundType.name)
        notificationIntent.putExtra(EXTRA_SPATIAL_SOUND_SUPPORTED, true)
        notificationIntent.putExtra(EXTRA_SPATIAL_SOUND_CONTEXT, soundContext.name)
        notificationIntent.putExtra(EXTRA_SPATIAL_SOUND_PROVIDER, provider.name)
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, 1, notificationIntent, getPendingIntentFlags())
    }

    /**
     * Moment slot i in the layout is entry i here; the list's size, five, caps how many moments
     * get tiles, and its actions are what the receiver and filter match on.
     */
    private val notificationItems = listOf(
        MomentNotificationItem(
            0,
            R.id.moment0,
            R.id.momentIcon0,
            R.id.momentIcon0_selected,
            R.id.momentIcon0_relieved,
            R.id.momentIcon0_unselected,
        ),
        MomentNotificationItem(
            1,
            R.id.moment1,
            R.id.momentIcon1,
            R.id.momentIcon1_selected,
            R.id.momentIcon1_relieved,
            R.id.momentIcon1_unselected,
        ),
        MomentNotificationItem(
            2,
            R.id.moment2,
            R.id.momentIcon2,
            R.id.momentIcon2_selected,
            R.id.momentIcon2_relieved,
            R.id.momentIcon2_unselected,
        ),
        MomentNotificationItem(
            3,
            R.id.moment3,
            R.id.momentIcon3,
            R.id.momentIcon3_selected,
            R.id.momentIcon3_relieved,
            R.id.momentIcon3_unselected,
        ),
        MomentNotificationItem(
            4,
            R.id.moment4,
            R.id.momentIcon4,
            R.id.momentIcon4_selected,
            R.id.momentIcon4_relieved,
            R.id.momentIcon4_unselected,
        ),
    )

    /**
     * Three slots shared by ambience mode tiles and sound mode tiles; the list's size caps both
     * loops and the spatial sound loop.
     */
    private val soundModeItems = listOf(
        SoundModeNotificationItem(
            0,
            R.id.soundMode0,
            R.id.SoundModeText0,
            R.id.soundModeIcon0_selected,
            R.id.soundModeIcon0_unselected,
        ),
        SoundModeNotificationItem(
            1,
            R.id.soundMode1,
            R.id.SoundModeText1,
            R.id.soundModeIcon1_selected,
            R.id.soundModeIcon1_unselected,
        ),
        SoundModeNotificationItem(
            2,
            R.id.soundMode2,
            R.id.SoundModeText2,
            R.id.soundModeIcon2_selected,
            R.id.soundModeIcon2_unselected,
        ),
    )

    /**
     * Three spatial sound slots, indexed like the other lists, whose actions the receiver checks
     * last.
     */
    private val spatialSoundItems = listOf(
        SpatialSoundNotificationItem(
            0,
            R.id.spatialSound0,
            R.id.spatialSoundText0,
            R.id.spatialSoundIcon0_selected,
            R.id.spatialSoundIcon0_unselected,
        ),
        SpatialSoundNotificationItem(
            1,
            R.id.spatialSound1,
            R.id.spatialSoundText1,
            R.id.spatialSoundIcon1_selected,
            R.id.spatialSoundIcon1_unselected,
        ),
        SpatialSoundNotificationItem(
            2,
            R.id.spatialSound2,
            R.id.spatialSoundText2,
            R.id.spatialSoundIcon2_selected,
            R.id.spatialSoundIcon2_unselected,
        ),
    )

    /**
     * Logs with origin NOTIFICATION so events from notification taps can be told apart from other
     * origins.
     */
    internal fun spatialSoundToggledAnalytics(
        toggledValue: Boolean,
        context: SpatialSoundHandler.Context,
        provider: SpatialSoundProvider,
    ) {
        Analytics.logSpatialSoundToggled(
            toggledValue,
            context,
            provider,
            SpatialSoundOrigin.NOTIFICATION,
        )
    }

    /**
     * Logged only for the ON_WITH_HEAD_TRACKING tap; ON and OFF use spatialSoundToggledAnalytics.
     */
    internal fun spatialSoundHeadTrackingToggledAnalytics(
        toggledValue: Boolean,
        context: SpatialSoundHandler.Context,
        provider: SpatialSoundProvider,
    ) {
        Analytics.logSpatialSoundHeadTrackingToggled(
            toggledValue,
            context,
            provider,
            SpatialSoundOrigin.NOTIFICATION,
        )
    }

    /**
     * Keys and ids here are shared between the PendingIntent builders and the receiver, so
     * changing one key changes both sides together.
     */
    companion object {
        /**
         * Public so callers can pass the same id to notify, removeNotification and the foreground
         * service.
         */
        val NOTIFICATION_ID = NotificationValues.MOMENTS_SERVICE_ID
        /**
         * Used both to create the channel and in every builder, so posts and channel always match.
         */
        private val NOTIFICATION_CHANNEL_ID = "Default Channel"

        private const val EXTRA_MOMENT_ID = "EXTRA_MOMENT_ID"

        private const val EXTRA_AMBIENCE_MODE_SUPPORTED = "EXTRA_AMBIENCE_MODE_SUPPORTED"
        private const val EXTRA_AMBIENCE_MODE_TYPE = "EXTRA_SOUND_MODE_TYPE"

        private const val EXTRA_SOUND_MODE_SUPPORTED = "EXTRA_SOUND_MODE_SUPPORTED"
        private const val EXTRA_SOUND_MODE_STATE = "EXTRA_SOUND_MODE_STATE"

        private const val EXTRA_SPATIAL_SOUND_SUPPORTED = "EXTRA_SPATIAL_SOUND_SUPPORTED"
        private const val EXTRA_SPATIAL_SOUND_TYPE = "EXTRA_SPATIAL_SOUND_TYPE"
        private const val EXTRA_SPATIAL_SOUND_CONTEXT = "EXTRA_SPATIAL_SOUND_CONTEXT"
        private const val EXTRA_SPATIAL_SOUND_PROVIDER = "EXTRA_SPATIAL_SOUND_PROVIDER"
    }
}
