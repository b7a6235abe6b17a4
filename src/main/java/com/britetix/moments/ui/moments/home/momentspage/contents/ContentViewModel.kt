/*
 * Builds the moments page as one vertically spaced list of mixed view models: a description, an
 * optional in-call settings panel, status indicators, the selected moment's enabled widgets and an
 * edit-widgets row. ContentDataProvider pushes moment, device-connection and device-image changes
 * into the private callbacks, and each moment change or panel toggle rebuilds the list through
 * updateList. Item lifecycles follow the host's onStart and onStop, except the in-call panel,
 * which starts only when a device connects and stops with the host.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DividerItemDecoration

import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.statusindicators.StatusIndicatorViewModelFactory
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField
import com.britetix.moments.ui.moments.widgets.WidgetViewModelFactoryImpl
import com.britetix.moments.ui.moments.widgets.call.InCallSettingsDataProvider
import com.britetix.moments.ui.moments.widgets.call.InCallSettingsPanel
import com.britetix.moments.ui.moments.widgets.soundscape.SoundScapeWidgetViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ContentViewModel(
    private val dataProvider: ContentDataProvider,
    private val listener: HomeViewModel.Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    telephonyManager: TelephonyManager?,
    headsetPreferences: HeadsetPreferences,
    deviceProvider: DeviceProvider,
    private val momentsEngine: MomentsEngine,
) : BaseViewModel(), InCallSettingsPanel.Listener {
    private val momentBackgroundDrawable = SmartObservableField<Drawable>()
    /**
     * Last moment received; cleared in onStop, which makes the edit-widgets click a no-op until a
     * new moment arrives.
     */
    private var moment: Moment? = null
    /**
     * Filled by getWidgetViewModels before the list is assembled, because status indicators are
     * built from these same widget view models.
     */
    private var widgetViewModels: List<WidgetViewModel> = emptyList()
    private var showInCallSettingsPanel = false

    override val bindingLayoutRes = R.layout.view_content

    val items = ObservableArrayList<BaseViewModel>()
    /**
     * Each row uses the layout its item reports through bindingLayoutRes, so one adapter renders
     * every item type.
     */
    val itemBinding: ItemBinding<BaseViewModel> =
        ItemBinding.of { binding: ItemBinding<*>, _: Int, item: BaseViewModel ->
            binding.set(3, item.bindingLayoutRes)
        }
    val decorator: DividerItemDecoration = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        R.dimen.vertical_spacing_widgets,
    )
    private val descriptionViewModel = MomentDescriptionViewModel(
        MomentDescriptionDataProvider(momentsEngine),
        listener::openSettingsOverviewScreen,
    )
    private val editWidgetsViewModel = EditWidgetsItemViewModel {
        openEditWidgetsScreen()
    }

    private var inCallSettingsPanel = InCallSettingsPanel(
        InCallSettingsDataProvider(telephonyManager),
        this,
        headsetPreferences,
        deviceProvider,
        momentsEngine,
    )

    override fun onStart() {
        super.onStart()
        // Items still held from before the last onStop are restarted here; the panel is left to
        // onDeviceConnected.
        items.forEach { if (it !is InCallSettingsPanel && !it.isStarted) it.onStart() }
        dataProvider.subscribeToChanges(
            this::onSelectedMomentChanged,
            this::onDeviceConnected,
            this::onDeviceImageChanged,
        )
    }

    override fun onStop() {
        super.onStop()
        // Callbacks are detached first, then the panel and every started item are stopped; items
        // stays filled so onStart can restart them.
        dataProvider.unsubscribeFromChanges()
        inCallSettingsPanel.onStop()
        items.forEach { if (it !is InCallSettingsPanel && it.isStarted) it.onStop() }
        moment = null
    }

    fun onScreenVisible() {
        descriptionViewModel.onScreenVisible()
    }

    private fun onSelectedMomentChanged(moment: Moment?, isOnlyMoment: Boolean) {
        this.moment = moment
        // A null moment, or a key for which getDrawable gives null, falls back to the standard
        // background.
        momentBackgroundDrawable.set(
            moment?.backgroundImageKey.getDrawable()
                ?: R.drawable.mom_bg_standard_all.getDrawable(),
        )
        // The description shows the device image only when the provider reports this as the only
        // moment.
        descriptionViewModel.showDeviceImage.set(isOnlyMoment)
        updateList(moment)
    }

    private fun onDeviceConnected() {
        inCallSettingsPanel.onStart()
    }

    private fun onDeviceImageChanged(image: Drawable?) {
        // A null image is ignored, so the description keeps the last device image.
        image?.let {
            descriptionViewModel.deviceImage.set(it)
        }
    }

    override fun showInCallSettingsPanel(show: Boolean) {
        // Repeated calls with the same value return early and do not rebuild the list.
        if (showInCallSettingsPanel == show) return
        showInCallSettingsPanel = show
        updateList(moment)
    }

    private fun updateList(moment: Moment?) {
        // Old items are stopped before being dropped and new ones started after being added; the
        // panel is skipped both times because its lifecycle is driven by device connection.
        items.forEach { if (it.isStarted && it !is InCallSettingsPanel) it.onStop() }
        items.clear()

        items.addAll(createWidgetItems(moment))
        items.forEach { if (!it.isStarted && it !is InCallSettingsPanel) it.onStart() }
    }

    private fun openEditWidgetsScreen() {
        moment?.let {
            listener.openEditWidgetsScreen()
        }
    }

    private fun createWidgetItems(moment: Moment?): List<BaseViewModel> {
        // Must run first, since addStatusIndicators reads widgetViewModels. Example: panel hidden,
        // one status indicator and two enabled widgets the factories accept give description,
        // indicator, two widgets and the edit row, five items; with the panel shown it follows the
        // description and the edit row is left out.
        getWidgetViewModels(moment)
        val widgetItems = mutableListOf<BaseViewModel>()
        addDescription(widgetItems)
        addInCallSettingsPanel(widgetItems)
        addStatusIndicators(widgetItems, moment)
        addWidgets(widgetItems)
        addEditWidgetItem(widgetItems)
        return widgetItems
    }

    private fun getWidgetViewModels(moment: Moment?) {
        widgetViewModels = moment?.widgets?.let { widgets ->
            widgets
                .filter { it.enabled == true }
                .mapNotNull {
                    WidgetViewModelFactoryImpl.getWidgetViewModel(
                        it,
                        listener,
                        listener.activity,
                        momentsEngine,
                    )
                }
        } ?: listOf()
    }

    private fun addInCallSettingsPanel(widgetItems: MutableList<BaseViewModel>) {
        if (showInCallSettingsPanel)
            widgetItems.add(inCallSettingsPanel)
    }

    private fun addDescription(widgetItems: MutableList<BaseViewModel>) {
        widgetItems.add(descriptionViewModel)
    }

    private fun addStatusIndicators(widgetItems: MutableList<BaseViewModel>, moment: Moment?) {
        moment?.statusIndicators?.let { statusIndicators ->
            widgetItems.addAll(
                statusIndicators.mapNotNull {
                    StatusIndicatorViewModelFactory.getStatusIndicatorViewModel(
                        it,
                        widgetViewModels,
                        momentsEngine,
                    )
                },
            )
        }
    }

    private fun addWidgets(widgetItems: MutableList<BaseViewModel>) {
        widgetItems.addAll(widgetViewModels)
    }

    private fun addEditWidgetItem(widgetItems: MutableList<BaseViewModel>) {
        // The edit row and the in-call panel are never shown together.
        if (!showInCallSettingsPanel)
            widgetItems.add(editWidgetsViewModel)
    }

    /**
     * Callbacks the list items use to open other screens; this listener and its activity are
     * handed to the widget factory.
     */
    interface Listener : SoundScapeWidgetViewModel.Listener {
        fun openEditWidgetsScreen()
        fun openSettingsOverviewScreen()
        val activity: BaseActivity
    }
}
