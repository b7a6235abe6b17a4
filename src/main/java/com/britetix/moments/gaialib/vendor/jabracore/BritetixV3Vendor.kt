/*
 * Runs the feature discovery for one vendor id and exposes the resulting plugins by type.
 * onStarted starts featureFetcher; while it runs, onUnhandledPacket sends it every packet whose
 * g() equals the fetcher's feature and passes all other packets to the base class. The first
 * success or error stops the fetcher. On success each reported feature goes through buildPlugin
 * and startPlugin, and the resulting list is published. The typed getters then find a plugin by
 * its BritetixFeature id, and onStopped stops and removes every plugin.
 */
package com.britetix.moments.gaialib.vendor.jabracore

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.plugins.BatteryStatusPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.ButtonControlPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.GraphicsEqualizerPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.HearThroughPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.InEarDetectionPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.BritetixFeatureFetcher
import com.britetix.moments.gaialib.vendor.jabracore.plugins.LeveledANCPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.MaxGainsPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.MyControlsPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.SecondaryStatusPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.SideTonePlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.SoundModesPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3BatteryStatusPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3ButtonControlPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3GraphicsEqualizerPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3HearThroughPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3InEarDetectionPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3BritetixPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3LeveledANCPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3MaxGainsPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3MyControlsPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SecondaryStatusPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SideTonePlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3SoundModesPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3VoiceAssistantPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3VoiceLanguagePlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.VoiceAssistantPlugin
import com.britetix.moments.gaialib.vendor.jabracore.plugins.VoiceLanguagePlugin
import com.britetix.moments.gaialib.vendor.jabracore.publishers.BritetixFeaturePublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Feature
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.SupportedFeatures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.FeaturesFetcherListener
import java.util.Objects
import unnamed.PublicationManager
import unnamed.Vendor

/**
 * On start it fetches the feature list and starts one plugin per known feature. It then publishes
 * supported or not supported for every BritetixFeature entry.
 */
