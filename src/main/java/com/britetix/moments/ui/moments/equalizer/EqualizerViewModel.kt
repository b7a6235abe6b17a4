/*
 * Builds the equalizer screen from three child view models: advanced equalizer, presets and music
 * player. onStart and onStop pass on to each child in turn, then attach or detach a
 * headset-disconnect listener that closes the screen through the same Listener.
 */
package com.britetix.moments.ui.moments.equalizer

import android.view.View

import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.equalizer.presets.EqualizerPresetsDataProvider
import com.britetix.moments.ui.moments.equalizer.presets.EqualizerPresetsViewModel
import com.britetix.moments.ui.moments.home.momentspage.contents.SpaceDecoratorFactory
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.Container

class EqualizerViewModel(
		private val dataProvider: EqualizerDataProvider,
		private val listener: Listener,
		private val momentsEngine: MomentsEngine
) : BaseViewModel() {

	/**
	 * The advanced equalizer and presets view models both read from Container.SETTINGS and share
	 * the engine.
	 */
	val advancedEqualizerViewModel: AdvancedEqualizerViewModel =
		AdvancedEqualizerViewModel(AdvancedEqualizerDataProvider(Container.SETTINGS, momentsEngine), listener, AdvancedEqualizerViewModel.Configuration.SCREEN, momentsEngine)
	val eqPresetsViewModel = EqualizerPresetsViewModel(EqualizerPresetsDataProvider(Container.SETTINGS, momentsEngine = momentsEngine), SpaceDecoratorFactory())
	val musicPlayerViewModel = MusicPlayerViewModel(MusicPlayerDataProvider())

	/**
	 * Extends the advanced equalizer listener, so one object can be handed both to this view model
	 * and to its child.
	 */
	interface Listener : AdvancedEqualizerViewModel.Listener

	override val bindingLayoutRes: Int = R.layout.view_equalizer

	override fun onStart() {
		super.onStart()
		advancedEqualizerViewModel.onStart()
		eqPresetsViewModel.onStart()
		musicPlayerViewModel.onStart()
		// Subscribed only after every child has started, and unsubscribed after they stop.
		dataProvider.subscribeToChanges(listener::closeScreen)
	}

	override fun onStop() {
		super.onStop()
		advancedEqualizerViewModel.onStop()
		eqPresetsViewModel.onStop()
		musicPlayerViewModel.onStop()
		dataProvider.unsubscribeFromChanges()
	}

	/**
	 * Takes a View so it can serve as a click handler; the view is ignored.
	 */
	fun closeScreen(view: View) {
		listener.closeScreen()
	}
}
