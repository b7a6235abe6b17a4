/*
 * Adapts a Kotlin no-argument Boolean function to a shared Listener, passing the fixed source id
 * so one listener can tell which binding called it.
 */
package com.britetix.moments.generated.callback;


public final class Function0 implements kotlin.jvm.functions.Function0<Boolean> {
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
