package com.britetix.moments.util;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Provides the url addresses for web pages that
 * should be opened from app
 */
public class WebUtil {

    // Url for rate product
    private static final String URL_RATE_PRODUCT_BASE =
            "https://www.headset-vendor.example/nps/jd/feedback";

    // App feedback url params
    private static final String APP_NAME = "jabramoments_android";

    @NonNull
    public static Uri getBritetixAppFeedbackUrl() {
        // appendQueryParameter encodes the values, so the parameters need no manual escaping.
        final Uri.Builder uriBuilder = Uri.parse(URL_RATE_PRODUCT_BASE).buildUpon();
        uriBuilder.appendQueryParameter("appname", APP_NAME);
        uriBuilder.appendQueryParameter("appver", "3.1.0.0");
        return uriBuilder.build();
    }

    @NonNull
    public static Intent createBrowserIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed when the intent is started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
