/*
 * Immutable holder for one ClipData reference, which it returns unchanged.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    private final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }

    public final ClipData getClipData() {
        return this.clipData;
    }
}
