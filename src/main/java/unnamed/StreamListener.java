/*
 * Callback interface for stream frames, raw data, errors, closing and cancellation.
 */
package unnamed;

public interface StreamListener {
  void onFrame(byte[] frame, boolean flagA, boolean flagB, FrameMetadata metadata);
  void onData(byte[] frame);
  void onError();
  void onClose();
  void cancelAll();
}
