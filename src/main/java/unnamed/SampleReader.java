/*
 * Contract for reading samples: prepare may fail with a DRM session or sample-queue mapping error;
 * readData fills a DecoderInputBuffer.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

public interface SampleReader {
  void prepare() throws DrmSession.DrmSessionException, SampleQueueMappingException;

  boolean isReady();

  int readData(cb4 formatHolder, DecoderInputBuffer buffer, int readFlags);

  int skipData(long positionUs);
}
