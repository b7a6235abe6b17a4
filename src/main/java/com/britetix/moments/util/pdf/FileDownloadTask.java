/*
 * Downloads a file from a URL into manual.PDF in the app's external cache directory and reports
 * the outcome to a listener. AsyncTask runs doInBackground off the UI thread, then onPostExecute,
 * or onCancelled after cancel, on the UI thread. A null result stands for any failure and becomes
 * fileDownloadFailed.
 */
package com.britetix.moments.util.pdf;

import android.os.AsyncTask;

import com.britetix.moments.app.MomentsApp;
import com.britetix.moments.util.log.Logg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<Void, Void, File> {

    /**
     * Read buffer size of 1024 * 1024 bytes.
     */
    private static final int MEGABYTE = 1048576;
    private static final String path = "manual";

    private FileDownloadListener progressListener;
    private String fileUrl;

    public interface FileDownloadListener {
        void fileDownloaded(File file);
        void fileDownloadCanceled();
        void fileDownloadFailed();
    }

    public FileDownloadTask(FileDownloadListener progressListener, String fileUrl) {
        this.progressListener = progressListener;
        this.fileUrl = fileUrl;
    }

    @Override
    protected File doInBackground(Void... voids) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            File file = createFile();
            // No external cache directory (for example when shared storage is unavailable) means
            // no target file, so the connection is released and the task reports failure.
            if (file == null) {
                urlConnection.disconnect();
                return null;
            }
            InputStream inputStream = urlConnection.getInputStream();
            // FileOutputStream truncates an existing file, so each download replaces the previous
            // manual.PDF.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[MEGABYTE];
            int bufferLength;
            // read returns -1 at end of stream, which ends the loop; each chunk is written with
            // its real length, not the buffer size.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            return file;
    } catch (IOException e) {
        Logg.INSTANCE.e(this, "PDF I/O error", e);
    }

        return null;
}
    private File createFile(){
        File externalFileDirectory = MomentsApp.getContext().getExternalCacheDir();

        if (externalFileDirectory != null) {
            return new File(externalFileDirectory, path + ".PDF");
        }
        return null;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (file == null) {
            progressListener.fileDownloadFailed();
        } else{
            progressListener.fileDownloaded(file);
        }
    }

    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
        progressListener.fileDownloadCanceled();
    }

}
