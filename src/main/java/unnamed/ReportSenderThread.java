/*
 * A thread that adds each entry of the params map as a query parameter to a fixed gen_204
 * reporting URL and pings that URL once when it runs.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class ReportSenderThread extends Thread {
    final Map params;

    ReportSenderThread(ReportContext context, Map map) {
        super();
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        // Each key and value is cast to String, so a non-String entry throws ClassCastException on
        // this thread.
        for (String str : (Set<String>) map.keySet()) {
            buildUpon.appendQueryParameter(str, (String) map.get(str));
        }
        UrlPinger.ping(buildUpon.build().toString());
    }
}
