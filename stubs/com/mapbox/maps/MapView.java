// Stands for com.mapbox.maps.MapView of com.mapbox.maps:android (not served): a plain map area with no tiles.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private MapboxMap mapboxMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The one map of this view, made on first use. */
    public MapboxMap getMapboxMapDeprecated() {
        if (mapboxMap == null) {
            mapboxMap = new MapboxMap();
        }
        return mapboxMap;
    }
}
