package com.britetix.moments.generated.callback;

import unnamed.Function02;

/**
 * Forwards invoke to one listener tagged with mSourceId, so a shared listener can tell which
 * source fired.
 */
public final class Function0 implements Function02 {
  final Listener mListener;

  final int mSourceId;

  public Function0(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public Boolean invoke() {
    return this.mListener._internalCallbackInvoke(mSourceId);
  }

  public interface Listener {
    Boolean _internalCallbackInvoke(int sourceId);
  }
}
