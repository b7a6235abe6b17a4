/*
 * Answers a REQUEST_ID broadcast by creating a JsIdProvider, reading its id and broadcasting a
 * REQUEST_ID_REPLY that carries that id and this app's package name. Any other action is logged
 * and ignored.
 */
package com.cylarex.jabraservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BritetixServiceLeaderBroadcastReceiver extends BroadcastReceiver {

    private void sendRequestIdReply(final Context ctx, final int requestId) {
        Log.d("JSLeaderBR", "Replying " + requestId);
        Intent intent = new Intent("com.cylarex.jabraservice.action.BritetixServiceHelper.REQUEST_ID_REPLY");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra keys are ClientIdRegistry.ExtraKey constant names, so a receiver must read
        // them with the same enum names.
        intent.putExtra(ClientIdRegistry.ExtraKey.RESULT_ID.name(), requestId);
        intent.putExtra(ClientIdRegistry.ExtraKey.SENDER_PACKAGE.name(), ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("JSLeaderBR", "onReceive: " + intent);
        if ("com.cylarex.jabraservice.action.BritetixServiceHelper.REQUEST_ID".equals(intent.getAction())) {
            JsIdProvider idProvider = new JsIdProvider(context);
            sendRequestIdReply(context, idProvider.getId());
        }
    }
}
