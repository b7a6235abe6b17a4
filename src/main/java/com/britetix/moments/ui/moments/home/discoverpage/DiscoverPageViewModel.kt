/*
 * Builds the discover page from data-provider events. Card and device-image add and remove
 * callbacks become view models in `DiscoverPageItems`. `itemBinding` picks a layout for each item
 * type, and `itemTouchHelper` routes swipes back to `items`. The subscription only lasts from
 * `onStart` to `onStop`. `onStop` also cancels any quick start guide download and clears its
 * loading flag.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.home.PageViewModel
import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImage
import com.britetix.moments.ui.moments.home.discoverpage.deviceimage.DeviceImageViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.toast
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class DiscoverPageViewModel(
    private val dataProvider: DiscoverPageDataProvider,
    private val resourceProvider: ResourceProvider,
    private val listener: HomeViewModel.Listener,
    spaceDecoratorFactory: SpaceDecoratorFactory
) : PageViewModel(), DiscoverItemSubscriber {

    override val bindingLayoutRes: Int = R.layout.view_discover_page
    val spaceDecorator: DividerItemDecoration = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        orientation = SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        space = R.dimen.padding_default
    )

    // 3 is the data binding variable id of the item
    val itemBinding: ItemBinding<DiscoverItemViewModel> = ItemBinding.of(OnItemBind<DiscoverItemViewModel> { binding, _, item ->
        when (item) {
            is DiscoverPageHeader -> {
                binding.set(3, R.layout.item_discover_page_header)
            }
            is DiscoverCardViewModel -> {
                binding.set(3, R.layout.item_discover_card)
            }
            is DeviceImageViewModel -> {
                binding.set(3, R.layout.item_device_image)
            }
        }
    })
    /**
     * The header is added at construction and no method here removes it, so the list starts with
     * it.
     */
    val items = DiscoverPageItems().apply { addDiscoverPageHeader(DiscoverPageHeader()) }
    val adapter = AnimatingAdapter<DiscoverItemViewModel>()
    /**
     * Swipe checks and dismissals go to `items.swipeable` and `items.swiped`, which index the same
     * order the adapter shows.
     */
    val itemTouchHelper: ItemTouchHelper = SwipingItemTouchHelper.create(items)

    private var loadingQuickStartGuide = false

    override fun onStart() {
        super.onStart()
        // Passes this page as the subscriber, so the provider's add and remove calls land in the
        // overrides below.
        dataProvider.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribe()
        // Stops an in-flight download so its callback does not open a screen or show a toast after
        // the page stops.
        dataProvider.cancelQuickStartGuideDownload()
        loadingQuickStartGuide = false
    }

    override fun addDiscoverCard(discoverCard: DiscoverCard) {
        val viewModel = DiscoverCardViewModel(discoverCard, resourceProvider, listener, this).apply {
            // A swiped card is reported back to the provider through this callback from
            // `DiscoverPageItems.swiped`.
            onSwipe = dataProvider.onCardSwiped
        }
        items.addDiscoverCard(viewModel)
    }

    override fun removeDiscoverCard(discoverCard: DiscoverCard) {
        items.removeDiscoverPageItem(discoverCard)
    }

    override fun addDeviceImage(deviceImage: DeviceImage) {
        items.addDeviceImage(DeviceImageViewModel(deviceImage))
    }

    override fun removeDeviceImage(deviceImage: DeviceImage) {
        items.removeDeviceImage(deviceImage)
    }

    fun downloadQuickStartGuideAsync() {
        loadingQuickStartGuide = true
        // A non-null file means success and opens the guide. A null file with `finished` true
        // means failure and shows a toast. A null file before `finished` changes nothing.
        dataProvider.downloadQuickStartGuide { file, finished ->
            if (file != null) {
                loadingQuickStartGuide = false
                listener.openQuickStartGuideScreen(file)
            } else if (finished) {
                loadingQuickStartGuide = false
                toast(resourceProvider.getString(R.string.error_downloading_quick_start_guide))
            }
        }
    }
}
