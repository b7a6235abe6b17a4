// Stands for the filter member of the layers of com.mapbox.maps:android (not served): a layer whose features a
// filter expression selects.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.extension.style.expressions.generated.Expression

interface FilterableLayer {
    fun filter(filter: Expression): Layer
}
