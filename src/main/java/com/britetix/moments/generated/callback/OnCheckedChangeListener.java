/*
 * Forwards a CompoundButton checked change to a shared Listener together with the source id given
 * at construction, so one listener object can serve many bindings and branch on the id.
 */
package com.britetix.moments.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final Listener mListener;

  final int mSourceId;

  public OnCheckedChangeListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.mListener._internalCallbackOnCheckedChanged(mSourceId, buttonView, isChecked);
  }

  public interface Listener {
    void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
  }
}
