package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/**
 * A track group together with a chosen set of track indices within it.
 */
public final class TrackGroupIndices implements com.google.android.exoplayer2.g {
  /** The track group. */
  public final TrackGroup trackGroup;
  /** The track indices. */
  public final ImmutableIntList tracks;

  private static final String TRACK_GROUP_KEY = KeyUtil.keyOf(0);
  private static final String TRACKS_KEY = KeyUtil.keyOf(1);

  public static final com.google.android.exoplayer2.g.a CREATOR =
      bundle -> {
        // Both bundle entries must be present; a missing entry fails in checkNotNull instead of
        // producing a partial instance.
        Bundle trackGroupBundle = (Bundle) Checks.checkNotNull(bundle.getBundle(TRACK_GROUP_KEY));
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.a(trackGroupBundle);
        int[] tracks = (int[]) Checks.checkNotNull(bundle.getIntArray(TRACKS_KEY));
        return new TrackGroupIndices(trackGroup, IntArrays.asList(tracks));
      };

  /**
   * Constructs an instance.
   *
   * @param trackGroup The track group.
   * @param tracks The indices of the selected tracks within the track group.
   * @throws IndexOutOfBoundsException if an index is negative or not below the group's length.
   */
  public TrackGroupIndices(TrackGroup trackGroup, List<Integer> tracks) {
    // An empty list skips the bounds check. Otherwise every index must lie in [0,
    // trackGroup.length). Duplicates are not rejected.
    if (!tracks.isEmpty()
        && (Collections.min(tracks) < 0 || Collections.max(tracks) >= trackGroup.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = trackGroup;
    this.tracks = ImmutableIntList.copyOf(tracks);
  }

  /** Returns the type of the tracks. */
  public int getTrackType() {
    return trackGroup.type;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupIndices other = (TrackGroupIndices) obj;
    return trackGroup.equals(other.trackGroup) && tracks.equals(other.tracks);
  }

  @Override
  public int hashCode() {
    // Combines both fields that equals() compares, so equal instances always hash alike.
    return trackGroup.hashCode() + 31 * tracks.hashCode();
  }
}
