/*
 * Collects the other packages that register a receiver for the id-request action, asks each one
 * for its client id through JsIdProvider, and gives LatchWaiter a count equal to the number of
 * packages. Replies arrive on callbacks and go into one shared list under that list's lock, which
 * is taken again before the list is compared with this app's id.
 */
package com.cylarex.jabraservice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Among the installed apps that carry this headset service, the one with the lowest client id
 * leads and runs LaunchService. The other apps answer the id request broadcast; an app that does
 * not answer within two seconds is left out.
 */
class LeaderElection {
    private static final long TIMEOUT_SECONDS = 2;
    private final Context context;

    LeaderElection(Context context) {
        this.context = context;
    }

    boolean isLeader() {
        final JsIdProvider idProvider = new JsIdProvider(context);
        final int ownId = idProvider.getId();
        final List<String> others = new ArrayList<>();
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent("com.cylarex.jabraservice.action.BritetixServiceHelper.REQUEST_ID"), 0);
        if (receivers != null) {
            for (ResolveInfo info : receivers) {
                // Receivers without activityInfo give no package and are skipped.
                String pkg = info.activityInfo != null ? info.activityInfo.packageName : null;
                // This app's own package is left out, and a package with several matching
                // receivers is asked only once.
                if (pkg != null && !pkg.equals(context.getPackageName()) && !others.contains(pkg)) {
                    others.add(pkg);
                }
            }
        }
        // With no other app found, this app leads without sending any request.
        if (others.isEmpty()) {
            return true;
        }
        final List<Integer> ids = new ArrayList<>();
        new LatchWaiter(others.size(), TIMEOUT_SECONDS).runWithTimeout(new LatchWaiter.LatchProcessor() {
            @Override
            public Object process(final CountDownLatch latch) {
                for (String pkg : others) {
                    idProvider.requestId(pkg, id -> {
                        synchronized (ids) {
                            ids.add(id);
                        }
                        latch.countDown();
                    });
                }
                return ids;
            }
        });
        synchronized (ids) {
            for (Integer id : ids) {
                // Only a strictly lower id makes this app step down; an equal id does not.
                if (id < ownId) {
                    return false;
                }
            }
        }
        return true;
    }
}
