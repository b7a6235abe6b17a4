/*
 * Java binding to a native library that the constructor loads. loadConfig takes a file name and
 * parameters. Listeners attach by sink name or interface name, and run, pause, resume, abort,
 * reset and destroy act on the native side. Data enters through the write methods for named
 * external sources, and each source type has its own end-of-input call.
 */
package com.torlelia.android.opensmile;

import org.json.JSONException;

public final class SmileJNI {

  public SmileJNI() {
    // This runs on every construction; System.loadLibrary does nothing once the library is already
    // loaded in the same class loader.
    System.loadLibrary("smile_jni");
  }

  /**
   * Register a listener to be called upon receiving messages from the external message sink.
   */
  public interface SmileMessageListener {
    /**
     * Declared to throw JSONException, so implementations can let JSON parsing errors propagate.
     */
    void onSmileMessageReceived(String message) throws JSONException;
  }

  public final native void loadConfig(String filename,
                                      String[] parameters);

  public final native int setExternalSinkCallback(String sinkName,
                                                  SmileDataListener dataListener);

  public final native int setExternalMessageInterfaceCallback(String interfaceName,
                                                              SmileMessageListener listener);

  public final native void run();

  public final native void abort();

  public final native void pause();

  public final native void resume();

  public final native void destroy();

  /**
   * frameCount accompanies the float array, while the byte-array audio variant takes no count.
   */
  public final native int writeDataToExternalSource(String sourceName,
                                                    float[] data,
                                                    int frameCount);

  public final native int writeDataToExternalAudioSource(String sourceName,
                                                         byte[] data);

  public final native void setEndOfInputForExternalSource(String sourceName);

  public final native int setEndOfInputForExternalAudioSource(String sourceName);

  public final native void reset();

  public interface SmileDataListener {
    // Called from native code
    void onFrameRead(float[] data);
  }
}
