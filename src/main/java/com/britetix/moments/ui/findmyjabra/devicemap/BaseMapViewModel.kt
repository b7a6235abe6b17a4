/*
 * Puts a Mapbox or Google map into a ViewStub of the layout and drives it through the screen
 * lifecycle. After the superclass inflates the layout, the stub gets the layout that matches the
 * stored map type. The subclass's onViewInflated hook then runs, and inflation triggers data
 * binding of the map view. The resulting view is wrapped by MapBoxGoogleMapFactory and asked for
 * an asynchronous ready callback to this object. Lifecycle calls are then forwarded to that
 * wrapper while it exists.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.findmyjabra.map.Map
import com.britetix.moments.ui.findmyjabra.map.MapBoxGoogleMapFactory
import com.britetix.moments.ui.findmyjabra.map.OnMapReadyCallback
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.mapbox.maps.MapView

import com.britetix.moments.ui.util.loge
import androidx.lifecycle.LifecycleOwner

abstract class BaseMapViewModel(
    lifecycleOwner: LifecycleOwner
) : LifecycleViewModel(lifecycleOwner), OnMapReadyCallback {
    companion object {

        // Binds the inflated map layout to the view model's showMap flag
        @JvmStatic
        fun bindMapView(model: BaseMapViewModel, stub: ViewStub, view: View) {
            // Only the two supported map view classes are bound; any other inflated view is logged
            // and left without the showMap variable.
            val layoutBinding = if (view is MapView) DataBindingUtil.bind<ViewDataBinding>(view) else {
                if (view is com.google.android.gms.maps.MapView) {
                    DataBindingUtil.bind<ViewDataBinding>(view)
                } else {
                    model.loge("View must be of type com.mapbox.maps.MapView/com.google.android.gms.maps.MapView")
                    return
                }
            }

            layoutBinding?.setVariable(1, model.showMap)
        }
    }

    abstract val showMap: ObservableBoolean

    private fun ViewStub.inflateMapView(view: View): View? {
        // The listener fires during inflate(), so binding happens after onViewInflated has already
        // run.
        setOnInflateListener { stub, inflatedView -> bindMapView(this@BaseMapViewModel, stub, inflatedView) }

        // The map type is read from preferences on every inflation; a type other than the three
        // handled here yields no map view and leaves map null.
        val mapType = PreferencesApplicationRepo(
            MomentsApp.context,
            SharedPrefsAppRepo()
        ).getSupportedMapType()

        return when (mapType) {
            ApplicationRepo.MapType.MAPBOX, ApplicationRepo.MapType.MAPBOX_NINE_DASH_LINE -> {
                setLayoutResource(R.layout.view_mapbox)
                // Runs before the stub is replaced, so subclasses see the outer binding but not
                // yet the map view.
                onViewInflated()
                inflate()
            }
            ApplicationRepo.MapType.GOOGLE -> {
                setLayoutResource(R.layout.view_google_map)
                onViewInflated()
                inflate()
            }
            else -> null
        }
    }

    abstract fun onViewInflated()
    var map: Map? = null

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): View {
        val view = super.inflateView(inflater, parent, attachToParent)
        // A layout without the viewstub id gets no map, and every forwarded lifecycle call below
        // becomes a no-op.
        view.findViewById<ViewStub>(R.id.viewstub)?.inflateMapView(view)?.let {
            map = MapBoxGoogleMapFactory.createMap(it).also { map ->
                map?.getMapAsync(this)
            }
        }
        return view
    }

    /**
     * Not a lifecycle override, so it runs only when the host calls it directly; the same holds
     * for onLowMemory and onSaveInstanceState.
     */
    fun onCreate(context: Context, bundle: Bundle?) {
        map?.onCreate(context, bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        map?.onDestroy()
    }

    fun onLowMemory() {
        map?.onLowMemory()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
        map?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
        map?.onResume()
    }

    fun onSaveInstanceState(outState: Bundle?) {
        map?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The map is started only while there is something to show, yet onStop stops it
        // unconditionally.
        if (showMap.get()) {
            map?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        map?.onStop()
    }
}
