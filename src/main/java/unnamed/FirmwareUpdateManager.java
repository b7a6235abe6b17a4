/*
 * Checks a remote server for newer headset firmware, downloads and verifies the update files into
 * a per-product folder, and reports the results through callbacks. Public requests run on a single
 * background handler thread. requestFirmwareInfo and refreshProductInfo start only when the shared
 * state is IDLE, set a busy state, and set IDLE again when their work ends.
 * checkForUpdateWithMaxAge decides from the cached product info XML whether the server must be
 * asked, and on a changed downloadable version it also fetches info.xml. loadInfo turns info.xml
 * into an ordered list of files, and prepareFiles then unzips or downloads those files and checks
 * their CRCs. setProduct repoints workDir and the cache file that all later steps read, so it only
 * works while idle.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.cylarex.jabraservice.FirmwareInfo;
import com.cylarex.jabraservice.LanguageDefinition;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public class FirmwareUpdateManager {

    private final static String TAG = "FirmwareUpdateManager";
    private final static boolean DEBUG = DebugFlags.DEBUG;

    private final Context context;
    private final String baseUrl;
    /**
     * productId, workDir, fileName and cacheFile are all set by setProduct: the per-product folder
     * under the app's files directory, the name of the product info XML, and that XML's path
     * inside workDir.
     */
    private int productId;
    private File workDir;
    private String fileName;
    private File cacheFile;
    /**
     * All network and file work runs on this one thread; cancel quits and interrupts it, and
     * downloadFile polls its interrupt flag.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;

    /**
     * Read and written only through getState and setState under lockState, because the caller's
     * thread and the worker thread both touch it.
     */
    private UpdateState state = UpdateState.IDLE;
    private final Object lockState = new Object();

    public FirmwareUpdateManager(Context context, int productId, String url) {
        this.context = context;
        // A null url falls back to the default server; setProduct compares baseUrl with this same
        // address to choose between the release folder and the prerelease folder.
        this.baseUrl = url != null ? url : "https://www.firmware-server.example";

        workerThread = new HandlerThread("OtaWorker", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before the Handler is built, because HandlerThread.getLooper
        // returns null for a thread that has not started.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        // This succeeds here because state is still IDLE, so workDir and cacheFile exist before
        // any request can run.
        setProduct(productId);
    }

    /**
     * Unzip a single entry from a zip file into a directory
     *
     * @param zipfile             archive containing the wanted file
     * @param zippedFile          name of the file to unzip
     * @param unzippedDestination destination folder
     * @return true if the file was unzipped succesfully, false otherwise
     */
    private boolean unzipFile(File zipfile, String zippedFile, File unzippedDestination) {
        boolean result = false;
        if (DEBUG) {
            Log.v(TAG, "unzipping " + zippedFile + " from " + zipfile.getName() + " to " + unzippedDestination.getName());
        }
        try {
            // Only the named entry is extracted, under the same name, directly inside the
            // destination folder; a missing entry leaves result false without throwing.
            ZipFile archive = new ZipFile(zipfile);
            ZipEntry fileEntry = archive.getEntry(zippedFile);
            if (fileEntry != null) {
                InputStream in = archive.getInputStream(fileEntry);
                OutputStream out = new FileOutputStream(new File(unzippedDestination, zippedFile));
                // Copies in 10000-byte chunks until read returns a non-positive count.
                byte[] buf = new byte[10000];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            Log.v(TAG, result ? "unzipped" : "unzip failed");
        }
        return result;
    }

    /**
     * Returns true for an empty list; otherwise it returns false at the first file name that does
     * not exist in workDir.
     */
    private boolean allFilesExist(File workDir, List<UpdateFile> files) {
        for (UpdateFile f : files) {
            if (!(new File(workDir, f.fileName)).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Download what is needed for updating the headset
     *
     * @param filesToUpdate the files that will be downloaded
     * @param forceUpdate   flag for forced download
     * @return true if all needed files are prepared for upload(downloaded and crc ok), false otherwise
     */
    private boolean prepareFiles(List<UpdateFile> filesToUpdate, boolean forceUpdate) {

        // Refreshes or reuses the cached product info first; with forceUpdate the cache is
        // deleted, so the server is asked again.
        UpdateResult r = checkForUpdate(forceUpdate);
        // Delete old files, will be redownloaded anyway
        for (UpdateFile f : filesToUpdate) {
            (new File(workDir, f.fileName)).delete();
        }

        // filesNeedDownload selects the download branch below; allFilesExist is what gets returned
        // when no download is attempted.
        boolean filesNeedDownload = false;
        boolean allFilesExist = false;
        // Fresh or unchanged info needs a download only when forced or when a file is missing. A
        // changed version always downloads. Both error codes leave the two flags false, so the
        // method returns false.
        switch (r.code) {
            case CHECK_NOT_NEEDED:
            case VERSION_NOT_CHANGED:
                filesNeedDownload = forceUpdate || !allFilesExist(workDir, filesToUpdate);
                allFilesExist = !filesNeedDownload;
                break;
            case VERSION_CHANGED:
                filesNeedDownload = true;
                break;
            case ERROR_URL_DOES_NOT_EXIST:
            case ERROR:
                break;
        }

        // A download needs a downloadable entry (valid, OTA supported, URL set) and a reason to
        // download; otherwise the existence result decides.
        if (r.info.isDownloadable() && filesNeedDownload) {
            boolean downloadOk = false;

            // First looks for a local copy of the archive named by the last URL path segment. For
            // example, a downloadUrl ending in fw/1.2.3.zip looks for 1.2.3.zip in workDir.
            // isInsideWorkDir rejects names that resolve outside that folder.
            String archive = Uri.parse(r.info.downloadUrl).getLastPathSegment();
            File archiveFile = new File(workDir, archive);
            if (isInsideWorkDir(archiveFile) && archiveFile.exists()) {
                downloadOk = true;
                // Each missing file, or every file when forced, is extracted from the archive; the
                // first failure ends the loop and falls through to per-file download.
                for (UpdateFile f : filesToUpdate) {
                    File unzippedFile = new File(workDir, f.fileName);
                    if (forceUpdate || !unzippedFile.exists()) {
                        downloadOk &= unzipFile(archiveFile, f.fileName, workDir);
                        if (!downloadOk) {
                            break;
                        }
                    }
                }
            }

            // The fallback fetches each file from a folder next to the archive URL, so a URL
            // ending in fw/1.2.3.zip gives a prefix ending in fw/1.2.3/ plus the file name.
            if (!downloadOk) {
                // flat old files in folder
                downloadOk = true;
                String folderUrl = folderPrefix(r.info.downloadUrl);
                for (UpdateFile f : filesToUpdate) {
                    String fileUrl = folderUrl + f.fileName;
                    File localFile = new File(workDir, f.fileName);
                    if (forceUpdate || !localFile.exists()) {
                        downloadOk &= downloadFile(fileUrl, localFile);
                        if (!downloadOk) {
                            break;
                        }
                    }
                }
            }
            // Files whose crc is -1 (the UpdateFile default, also used for an unparsable value)
            // are not verified; the others are hashed with their signature length and compared.
            if (downloadOk) {
                for (UpdateFile f : filesToUpdate) {
                    if (f.crc != -1) {

                        long crc_calc = CrcCalculator.compute(new File(workDir, f.fileName), f.getSignatureLength());
                        downloadOk &= (f.crc == crc_calc);
                        if (f.crc != crc_calc) {
                            Log.w(TAG, "CRC mismatch for " + f.fileName + ", calc: 0x" + Long.toHexString(crc_calc) + ", expected: 0x" + Long.toHexString(f.crc));
                        }
                        // The first mismatch ends the method at once with false.
                        if (!downloadOk) {
                            return downloadOk;
                        }
                    }
                }
            }

            // On failure every listed file is removed, so a later existence check does not treat
            // partial or bad files as ready.
            if (!downloadOk) {
                for (UpdateFile f : filesToUpdate) {
                    (new File(workDir, f.fileName)).delete();
                }
            }
            return downloadOk;

        } else {
            // When no download is attempted, the result is true only if the existence check passed
            // in the reuse cases above.
            return allFilesExist;
        }
    }

    /**
     * Check if there are newer files to upload on the server
     *
     * @param forceDownload flag for forced download
     * @return the result of the check
     */
    private UpdateResult checkForUpdate(boolean forceDownload) {
        // default is max 24 hours old correct info
        return checkForUpdateWithMaxAge(forceDownload, -1);
    }

    /**
     * Check if there are newer files to upload on the server
     *
     * @param forceDownload   flag for forced download
     * @param maxValidityHour number of hours of how long old info file we use without checking the server. negative value for default
     * @return the result of the check
     */
    private UpdateResult checkForUpdateWithMaxAge(boolean forceDownload, long maxValidityHour) {

        // With the cache deleted, parseFirmwareInfo returns an invalid entry, which forces the
        // server fetch below.
        if (forceDownload) {
            cacheFile.delete();
        }

        FirmwareEntry cacheValidationInfo = parseFirmwareInfo(cacheFile);

        // A negative argument means the 24-hour default. For example, maxValidityHour 2 accepts a
        // cache modified up to 7,200,000 ms ago. A missing file has lastModified 0, so it always
        // counts as old.
        long maxValidity = (maxValidityHour < 0) ? 24 : maxValidityHour;
        boolean cacheOld = ((System.currentTimeMillis() - cacheFile.lastModified()) > (maxValidity * 3600 * 1000));
        if (DEBUG) {
            Log.d(TAG, "Is old file valid: " + cacheValidationInfo.isValid());
            Log.d(TAG, "Is cache old: " + cacheOld);
        }

        // A valid cache within its age limit is returned without any network access.
        if (cacheValidationInfo.isValid() && !cacheOld) {
            if (DEBUG) {
                Log.d(TAG, "Reusing " + cacheFile.getName() + " no check needed");
            }
            return new UpdateResult(UpdateResult.ResultCode.CHECK_NOT_NEEDED, cacheValidationInfo);
        }

        String serverFWInfoUrl = baseUrl + "/" + fileName;
        // The server copy overwrites the cache file in place; cacheValidationInfo still holds the
        // earlier contents for the version comparison below.
        if (!downloadFile(serverFWInfoUrl, cacheFile)) {
            if (DEBUG)
                Log.w(TAG, "failed to fetch " + serverFWInfoUrl);
            // The failed or partial download is deleted so it is not parsed as cached info later.
            cacheFile.delete();
            return new UpdateResult(UpdateResult.ResultCode.ERROR_URL_DOES_NOT_EXIST);
        }

        FirmwareEntry newValidationInfo = parseFirmwareInfo(cacheFile);
        if (!newValidationInfo.isValid()) {
            if (DEBUG) {
                Log.w(TAG, "failed to parse " + serverFWInfoUrl);
            }
            cacheFile.delete();
            return new UpdateResult(UpdateResult.ResultCode.ERROR);
        }

        // If the version string is the same as the earlier cache, the earlier entry is returned as
        // VERSION_NOT_CHANGED; any other version, or no earlier valid cache, counts as changed.
        if (cacheValidationInfo.isValid() && newValidationInfo.firmwareInfo.version.equals(cacheValidationInfo.firmwareInfo.version)) {
            if (DEBUG) {
                Log.d(TAG, "reusing " + cacheFile.getName());
            }
            return new UpdateResult(UpdateResult.ResultCode.VERSION_NOT_CHANGED, cacheValidationInfo);
        } else if (newValidationInfo.isDownloadable()) {
            // download info.xml so we'll have CRC values for files
            if (!downloadFile(folderPrefix(newValidationInfo.downloadUrl) + "info.xml", new File(workDir, "info.xml"))) {
                return new UpdateResult(UpdateResult.ResultCode.ERROR);
            }
            return new UpdateResult(UpdateResult.ResultCode.VERSION_CHANGED, newValidationInfo);
        } else {
            // A changed version without download details is reported as changed, without fetching
            // info.xml.
            return new UpdateResult(UpdateResult.ResultCode.VERSION_CHANGED, newValidationInfo);
        }
    }

    /**
     * Compares canonical paths so that ".." segments and symbolic links are resolved first. The
     * trailing separator stops a sibling folder such as ota/00AB2 from matching ota/00AB. A
     * resolution error counts as outside.
     */
    private boolean isInsideWorkDir(File file) {
        try {
            String base = workDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaces a trailing .zip with a slash, so a URL ending in fw.zip ends in fw/ instead; any
     * other URL gives null.
     */
    private String folderPrefix(String zipUrl) {
        if (zipUrl.endsWith(".zip")) {
            return zipUrl.substring(0, zipUrl.length() - 4).concat("/");
        }
        return null;
    }

    /**
     * Streams the response body into the file, overwriting it, and returns true only after the
     * whole body has been copied.
     */
    private boolean downloadFile(String address, File location) {
        try {

            if (DEBUG) {
                Log.v(TAG, "Downloading " + address + " to " + location.getCanonicalPath());
            }

            URL url = new URL(address);
            // The connection is wrapped for performance monitoring, and caching is off so each
            // check reads from the server.
            HttpURLConnection urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlc.setUseCaches(false);
            // getContentLength is -1 when the length is unknown. Bodies under 1,000,000 bytes, or
            // of unknown length, use a 10000-byte buffer; larger ones use 100000 bytes.
            int  size   = urlc.getContentLength();
            InputStream in = urlc.getInputStream();
            OutputStream out = new FileOutputStream(location);
            byte[] buf = new byte[size < 1000 * 1000 ? 10000 : 100000];
            int t = 0;
            int len;
            while ((len = in.read(buf)) > 0) {
                // Checked on each chunk, so cancel, which interrupts the worker thread, stops a
                // download between reads and makes the method return false.
                if (workerThread.isInterrupted()) {
                    in.close();
                    out.close();
                    urlc.disconnect();
                    if (DEBUG) {
                        Log.v(TAG, "Firmware download stopped as the FWU flow stopped.");
                    }
                    return false;
                }

                out.write(buf, 0, len);
                // t only feeds the progress log.
                t += len;
                if (DEBUG) {
                    Log.v(TAG, "rx " + t + " of " + size + " bytes");
                }
            }
            in.close();
            out.close();
            urlc.disconnect();
            if (DEBUG) {
                Log.v(TAG, "Firmware update file downloaded. URL: " + address + ", File: " + location.getName());
            }
            return true;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (DEBUG) {
            Log.v(TAG, "download failed");
        }
        return false;
    }


    /**
     * A missing file, an unreadable file or a failed parse each leave the default invalid entry,
     * so callers test isValid on the result.
     */
    private FirmwareEntry parseFirmwareInfo(File infoFile) {
        FirmwareEntry entry = new FirmwareEntry();

        if (infoFile.exists()) {
            if (DEBUG) {
                Log.v(TAG, "parsing " + infoFile.getName());
            }
            try {
                InputStream in = new FileInputStream(infoFile);
                FirmwareInfoParser parser = new FirmwareInfoParser(in);
                parser.run();
                if (parser.parsedOk()) {
                    entry = parser.getInfo();
                }
                in.close();
                Log.v(TAG, "parsed " + infoFile.getName() + " : " + entry.isValid() + " fi:" + entry);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            if (DEBUG) {
                Log.w(TAG, "unable to open " + infoFile.getName());
            }
        }
        return entry;
    }

    /**
     * Reads info.xml from workDir. On a missing or bad file the defaults stay: no files, partial
     * upload allowed, and a preload count of 100.
     */
    private ParsedInfo loadInfo(int language) {
        ParsedInfo pi = new ParsedInfo();
        File infoFile = new File(workDir, "info.xml");
        if (infoFile.exists()) {
            try {
                InputStream in = new FileInputStream(infoFile);
                InfoXmlParser parser = new InfoXmlParser(in);
                parser.run();
                if (parser.parsedOk()) {
                    // Keeps only the files for this language or with language code 0, sorted by
                    // updateOrder.
                    pi.files.addAll(parser.getFilesForLanguage(language));
                    pi.partialUploadAllowed = parser.partialUploadAllowed;
                    pi.maxPreloadCount = parser.maxPreloadCount;
                }
                in.close();
                Log.v(TAG, "parsed " + infoFile.getName() );
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pi;
    }

    /**
     * Product info read from the firmware info XML; a new entry has RELEASED level, an empty
     * download URL and a default FirmwareInfo.
     */
    public static class FirmwareEntry implements Serializable {
        public FirmwareInfo firmwareInfo;
        public String downloadUrl;
        public ReleaseLevel releaseLevel;

        public FirmwareEntry() {
            releaseLevel = ReleaseLevel.RELEASED;
            firmwareInfo = new FirmwareInfo();
            downloadUrl = "";
        }

        public boolean isValid() {
            return firmwareInfo.isValid();
        }

        /**
         * supportsOTA is set by the parser whenever the XML contains a downloadUrl, so a
         * downloadable entry also needs valid info and a URL that FirmwareInfo.isSet accepts.
         */
        public boolean isDownloadable() {
            return isValid() && firmwareInfo.supportsOTA && FirmwareInfo.isSet(downloadUrl);
        }

        public enum ReleaseLevel {
            DEVELOPMENT,
            TESTING,
            RELEASED;
        }
    }

    /**
     * One file listed in info.xml; crc -1 means there is no CRC to check.
     */
    public static class UpdateFile {

        public int productId;
        public String fileName;
        public String version;
        public LanguageDefinition language;
        public int updateOrder;
        public int partition;
        public long crc;
        public boolean extraFlag;
        public File localFile;
        protected boolean signed;
        public FileType type;

        public UpdateFile() {
            productId = 0;
            fileName = "";
            version = "";
            language = new LanguageDefinition();
            updateOrder = 0;
            partition = 0;
            crc = -1;
            extraFlag = false;
            signed = false;
            type = FileType.UNKNOWN;
        }

        /**
         * Passed as the signature length to the CRC computation in prepareFiles.
         */
        public int getSignatureLength() {
            return signed ? 52 : 0;
        }

        /**
         * Only a three-part version produces an ID. For example, version 1.2.3 with language code
         * 1033 gives 1-2-3-1033-0; any other shape gives an empty string.
         */
        public String getFirmwareId() {
            String[] parts = version.split("\\.");
            if (parts.length == 3) {
                return version.replaceAll("\\.", "-") + "-" + String.valueOf(language.code) + "-" + "0";
            } else {
                return "";
            }
        }

        /**
         * InfoXmlParser copies the manager's productId into each file, so validity also depends on
         * the product set through setProduct.
         */
        public boolean isValid() {
            return !fileName.isEmpty() && productId > 0;
        }

        public enum FileType {
            UNKNOWN,
            FIRMWARE,
            LANGUAGE
        }

        void setSigned(boolean isSigned) {
            signed = isSigned;
        }

        /**
         * Matched case-insensitively; gnsigned also marks the file as signed, and an unrecognised
         * name resets the type to UNKNOWN.
         */
        void setTypeFromName(String s) {
            switch (s.toLowerCase()) {
                case "firmware":
                    type = FileType.FIRMWARE;
                    break;
                case "gnsigned":
                    type = FileType.FIRMWARE;
                    signed = true;
                    break;
                case "langpack":
                case "language":
                    type = FileType.LANGUAGE;
                    break;
                default:
                    type = FileType.UNKNOWN;
                    break;
            }
        }

        @Override
        public String toString() {
            return (isValid() ? "" : "(invalid) ")
                    + "pid:" + productId
                    + " lang:" + language.name + "/" + language.code
                    + " file:" + fileName
                    + " order:" + updateOrder
                    + " part:" + partition
                    + " isSigned:" + signed;
        }
    }

    /**
     * code and info are fixed when the result is created; the two upload fields are filled in
     * afterwards by requestFirmwareInfo from info.xml.
     */
    public static class UpdateResult {

        public final ResultCode code;
        public final FirmwareEntry info;
        public boolean partialUploadAllowed;
        public int maxPreloadCount;

        /**
         * Used for results that carry no info; a default invalid entry keeps info non-null.
         */
        public UpdateResult(ResultCode code) {
            this.code = code;
            this.info = new FirmwareEntry();
        }

        public UpdateResult(ResultCode code, FirmwareEntry info) {
            this.code = code;
            this.info = info;
        }

        public enum ResultCode {
            VERSION_NOT_CHANGED,
            VERSION_CHANGED,
            CHECK_NOT_NEEDED,
            ERROR_URL_DOES_NOT_EXIST,
            ERROR
        }
    }

    /**
     * Integer.decode accepts decimal, hex with 0x or #, and octal with a leading zero. For
     * example, 0x409 gives 1033 and 010 gives 8. Text that does not parse gives the fallback.
     */
    private int parseIntOr(String text, int fallback) {
        try {
            return Integer.decode(text);
        } catch (NumberFormatException _e) {
            return fallback;
        }
    }

    private long parseLongOr(String text, long fallback) {
        try {
            return Long.decode(text);
        } catch (NumberFormatException _e) {
            return fallback;
        }
    }

    /**
     * Fills a FirmwareEntry from the product info XML through start, text and end callbacks, each
     * matched on an element path.
     */
    private class FirmwareInfoParser extends XmlStreamParser {

        private FirmwareEntry info;
        private LanguageDefinition currentLanguage;

        public FirmwareInfoParser(InputStream stream) {
            super(stream);
            info = new FirmwareEntry();
        }

        @Override
        protected void onFinish() {
            // parseFirmwareInfo reads getInfo only when parsedOk is true, so the null set here is
            // never returned from there.
            if (!parsedOk()) {
                info = null;
            }
        }

        @Override
        protected void onEndTag(XmlPullParser parser, ParserPosition position) {
            // A language is added when its element closes, and only once it is valid; an invalid
            // one stays in currentLanguage and the next language element reuses it.
            if (position.matches(3, "/firmwareVersionInfo/headsetLanguages/language")) {
                if (currentLanguage != null && currentLanguage.isValid()) {
                    info.firmwareInfo.languages.add(currentLanguage);
                    currentLanguage = null;
                }
            }
        }

        @Override
        protected void onStartTag(XmlPullParser parser, ParserPosition position) {
            if (position.matches(3, "/firmwareVersionInfo/headsetLanguages/language")) {
                String langId = parser.getAttributeValue(null, "id");
                // A zero or unparsable id leaves currentLanguage untouched.
                int lang = parseIntOr(langId, 0);
                if (lang != 0) {
                    if (currentLanguage == null) {
                        currentLanguage = new LanguageDefinition();
                    }
                    currentLanguage.code = lang;
                }
            }
        }

        @Override
        protected void onText(XmlPullParser parser, ParserPosition position) {
            if (position.matches(2, "/firmwareVersionInfo/version")) {
                info.firmwareInfo.version = parser.getText();
            } else if (position.matches(2, "/firmwareVersionInfo/downloadUrl")) {
                // Any downloadUrl text also marks the firmware as OTA-capable.
                info.downloadUrl = parser.getText();
                info.firmwareInfo.supportsOTA = true;
            } else if (position.matches(2, "/firmwareVersionInfo/supportUrl")) {
                info.firmwareInfo.supportUrl = parser.getText();
            } else if (position.matches(2, "/firmwareVersionInfo/releaseNotesUrl")) {
                info.firmwareInfo.releaseNotesUrl = parser.getText();
            } else if (position.matches(2, "/firmwareVersionInfo/productName")) {
                info.firmwareInfo.productName = parser.getText();
            } else if (position.matches(2, "/firmwareVersionInfo/releaseDate")) {
                info.firmwareInfo.releaseDate = parser.getText();
            } else if (position.matches(3, "/firmwareVersionInfo/headsetLanguages/language")) {
                // Name text can arrive for a language that has no accepted id yet, so the
                // definition is created here as well.
                if (currentLanguage == null) {
                    currentLanguage = new LanguageDefinition();
                }
                currentLanguage.name = parser.getText();
            } else if (position.matches(2, "/firmwareVersionInfo/releaseLevel")) {
                // Upper-cased to match the ReleaseLevel names; an unknown value logs a warning and
                // keeps the previous level, RELEASED by default.
                String s = parser.getText().toUpperCase();
                try {
                    info.releaseLevel = FirmwareEntry.ReleaseLevel.valueOf(s);
                }catch (IllegalArgumentException e){
                    Log.w(TAG, "unrecognized release level:" + s);
                }
            }
        }

        FirmwareEntry getInfo() {
            return info;
        }
    }

    /**
     * Collects UpdateFile entries and the upload settings from info.xml; current holds the file
     * element being read, or null when it was rejected.
     */
    private class InfoXmlParser extends XmlStreamParser {
        List<UpdateFile> files = new ArrayList<>();

        UpdateFile current = null;

        boolean partialUploadAllowed = true;
        int maxPreloadCount = 100;

        public InfoXmlParser(InputStream stream) {
            super(stream);
        }

        @Override
        protected void onFinish() {
            if (!parsedOk()) {
                // On a failed parse the collected files are dropped, so none leak into
                // getFilesForLanguage.
                files.clear();
            }
        }

        @Override
        protected void onEndTag(XmlPullParser parser, ParserPosition position) {
            // A closed file element is kept only if it passed the work-folder check at its start;
            // an invalid language is replaced by a fresh definition.
            if (position.matches(3, "/buildVector/files/file")) {
                if (current != null) {
                    if (!current.language.isValid()) {
                        current.language = new LanguageDefinition();
                    }
                    files.add(current);
                }
                current = null;
            }
        }

        @Override
        protected void onStartTag(XmlPullParser parser, ParserPosition position) {
            if (position.matches(3, "/buildVector/files/file")) {
                current = new UpdateFile();
                current.fileName = parser.getAttributeValue(null, "name");
                current.productId = FirmwareUpdateManager.this.productId;
                current.localFile = new File(workDir, current.fileName);
                // Names that resolve outside workDir, for example with "../", are dropped by
                // setting current to null, which makes every later child callback skip the entry.
                if (!isInsideWorkDir(current.localFile)) {
                    Log.w(TAG, "ignoring file entry outside work folder: " + current.fileName);
                    current = null;
                }
            } else if (position.matches(4, "/buildVector/files/file/content")) {
                if (current != null) {
                    // The gnsigned attribute sets the flag first; the content text handled in
                    // onText can still set it through setTypeFromName.
                    current.setSigned("true".equalsIgnoreCase(parser.getAttributeValue(null, "gnsigned")));
                }
            } else if (position.matches(4, "/buildVector/files/file/language")) {
                if (current != null) {
                    String langCode = parser.getAttributeValue(null, "id");
                    current.language.code = parseIntOr(langCode, 0);
                }
            }
        }

        @Override
        protected void onText(XmlPullParser parser, ParserPosition position) {
            if (position.matches(4, "/buildVector/files/file/updateOrder")) {
                if (current != null) {
                    current.updateOrder = parseIntOr(parser.getText(), 0);
                }
            } else if (position.matches(4, "/buildVector/files/file/partition")) {
                if (current != null) {
                    current.partition = parseIntOr(parser.getText(), 0);
                }
            } else if (position.matches(4, "/buildVector/files/file/crc")) {
                if (current != null) {
                    // An unparsable crc becomes -1, which turns off the CRC check in prepareFiles.
                    current.crc = parseLongOr(parser.getText(), -1);
                }
            } else if (position.matches(4, "/buildVector/files/file/version")) {
                if (current != null) {
                    current.version = parser.getText();
                }
            } else if (position.matches(4, "/buildVector/files/file/content")) {
                if (current != null) {
                    current.setTypeFromName(parser.getText());
                }
            } else if (position.matches(4, "/buildVector/files/file/language")) {
                if (current != null) {
                    current.language.name = parser.getText();
                }
            } else if (position.matches(2, "/buildVector/partialUploadAllowed")) {
                // Only the text "false", in any case, disallows partial upload.
                partialUploadAllowed = !parser.getText().toLowerCase().equals("false");
            } else if (position.matches(2, "/buildVector/maxPreloadCount")) {
                try {
                    // Unlike the file fields, this uses parseInt, so only plain decimal text
                    // replaces the default.
                    maxPreloadCount = Integer.parseInt(parser.getText());
                } catch (NumberFormatException _e) {
                    // keep default value
                }
            }
        }

        /**
         * Entries with language code 0 apply to every language. Sorting by the difference in
         * updateOrder is ascending, so orders 2 and 1 give 1 then 2. Collections.sort is stable,
         * so equal orders keep document order.
         */
        List<UpdateFile> getFilesForLanguage(int language) {
            List<UpdateFile> l = new ArrayList<>();
            for (UpdateFile f : files) {
                if (f.language.code == 0 || f.language.code == language) {
                    l.add(f);
                }
            }

            Collections.sort(l, new Comparator<UpdateFile>() {
                @Override
                public int compare(UpdateFile u1, UpdateFile u2) {
                    return u1.updateOrder - u2.updateOrder;
                }
            });
            return l;
        }
    }

    /**
     * The defaults match InfoXmlParser, so a missing info.xml gives the same settings as one
     * without these elements.
     */
    private class ParsedInfo {
        List<UpdateFile> files = new ArrayList<>();

        boolean partialUploadAllowed = true;
        int maxPreloadCount = 100;
    }

    private void setState(UpdateState newState) {
        synchronized (lockState) {
            state = newState;
        }
    }

    // used to communicate back results
    public interface CheckCallback {
        /**
         * Called when the info check (request) is finished
         * @param files info about the files to be uploaded
         * @param r the result of the check
         */
        void onResult(List<UpdateFile> files, UpdateResult r);
    }

    /**
     * Receives the refreshProductInfo result on the worker thread.
     */
    public interface RefreshCallback {
        void onResult(UpdateResult r);
    }

    /**
     * Request firmware information. Does not block, client should provide valid callback to receive results. This method also downloads files.
     * Before performing the request, check whether {@link FirmwareUpdateManager#getState()} == IDLE
     *
     * @param callback  to receive results
     * @param languageCode  current headset's language
     * @param mode    upload mode to be used
     * @return true: if the processing has started, false: otherwise
     */
    public boolean requestFirmwareInfo(final CheckCallback callback, final int languageCode, final OtaManager.UploadMode mode) {
        if (getState() == UpdateState.IDLE) {
            // The busy state is set before posting, so getState reports the work at once and
            // further requests return false.
            setState(UpdateState.GETTING_FW_INFO);
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // FORCE_UPLOAD deletes the cached info, which makes the server check run
                    // again.
                    UpdateResult r = checkForUpdate(mode == OtaManager.UploadMode.FORCE_UPLOAD);

                    ParsedInfo fileInfo;
                    List<UpdateFile> files;
                    // This mode only reads the info.xml already on disk and does not call
                    // prepareFiles.
                    if (mode == OtaManager.UploadMode.JUST_CHECK_VERSION) {

                        // 1033 is the language id for English (US)
                        fileInfo = loadInfo(1033);
                        files = fileInfo.files;
                        r.maxPreloadCount = fileInfo.maxPreloadCount;
                        r.partialUploadAllowed = fileInfo.partialUploadAllowed;
                    } else {
                        fileInfo = loadInfo(languageCode);
                        files = fileInfo.files;
                        r.maxPreloadCount = fileInfo.maxPreloadCount;
                        r.partialUploadAllowed = fileInfo.partialUploadAllowed;

                        if (!files.isEmpty()) {
                            boolean uploadableFilesAvailable = prepareFiles(files, mode == OtaManager.UploadMode.FORCE_UPLOAD);
                            // If the files cannot be prepared the list is cleared, so the callback
                            // receives an empty list along with the check result.
                            if (!uploadableFilesAvailable) {
                                files.clear();
                            }
                        }
                    }
                    // After cancel the state stays CANCELLING instead of going back to IDLE.
                    if (getState() == UpdateState.CANCELLING) {
                        if (DEBUG) {
                            Log.v(TAG, "Skipping IDLE state as we are in the CANCELLING phase.");
                        }
                    } else {
                        setState(UpdateState.IDLE);
                    }
                    // The callback runs on the worker thread, after the state has been updated.
                    callback.onResult(files, r);
                }
            });
            return true;
        }

        return false;
    }

    /**
     * Runs only checkForUpdateWithMaxAge on the worker thread; a negative maxAgeHours means the
     * 24-hour default. It returns false while busy, and it sets IDLE when done without checking
     * for CANCELLING.
     */
    public boolean refreshProductInfo(final RefreshCallback callback, final boolean force, final long maxAgeHours) {
        if (getState() == UpdateState.IDLE) {
            setState(UpdateState.REFRESHING_PRODUCT_INFO);
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    UpdateResult r = checkForUpdateWithMaxAge(force, maxAgeHours);
                    setState(UpdateState.IDLE);
                    callback.onResult(r);
                }
            });
            return true;
        }
        return false;
    }

    public UpdateState getState() {
        synchronized (lockState) {
            return state;
        }
    }

    /**
     * Refused while busy, because the worker reads workDir and cacheFile. Product ID 0x1A2B gives
     * the folder ota/1A2B and the info file firmwareinfo_1A2B.xml; any non-default server adds a
     * prerelease subfolder.
     */
    public boolean setProduct(final int productId) {
        if (getState() == UpdateState.IDLE) {
            this.productId = productId;

            String s = String.format("%04X", productId);
            String folder = "ota/" + s;
            if (!baseUrl.equalsIgnoreCase("https://www.firmware-server.example")) {
                folder = folder.concat("/prerelease");
            }

            workDir = new File(context.getFilesDir(), folder);
            workDir.mkdirs();

            fileName = "firmwareinfo_" + s + ".xml";
            cacheFile = new File(workDir, fileName);
            return true;
        }

        return false;

    }

    /**
     * Sets CANCELLING, drops queued tasks, lets the looper end after the current task, and
     * interrupts the thread so downloadFile stops at its next read. cancel itself never sets IDLE
     * again.
     */
    public void cancel() {
        setState(UpdateState.CANCELLING);
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.quitSafely();
        workerThread.interrupt();
    }

    public enum UpdateState {
        IDLE,
        REFRESHING_PRODUCT_INFO,
        GETTING_FW_INFO,
        FETCHING_FW,
        CANCELLING;
    }

}
