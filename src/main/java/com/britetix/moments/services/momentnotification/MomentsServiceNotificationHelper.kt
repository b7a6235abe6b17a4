/*
 * Builds and posts one ongoing notification for a moments service, and turns taps on its moment
 * icons back into moment selections. On API 26 and later, createNotificationChannel must run
 * before anything is posted. Every builder starts from getDefaultNotificationBuilder. notify and
 * removeNotification share one ID, so each post replaces the last. In the expanded switcher, each
 * of up to five icon slots carries a broadcast PendingIntent with its slot action and a moment ID.
 * Those reach setSelectedMoment only while the receiver is registered through registerReceiver.
 */
package com.britetix.moments.services.momentnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.britetix.moments.R
import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.ui.moments.MomentsManager
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.getStringOrNull
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.start.splash.SplashActivity
import kotlin.math.min

class MomentsServiceNotificationHelper(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val momentsManager: MomentsManager,
) {

    companion object {
        /**
         * One ID is shared by posting, replacing and cancelling, and only this class can change
         * it.
         */
        var NOTIFICATION_ID = NotificationValues.MOMENTS_SERVICE_ID
            private set
        private var NOTIFICATION_CHANNEL_ID = NotificationValues.DEFAULT_CHANNEL
        private const val EXTRA_MOMENT_ID = "EXTRA_MOMENT_ID"
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Fixed set of five icon slots in the custom layout; its size caps how many moments the
     * switcher shows, and each slot's intentAction both tags its PendingIntent and is added to the
     * receiver's filter.
     */
    private val notificationItems = listOf(
        MomentNotificationItem(
            index = 0,
            itemId = R.id.moment0,
            iconId = R.id.momentIcon0,
            iconSelectedId = R.id.momentIcon0_selected,
        ),
        MomentNotificationItem(
            index = 1,
            itemId = R.id.moment1,
            iconId = R.id.momentIcon1,
            iconSelectedId = R.id.momentIcon1_selected,
        ),
        MomentNotificationItem(
            index = 2,
            itemId = R.id.moment2,
            iconId = R.id.momentIcon2,
            iconSelectedId = R.id.momentIcon2_selected,
        ),
        MomentNotificationItem(
            index = 3,
            itemId = R.id.moment3,
            iconId = R.id.momentIcon3,
            iconSelectedId = R.id.momentIcon3_selected,
        ),
        MomentNotificationItem(
            index = 4,
            itemId = R.id.moment4,
            iconId = R.id.momentIcon4,
            iconSelectedId = R.id.momentIcon4_selected,
        ),
    )

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only actions that belong to an icon slot are handled; the moment ID extra is
            // forwarded as it is, so a missing extra arrives as null, and the origin marks the
            // change as coming from the notification.
            if (notificationItems.any { it.intentAction == intent.action }) {
                momentsManager.setSelectedMoment(
                    momentId = intent.getStringExtra(
                        EXTRA_MOMENT_ID,
                    ),
                    momentChangedInsightEvent = MomentChangedInsightEvent.Origin.NOTIFICATION,
                )
            }
        }
    }

    fun createNotificationChannel() {
        // Channels exist only from API 26, so on older versions returning early is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Low importance keeps the persistent notification silent, and lights and vibration are
        // switched off as well.
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            resourceProvider.getString(R.string.notif_foregr_moments_service_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        )
        channel.description = resourceProvider.getString(R.string.notif_foregr_moments_service_channel_desc)
        channel.enableLights(false)
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)
    }

    fun notify(notification: Notification) {
        log("Notify")
        // With a fixed ID, each call replaces the previous notification instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun createMomentsNotification(moments: List<Moment>, selectedMoment: Moment): Notification {
        // Falls back to the unknown-moment string when the title key yields no text; the same
        // title feeds both the expanded layout and the collapsed header.
        val selectedMomentTitle = selectedMoment.titleTextOrKey.getStringOrNull()
            ?: resourceProvider.getString(R.string.notif_foregr_moments_service_unknown_moment)

        // Get the layout to use in the custom notification
        val notificationLayout = RemoteViews(MomentsApp.context.packageName, R.layout.notification_moments_service)

        notificationLayout.apply {
            setTextViewText(
                R.id.notification_title,
                resourceProvider.getString(
                    R.string.notif_foregr_moments_service_title,
                    selectedMomentTitle,
                ),
            )
            setTextViewText(
                R.id.notification_text,
                resourceProvider.getString(R.string.notif_foregr_moments_service_text_expanded),
            )

            // Update moment icons
            for (i in 0 until min(moments.size, notificationItems.size)) {
                // Runs up to min(moments.size, 5): with seven moments only the first five appear,
                // and with three only slots 0 to 2 are made visible while slots 3 and 4 stay as
                // the layout declares them.
                val moment = moments[i]
                val notificationItem = notificationItems[i]

                setViewVisibility(notificationItem.itemId, View.VISIBLE)
                setImageViewBitmap(notificationItem.iconId, getBitmapFromVectorDrawable(moment.iconKey))

                val pendingIntent = getSelectMomentPendingIntent(notificationItem.intentAction, moment)
                // The click target is the icon view, not the whole slot container.
                setOnClickPendingIntent(notificationItem.iconId, pendingIntent)

                // Mark selected moment icon
                val isSelected = selectedMoment.id == moment.id
                // Selection is matched by ID; every shown slot sets its marker explicitly, so a
                // marker left from an earlier selection is hidden when the layout is rebuilt.
                setViewVisibility(notificationItem.iconSelectedId, if (isSelected) View.VISIBLE else View.GONE)
            }
        }

        // Apply the layout to the expanded notification
        return getDefaultNotificationBuilder()
            .setContentTitle(
                resourceProvider.getString(
                    R.string.notif_foregr_moments_service_title,
                    selectedMomentTitle,
                ),
            )
            .setContentText(
                resourceProvider.getString(R.string.notif_foregr_moments_service_text_collapsed),
            )
            .setLargeIcon(getBitmapFromVectorDrawable(selectedMoment.iconKey))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomBigContentView(notificationLayout)
            .build()
    }

    /**
     * Collapsed-only variant with no custom big view and no moment icons, so no broadcast intents
     * are attached; the text says the moment was picked by smart sound.
     */
    fun createSmartSoundNotification(selectedMoment: Moment): Notification {
        val selectedMomentTitle = selectedMoment.titleTextOrKey.getStringOrNull()
            ?: resourceProvider.getString(R.string.notif_foregr_moments_service_unknown_moment)

        return getDefaultNotificationBuilder()
            .setContentTitle(
                resourceProvider.getString(
                    R.string.notif_foregr_moments_service_title,
                    selectedMomentTitle,
                ),
            )
            .setContentText(
                resourceProvider.getString(R.string.notif_foregr_selected_by_ss),
            )
            .setLargeIcon(getBitmapFromVectorDrawable(selectedMoment.iconKey))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .build()
    }

    /**
     * Common base for all three notifications: it is ongoing, so it cannot be swiped away, and it
     * alerts only on the first post, so repeated notify calls with the same ID stay quiet; tapping
     * the body opens SplashActivity.
     */
    private fun getDefaultNotificationBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL_ID,
        )
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.android_app_notification_fw)
            .setContentIntent(getOpenAppPendingIntent())
            .setOngoing(true)
            .setOnlyAlertOnce(true)

    private fun getSelectMomentPendingIntent(intentAction: String, moment: Moment): PendingIntent {
        val intent = Intent(intentAction).apply {
            putExtra(EXTRA_MOMENT_ID, moment.id)
        }
        // The request code 1 is shared by every icon, so the action is what keeps each slot's
        // PendingIntent apart; FLAG_UPDATE_CURRENT rewrites the moment ID extra when a slot is
        // rebuilt for another moment.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getOpenAppPendingIntent(): PendingIntent {
        // Create an Intent for the activity you want to start
        val resultIntent = Intent(context, SplashActivity::class.java)

        // Create the PendingIntent object
        return PendingIntent.getActivity(context, 0, resultIntent, 0)
    }

    /**
     * Title-only notification on the same defaults, with no large icon or custom view; its title
     * comes from the utility getString rather than resourceProvider.
     */
    fun createLoadingNotification(): Notification {
        return getDefaultNotificationBuilder().setContentTitle(
            getString(R.string.notif_foregr_moments_service_text_loading),
        ).build()
    }

    /**
     * Looks up the drawable by name and draws it at its intrinsic size into an ARGB_8888 bitmap,
     * since RemoteViews and the large icon take bitmaps; returns null when no drawable is found,
     * and callers pass that null straight to their setters.
     */
    private fun getBitmapFromVectorDrawable(drawableName: String): Bitmap? {
        val drawable = getDrawable(drawableName)
        if (drawable != null) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )

            val canvas = Canvas(bitmap)
            // Bounds must be set before drawing, or the drawable paints into an empty rectangle.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        return null
    }

    fun registerReceiver() {
        // The filter holds one action per icon slot; register before the switcher is shown so icon
        // taps are delivered.
        context.registerReceiver(
            broadcastReceiver,
            IntentFilter().also { intentFilter ->
                notificationItems.forEach { intentFilter.addAction(it.intentAction) }
            },
        )
    }

    fun unregisterReceiver() {
        // Must pair with a prior registerReceiver, because unregistering a receiver that is not
        // registered throws.
        context.unregisterReceiver(broadcastReceiver)
    }

    fun removeNotification() {
        // Cancels by the same ID that notify posts under.
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
