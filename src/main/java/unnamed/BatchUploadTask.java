/*
 * Task that, when a() runs, gets an uploader by passing batchSource.j() to i69.l and starts
 * retrieveAndUploadBatches with an sje built from this task and the callback.
 */
package unnamed;

import java.util.Objects;

final class BatchUploadTask extends cle {
    final ome batchSource;
    final Runnable callback;

    BatchUploadTask(ome batchSource, Runnable callback) {
        super(batchSource, true);
        this.callback = callback;
        this.batchSource = Objects.requireNonNull(batchSource);
    }

    @Override
    final void a() {
        zhe uploader = (zhe) i69.l(batchSource.j());
        Runnable run = this.callback;
        uploader.retrieveAndUploadBatches(new sje(this, run));
    }
}
