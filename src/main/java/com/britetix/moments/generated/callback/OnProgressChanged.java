/*
 * Adapts the data binding SeekBar progress callback to a shared Listener, adding the source id
 * fixed at construction so the listener can tell bindings apart.
 */
package com.britetix.moments.generated.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class OnProgressChanged implements SeekBarBindingAdapter.OnProgressChanged {
  final Listener mListener;

  final int mSourceId;

  public OnProgressChanged(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onProgressChanged(SeekBar progress, int progressValue, boolean fromUser) {
    // The bar, the new value and the fromUser flag pass through unchanged.
    this.mListener._internalCallbackOnProgressChanged(mSourceId, progress, progressValue, fromUser);
  }

  public interface Listener {
    void _internalCallbackOnProgressChanged(int sourceId, SeekBar progress, int progressValue, boolean fromUser);
  }
}
