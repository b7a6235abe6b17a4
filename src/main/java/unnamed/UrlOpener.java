/*
 * Opens a URL by starting a view intent for it from the held context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener implements UriOpener {
    private final Context context;

    public UrlOpener(Context context)
    {
        this.context = context;
    }

    @Override
    public void openUrl(String url)
    {
        try
        {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return;
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            // When no activity can handle the intent, the call throws IllegalArgumentException
            // naming the URL, with the original exception as its cause, so callers catch one
            // unchecked type.
            throw new IllegalArgumentException("Can't open " + url + ".", activitynotfoundexception);
        }
    }
}
