/*
 * Implements MyControlsHandler on top of the device settings: each context has a mapper that turns
 * settings into a MyControlsConfiguration and turns a ButtonConfiguration back into one setting
 * option. One configuration per context is cached and sent to that context's subscribers.
 * Construction starts a coroutine that loads all three caches on `dispatcher` and then publishes
 * them on `uiDispatcher`. Setting a button pushes one setting and patches the cache, while a reset
 * or cache clear reloads from settings. Apart from the immediate call in subscribe, callbacks are
 * invoked from inside `withContext(uiDispatcher)`.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.mycontrols.mapping.MyControlOngoingContextMapper
import com.britetix.moments.jabralib.headset.mycontrols.mapping.MyControlsContextMapper
import com.britetix.moments.jabralib.headset.mycontrols.mapping.MyControlsIncomingCallContextMapper
import com.britetix.moments.jabralib.headset.mycontrols.mapping.MyControlsMediaContextMapper
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.proxy.MyControlsProxy
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.model.MultipleOptionsSetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext

internal fun Int.asSettingValue() = SettingValue(this)

internal class BritetixDeviceMyControlsHandler(
    private val featureSupportHandler: FeatureSupportHandler,
    private val settingsHandler: SettingsHandler,
    private val proxy: MyControlsProxy,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
    private val uiDispatcher: CoroutineContext = Dispatchers.Main,
) : MyControlsHandler {
    // Holds one mapper for each of the three Context values, so the `!!` in getMapper cannot fail
    // for any value the enum has.
    private val contextMappers = hashMapOf(
        MyControlsHandler.Context.Media to MyControlsMediaContextMapper,
        MyControlsHandler.Context.IncomingCalls to MyControlsIncomingCallContextMapper,
        MyControlsHandler.Context.OngoingCalls to MyControlOngoingContextMapper,
    )

    // Copy-on-write sets let publishChange iterate over a snapshot while a callback subscribes or
    // unsubscribes, and they store the same function object only once.
    private val mediaContextSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()
    private val incomingCallsContextSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()
    private val ongoingCallsSubscribers = CopyOnWriteArraySet<(MyControlsConfiguration) -> Unit>()

    // The cached configurations stay null until a load succeeds, or become null when a reload
    // fails; while a cache is null, its subscribers get no callbacks.
    private var mediaContextConfiguration: MyControlsConfiguration? = null
    private var incomingCallsContextConfiguration: MyControlsConfiguration? = null
    private var ongoingCallsContextConfiguration: MyControlsConfiguration? = null

    private fun getMapper(context: MyControlsHandler.Context): MyControlsContextMapper {
        return contextMappers[context]!!
    }

    init {
        // Suspend functions can't run in init, so the initial load is launched in a scope on the uiDispatcher
        CoroutineScope(uiDispatcher).launch {
            // All three reads finish before any publish, so every early subscriber first hears
            // from a fully loaded handler.
            withContext(dispatcher) {
                mediaContextConfiguration = getConfiguration(MyControlsHandler.Context.Media).successOrNull()
                incomingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.IncomingCalls).successOrNull()
                ongoingCallsContextConfiguration = getConfiguration(MyControlsHandler.Context.OngoingCalls).successOrNull()
            }
            publishChange(MyControlsHandler.Context.Media)
            publishChange(MyControlsHandler.Context.IncomingCalls)
            publishChange(MyControlsHandler.Context.OngoingCalls)
        }
    }

    // Sends the current cached value of one context to each of its subscribers, and does nothing
    // when that cache is null.
    private fun publishChange(context: MyControlsHandler.Context) {
        when (context) {
            MyControlsHandler.Context.Media -> mediaContextSubscribers.forEach {
                mediaContextConfiguration?.let(it)
            }

            MyControlsHandler.Context.IncomingCalls ->
                incomingCallsContextSubscribers.forEach {
                    incomingCallsContextConfiguration?.let(it)
                }

            MyControlsHandler.Context.OngoingCalls -> ongoingCallsSubscribers.forEach {
                ongoingCallsContextConfiguration?.let(it)
            }
        }
    }

    private suspend fun updateSettingForButtonConfiguration(
        context: MyControlsHandler.Context,
        buttonConfiguration: ButtonConfiguration,
    ): Result<Unit> =
        withContext(dispatcher) {
            // A null from the mapper means the button and gesture have no device setting in this
            // context, and that becomes an Error.
            val (settingType, selectedOption) = getMapper(context).toDeviceSetting(buttonConfiguration)
                ?: return@withContext Result.Error("No setting for $buttonConfiguration")
            // Only a MultipleOptionsSetting can take an option index; a missing setting or a
            // setting of another type becomes an Error.
            val desiredSetting = settingsHandler.getSetting(settingType.stringValue).successOrNull() as? MultipleOptionsSetting
                ?: return@withContext Result.Error("Couldn't find setting $settingType")
            // The setting object returned by settingsHandler is changed in place, and the result
            // of pushing it is the result of this method.
            desiredSetting.selectedOption = selectedOption.intValue
            settingsHandler.pushSetting(desiredSetting)
        }

    override suspend fun clearSettingsCache() {
        withContext(dispatcher) {
            settingsHandler.clearCache()
            // Only the Media cache is reloaded and published here; the two call contexts keep
            // their cached values.
            mediaContextConfiguration = getConfiguration(MyControlsHandler.Context.Media).successOrNull()
            withContext(uiDispatcher) {
                publishChange(MyControlsHandler.Context.Media)
            }
        }
    }

    // Returns a mutable copy of the list after applying the given changes to it
    fun <T> List<T>.copy(modify: MutableList<T>.() -> Unit): List<T> {
        // toMutableList builds a new list, so the receiver is never changed by `modify`.
        val list = toMutableList()
        list.modify()
        return list
    }

    // Builds the configuration fresh from all settings without touching the cache: a setting that
    // is not a MultipleOptionsSetting is passed to the mapper as null, and any null the mapper
    // returns is dropped. The list keeps the order of the settings, and only a failed settings
    // read gives an Error.
    override suspend fun getConfiguration(
        context: MyControlsHandler.Context,
    ): Result<MyControlsConfiguration> =
        withContext(dispatcher) {
            val settingsResult = settingsHandler.getSettings().successOrNull() ?: return@withContext Result.Error("Couldn't read settings")
            val buttonConfigurations = settingsResult
                .filter { getMapper(context).isMyControlSetting(it) }
                .mapNotNull { getMapper(context).toMyControlsSetting(it as? MultipleOptionsSetting) }
            Result.Success(MyControlsConfiguration(buttonConfigurations))
        }

    override suspend fun getDefaultConfiguration(context: MyControlsHandler.Context): Result<MyControlsConfiguration> {
        return proxy.getDefaultConfiguration(context)
    }

    override suspend fun isDefaultConfiguration(context: MyControlsHandler.Context): Boolean {
        return when (context) {
            MyControlsHandler.Context.Media -> proxy.isDefaultMediaConfiguration()
            MyControlsHandler.Context.IncomingCalls -> proxy.isDefaultIncomingCallConfiguration()
            MyControlsHandler.Context.OngoingCalls -> proxy.isDefaultOngoingCallConfiguration()
        }.successOrNull() ?: false
    }

    override suspend fun isSupported(): Result<Boolean> =
        withContext(dispatcher) {
            featureSupportHandler.isMyControlsSupported()
        }

    override suspend fun resetConfiguration(context: MyControlsHandler.Context): Result<Unit> {
        val resetSettingsResult = withContext(dispatcher) {
            proxy.resetConfiguration(context)
        }
        // On a failed reset the error is logged and returned at once, so the cache stays the same
        // and nobody is notified.
        if (resetSettingsResult is Result.Error) {
            this.loge(resetSettingsResult.exception.message ?: "Unknown error, reset failed")
            return resetSettingsResult
        }

        withContext(dispatcher) {
            // Clearing first makes getConfiguration read the values the reset wrote; if that read
            // fails, the cache becomes null and the publish below sends nothing.
            settingsHandler.clearCache()
            val configuration = getConfiguration(context).successOrNull()
            when (context) {
                MyControlsHandler.Context.Media -> mediaContextConfiguration = configuration
                MyControlsHandler.Context.IncomingCalls -> incomingCallsContextConfiguration = configuration
                MyControlsHandler.Context.OngoingCalls -> ongoingCallsContextConfiguration = configuration
            }
        }
        withContext(uiDispatcher) {
            publishChange(context)
        }
        return resetSettingsResult
    }

    private fun updateConfiguration(
        current: MyControlsConfiguration?,
        buttonConfiguration: ButtonConfiguration,
    ): MyControlsConfiguration? {
        // With no cached configuration there is nothing to patch, so the cache stays null until a
        // full load.
        current ?: return null
        val mutableList = current.buttonConfigurations?.copy {
            // Replaces any entry with the same button and gesture and appends the new one at the
            // end. For example, [LEFT/SINGLE_TAP→A, RIGHT/SINGLE_TAP→B] with LEFT/SINGLE_TAP→C
            // gives [RIGHT/SINGLE_TAP→B, LEFT/SINGLE_TAP→C].
            removeAll { it.button == buttonConfiguration.button && it.gesture == buttonConfiguration.gesture }
            add(buttonConfiguration)
        } ?: emptyList()
        return current.copy(buttonConfigurations = mutableList)
    }

    override suspend fun setButtonConfiguration(
        context: MyControlsHandler.Context,
        buttonConfiguration: ButtonConfiguration,
    ): Result<Unit> = withContext(dispatcher) {
        // The cache is patched only when the push succeeds.
        updateSettingForButtonConfiguration(context, buttonConfiguration).also {
            if (it is Result.Success) {
                when (context) {
                    MyControlsHandler.Context.Media -> {
                        mediaContextConfiguration = updateConfiguration(mediaContextConfiguration, buttonConfiguration)
                    }

                    MyControlsHandler.Context.IncomingCalls -> {
                        incomingCallsContextConfiguration = updateConfiguration(incomingCallsContextConfiguration, buttonConfiguration)
                    }

                    MyControlsHandler.Context.OngoingCalls -> {
                        ongoingCallsContextConfiguration = updateConfiguration(ongoingCallsContextConfiguration, buttonConfiguration)
                    }
                }
            }
        }.also {
            // Publishing happens whatever the result, so after a failure subscribers get the
            // unchanged cached value again.
            withContext(uiDispatcher) {
                publishChange(context)
            }
        }
    }

    override fun subscribeToConfigurationChanges(
        context: MyControlsHandler.Context,
        onChange: (MyControlsConfiguration) -> Unit,
    ) {
        when (context) {
            MyControlsHandler.Context.Media -> {
                mediaContextSubscribers.add(onChange)
                // A new subscriber is called at once, on the caller's thread, with the cached
                // value if there is one; subscribing the same function twice keeps one entry but
                // calls it twice.
                mediaContextConfiguration?.let { onChange(it) }
            }

            MyControlsHandler.Context.IncomingCalls -> {
                incomingCallsContextSubscribers.add(onChange)
                incomingCallsContextConfiguration?.let { onChange(it) }
            }

            MyControlsHandler.Context.OngoingCalls -> {
                ongoingCallsSubscribers.add(onChange)
                ongoingCallsContextConfiguration?.let { onChange(it) }
            }
        }
    }

    override fun unsubscribeFromConfigurationChanges(
        context: MyControlsHandler.Context,
        onChange: (MyControlsConfiguration) -> Unit,
    ) {
        when (context) {
            MyControlsHandler.Context.Media -> {
                // Removal uses equals, so the caller must pass the same function object it
                // subscribed.
                mediaContextSubscribers.remove(onChange)
            }

            MyControlsHandler.Context.IncomingCalls -> {
                incomingCallsContextSubscribers.remove(onChange)
            }

            MyControlsHandler.Context.OngoingCalls -> {
                ongoingCallsSubscribers.remove(onChange)
            }
        }
    }
}