class BritetixV3Vendor(publicationManager: PublicationManager, sender: GaiaSender) :
    Vendor(BritetixVendorId.BRITETIX_VENDOR.id, sender) {
    /**
     * Handed to publicationManager.a in init; both the per-feature results and a fetch error are
     * sent out through it.
     */
    private val featuresPublisher = BritetixFeaturePublisher()
    /**
     * A null argument is dropped here, so neither onSupported nor onError runs, the fetcher keeps
     * going and nothing is published.
     */
    private val featuresListener = object : FeaturesFetcherListener {
        override fun onSupported(supportedFeatures: SupportedFeatures?) {
            if(supportedFeatures != null)
                this@BritetixV3Vendor.onSupported(supportedFeatures)
        }

        override fun onError(reason: Reason?) {
            if (reason != null) {
                this@BritetixV3Vendor.onError(reason)
            }
        }
    }
    /**
     * Uses the same sender as the plugins; it is started from onStarted and stopped by the first
     * onSupported or onError.
     */
    private val featureFetcher = BritetixFeatureFetcher(featuresListener, sender)

    init {
        publicationManager.a(featuresPublisher)
    }

    @Suppress("SpreadOperator")
    private fun buildPlugin(feature: Feature): V3BritetixPlugin? {
        // Ids with no matching BritetixFeature entry get no plugin and are left out of the supported
        // list.
        val britetixFeature = BritetixFeature.values().firstOrNull { it.id == feature.a() }
        if (britetixFeature == null) {
            Log.i(TAG, "[initPlugin] Unknown QTIL feature: feature=$feature")
            return null
        }
        // This when covers every BritetixFeature entry, so adding an entry forces a choice here.
        // Objects.requireNonNull throws NullPointerException when sender is null.
        val pluginArguments = when (britetixFeature) {
            BritetixFeature.BUTTON_CONTROL -> {
                V3ButtonControlPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.BATTERY_STATUS -> {
                V3BatteryStatusPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.SECONDARY_STATUS -> {
                V3SecondaryStatusPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.VOICE_LANGUAGE -> {
                V3VoiceLanguagePlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.HEARTHROUGH -> {
                V3HearThroughPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.SIDE_TONE -> {
                V3SideTonePlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.MAX_GAINS -> {
                V3MaxGainsPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.SOUND_MODES -> {
                V3SoundModesPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.GRAPHICS_EQUALIZER -> {
                V3GraphicsEqualizerPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.LEVELED_ANC -> {
                V3LeveledANCPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.MY_CONTROLS -> {
                V3MyControlsPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.VOICE_ASSISTANT -> {
                V3VoiceAssistantPlugin(Objects.requireNonNull(sender))
            }
            BritetixFeature.IN_EAR_DETECTION -> {
                V3InEarDetectionPlugin(Objects.requireNonNull(sender))
            }
            // These two entries get no plugin, so initPlugin returns null for them. FEATURES is
            // still published as supported because onFeaturesDiscovered always adds it, while
            // NOTIFICATION_REGISTRATION is always published as not supported.
            BritetixFeature.FEATURES, BritetixFeature.NOTIFICATION_REGISTRATION -> null
        }
        return pluginArguments
    }

    private fun fetchFeatures() {
        Log.d(TAG, "fetchFeatures")
        featureFetcher.start()
    }

    /**
     * The returned entry is found from plugin.feature, not from the id that was passed in; if no
     * entry matches, the plugin still runs but its feature is published as not supported.
     */
    private fun initPlugin(feature: Feature): BritetixFeature? {
        val plugin = buildPlugin(feature)
        if (plugin == null) {
            Log.i(TAG, "[initPlugin] QTIL feature not supported by application: feature=$feature")
            return null
        }

        // The plugin is added and started before its entry is returned, so it can be reached
        // through getPlugin by the time the results are published.
        startPlugin(plugin)
        return BritetixFeature.values().firstOrNull { it.id == plugin.feature }
    }

    /**
     * On error the plugins are not built and no per-feature status is published; only the error
     * reason goes out.
     */
    private fun onError(lastError: Reason) {
        featureFetcher.stop()
        Log.w(
            TAG,
            "[DeviceInformationSubscriber->onError] Fetching the supported features resulted in error=$lastError"
        )
        featuresPublisher.publishError(lastError)
    }

    /**
     * Example: reported ids 0x05, 0x0E and 0x20 give [FEATURES, BATTERY_STATUS, VOICE_ASSISTANT];
     * 0x20 matches no entry, so it is logged and skipped. An empty report gives only [FEATURES].
     */
    private fun onFeaturesDiscovered(func: List<Feature>): List<BritetixFeature> = buildList {
        val initialFeatures =
            arrayOf(BritetixFeature.FEATURES)
        addAll(initialFeatures)
        for (feature in func) {
            initPlugin(feature)?.let {
                add(it)
            }
        }
    }

    /**
     * Stops the fetcher first and then builds, starts and publishes everything in one pass on the
     * calling thread.
     */
    @Suppress("SpreadOperator")
    private fun onSupported(supportedFeatures: SupportedFeatures) {
        featureFetcher.stop()
        publishFeatures(onFeaturesDiscovered(supportedFeatures.b()))
    }

    /**
     * Each of the 15 entries is published exactly once. With the example above, FEATURES,
     * BATTERY_STATUS and VOICE_ASSISTANT are published as supported and the other 12 as not
     * supported with Reason.NOT_SUPPORTED.
     */
    private fun publishFeatures(supportedFeatures: List<BritetixFeature>) {
        for (feature in BritetixFeature.values()) {
            when (supportedFeatures.contains(feature)) {
                true -> featuresPublisher.publishFeatureSupported(feature)
                else -> featuresPublisher.publishFeatureNotSupported(
                    feature, Reason.NOT_SUPPORTED
                )
            }
        }
    }

    /**
     * Only plugins that report shouldRegisterForNotification are registered for notifications, and
     * that registration happens after start.
     */
    private fun startPlugin(plugin: V3BritetixPlugin) {
        addPlugin(plugin)
        plugin.start()
        if (plugin.shouldRegisterForNotification()) {
            plugin.registerForNotification()
        }
    }

    /**
     * Each typed getter looks up the plugin by its entry's id and returns null when that feature
     * was not found or the stored plugin is not of the expected type; the property getters and the
     * get… functions behave the same way.
     */
    val batteryStatusPlugin: BatteryStatusPlugin? get() {
        val plugin = getPlugin(BritetixFeature.BATTERY_STATUS.id)
        if (plugin is BatteryStatusPlugin) {
            return plugin
        }
        return null
    }

    val buttonControlPlugin: ButtonControlPlugin? get() {
        val plugin = getPlugin(BritetixFeature.BUTTON_CONTROL.id)
        if (plugin is ButtonControlPlugin) {
            return plugin
        }
        return null
    }

    val graphicsEqualizerPlugin: GraphicsEqualizerPlugin? get() {
        val plugin = getPlugin(BritetixFeature.GRAPHICS_EQUALIZER.id)
        if (plugin is GraphicsEqualizerPlugin) {
            return plugin
        }
        return null
    }

    val hearthroughPlugin: HearThroughPlugin? get() {
        val plugin = getPlugin(BritetixFeature.HEARTHROUGH.id)
        if (plugin is HearThroughPlugin) {
            return plugin
        }
        return null
    }

    val inEarDetectionPlugin: InEarDetectionPlugin? get() {
        val plugin = getPlugin(BritetixFeature.IN_EAR_DETECTION.id)
        if (plugin is InEarDetectionPlugin) {
            return plugin
        }
        return null
    }

    /**
     * Declared as a function rather than a property, but the lookup and the null result work the
     * same as in the properties.
     */
    fun getLeveledANCPlugin(): LeveledANCPlugin? {
        val plugin = getPlugin(BritetixFeature.LEVELED_ANC.id)
        if (plugin is LeveledANCPlugin) {
            return plugin
        }
        return null
    }

    val maxGainsPlugin: MaxGainsPlugin? get() {
        val plugin = getPlugin(BritetixFeature.MAX_GAINS.id)
        if (plugin is MaxGainsPlugin) {
            return plugin
        }
        return null
    }

    fun getMyControlsPlugin(): MyControlsPlugin? {
        val plugin = getPlugin(BritetixFeature.MY_CONTROLS.id)
        if (plugin is MyControlsPlugin) {
            return plugin
        }
        return null
    }

    val secondaryStatusPlugin: SecondaryStatusPlugin? get() {
        val plugin = getPlugin(BritetixFeature.SECONDARY_STATUS.id)
        if (plugin is SecondaryStatusPlugin) {
            return plugin
        }
        return null
    }

    val sideTonePlugin: SideTonePlugin? get() {
        val plugin = getPlugin(BritetixFeature.SIDE_TONE.id)
        if (plugin is SideTonePlugin) {
            return plugin
        }
        return null
    }

    fun getSoundModesPlugin(): SoundModesPlugin? {
        val plugin = getPlugin(BritetixFeature.SOUND_MODES.id)
        if (plugin is SoundModesPlugin) {
            return plugin
        }
        return null
    }

    fun getVoiceAssistantPlugin(): VoiceAssistantPlugin? {
        val plugin = getPlugin(BritetixFeature.VOICE_ASSISTANT.id)
        if (plugin is VoiceAssistantPlugin) {
            return plugin
        }
        return null
    }

    val voiceLanguagePlugin: VoiceLanguagePlugin? get() {
        val plugin = getPlugin(BritetixFeature.VOICE_LANGUAGE.id)
        if (plugin is VoiceLanguagePlugin) {
            return plugin
        }
        return null
    }

    /**
     * Only logs; nothing is published for this case.
     */
    override fun onNotSupported() {
        Log.d(TAG, "onNotSupported")
    }

    /**
     * Every start runs feature discovery again, which is the only path that builds plugins.
     */
    override fun onStarted() {
        Log.d(TAG, "onStarted")
        fetchFeatures()
    }

    /**
     * Plugins are stopped before they are removed, and the typed getters find nothing until the
     * next start has discovered features again.
     */
    override fun onStopped() {
        Log.d(TAG, "onStopped")
        stopAll()
        removeAll()
    }

    /**
     * Packets for the fetcher's feature are handled here, so the base class never sees them.
     */
    override fun onUnhandledPacket(packet: GaiaPacket) {
        if (packet.g() == featureFetcher.getFeature()) {
            featureFetcher.onReceiveGaiaPacket(packet)
        } else {
            super.onUnhandledPacket(packet)
        }
    }

    companion object {
        private const val TAG = "JabraV3Vendor"
    }
}
