/*
 * Lists four image-request states; only Success carries data, the URL.
 */
package com.britetix.moments.ui.composev2.base.components

internal sealed class ImageViewState {
    object Loading : ImageViewState()
    class Success(val url: String) : ImageViewState()
    object Error : ImageViewState()
    object PlaceHolder : ImageViewState()
}
