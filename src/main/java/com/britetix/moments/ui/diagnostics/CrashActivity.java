/*
 * Shows a crash summary and stack trace that arrive as intent extras, and lets the user mail them
 * with log files attached. start() packs the message and trace into the intent. onCreate reads
 * them back into fields, and the mail path later reuses those fields for the subject and body. The
 * mail button handler builds an ACTION_SEND_MULTIPLE intent whose attachments are FileProvider
 * URIs for the log file of each FileLogger registered with Logg. It then hands that intent to a
 * chooser.
 */
package com.britetix.moments.ui.diagnostics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.britetix.moments.R;
import com.britetix.moments.diagnostics.DebugInfo;
import com.britetix.moments.util.log.FileLogger;
import com.britetix.moments.util.log.Logg;
import com.britetix.moments.util.Iterate;
import com.britetix.moments.util.Maybe;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class CrashActivity extends AppCompatActivity {
    private static final String CRASH_EMAIL_ADDRESS = "crash-reports@support.example";
    public static final String CRASH_EMAIL_SUBJECT_PREFIX = "Britetix Moments (Android) Crash Log: ";

    private static final String EXTRA_MESSAGE = "MSG";
    private static final String EXTRA_TRACE = "TRACE";

    private String message;
    private String trace;

    public static void start(@NonNull Context context, @NonNull String msg, @NonNull String trace) {
        Intent intent = new Intent(context, CrashActivity.class);
        // CLEAR_TOP removes activities above an existing CrashActivity in the task, and
        // CLEAR_WHEN_TASK_RESET drops this screen when the task is reset from the launcher.
        intent.putExtra(EXTRA_MESSAGE, msg).putExtra(EXTRA_TRACE, trace)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);

        // Kept in fields because sendLog reuses them for the mail subject and body.
        message = getIntent().getStringExtra(EXTRA_MESSAGE);
        trace = getIntent().getStringExtra(EXTRA_TRACE);

        ((TextView) findViewById(R.id.crash_summary)).setText(message);
        ((TextView) findViewById(R.id.crash_details)).setText(trace + "\n- - - - - - - - - -\n\n" + new DebugInfo(this));
    }

    public void onMailDetailsButton(@NonNull View v) {
        sendLog();
    }

    private void sendLog() {
        Logg.INSTANCE.i(this, "Sending crashlog mail");
        final Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {CRASH_EMAIL_ADDRESS});
        i.putExtra(Intent.EXTRA_SUBJECT, CRASH_EMAIL_SUBJECT_PREFIX + message);
        i.putExtra(Intent.EXTRA_TEXT, getMailBody());
        // The rfc822 type steers the chooser towards mail apps.
        i.setType("message/rfc822");
        final ArrayList<Uri> att = new ArrayList<>();
        attachLogFiles(att);
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, att);
        startActivity(Intent.createChooser(i, "Send Britetix Moments CrashLog"));
    }

    private void attachLogFiles(ArrayList<Uri> att) {
        for (File f : getLogFiles()) {
            tryAddFileAttachment(att, f);
        }
    }

    /**
     * Files that are null are skipped, so the attachment list may end up empty.
     */
    private void tryAddFileAttachment(ArrayList<Uri> att, File file) {
        if (file != null) {
            final String authority = "com.britetix.moments.provider";
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
            final Uri fileUri = FileProvider.getUriForFile(this, authority, file);
            att.add(fileUri);
        }
    }

    private String getMailBody() {
        return new DebugInfo(this).toString() + "\n\n\n" + trace;
    }

    private Iterable<File> getLogFiles() {
        // Each logger becomes a Maybe that holds its log file when it is a FileLogger and is empty
        // otherwise; Maybe.valuesOf then yields the files from those.
        return Maybe.valuesOf(Iterate.collect(Logg.INSTANCE.getLoggers(), l -> (l instanceof FileLogger) ? new Maybe<File>(((FileLogger) l).getLogFile()) : new Maybe<File>()));
    }
}
