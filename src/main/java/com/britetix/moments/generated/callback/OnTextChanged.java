/*
 * Relays text changes from the data binding TextView adapter to a shared Listener, prefixed with
 * the fixed source id.
 */
package com.britetix.moments.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
  final Listener mListener;

  final int mSourceId;

  public OnTextChanged(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // start, before and count arrive unchanged: count new characters at start replaced before old
    // ones.
    this.mListener._internalCallbackOnTextChanged(mSourceId, s, start, before, count);
  }

  public interface Listener {
    void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before,
        int count);
  }
}
