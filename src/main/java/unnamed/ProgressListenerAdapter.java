/*
 * Each OtaManager step becomes an OtaProgress filled by report and handed to the single callback,
 * which receives it typed only as Object. Steps without an item position (version check, all
 * uploads done, error) report item 0 of 0. Percent is 0 for erase steps and errors and 100 once an
 * item is verified or the run ends.
 */
package unnamed;

import com.cylarex.jabraservice.OtaProgress;

/**
 * Turns the upload steps of OtaManager into OtaProgress reports for one callback.
 */
public class ProgressListenerAdapter implements OtaManager.Listener2 {
    public interface Callback {
        void onProgress(Object progress);
    }

    private final Callback callback;

    public ProgressListenerAdapter(Callback callback) {
        this.callback = callback;
    }

    /**
     * A new object is built per report, so a callback may keep earlier reports without later ones
     * overwriting them.
     */
    private void report(OtaProgress.Status status, int item, int count, int pct, OtaProgress.Error error) {
        OtaProgress progress = new OtaProgress();
        progress.status = status;
        progress.itemNumber = item;
        progress.itemCount = count;
        progress.progressPct = pct;
        progress.error = error;
        callback.onProgress(progress);
    }

    @Override
    public void onUploadProgress(int index, int of, int percent) {
        report(OtaProgress.Status.UPLOADING, index, of, percent, OtaProgress.Error.NONE);
    }

    /** A version check ends the run: false means the flash layouts don't match. */
    @Override
    public void onVersionCheckCompleted(boolean compatible) {
        // Reported as ALL_UPLOADS_COMPLETED either way, so a receiver must check error to tell an
        // incompatible layout from success.
        report(OtaProgress.Status.ALL_UPLOADS_COMPLETED, 0, 0, 100,
                compatible ? OtaProgress.Error.NONE : OtaProgress.Error.PARTITION_NUMBER_MISMATCH);
    }

    @Override
    public void onUploadVerified(int current, int size) {
        report(OtaProgress.Status.UPLOADED, current, size, 100, OtaProgress.Error.NONE);
    }

    @Override
    public void onAllUploadsCompleted() {
        report(OtaProgress.Status.ALL_UPLOADS_COMPLETED, 0, 0, 100, OtaProgress.Error.NONE);
    }

    @Override
    public void onError(OtaProgress.Error error) {
        report(OtaProgress.Status.ERROR, 0, 0, 0, error);
    }

    @Override
    public void onEraseStarted(int current, int size) {
        report(OtaProgress.Status.ERASING, current, size, 0, OtaProgress.Error.NONE);
    }

    @Override
    public void onEraseCompleted(int current, int size) {
        report(OtaProgress.Status.ERASED, current, size, 0, OtaProgress.Error.NONE);
    }
}
