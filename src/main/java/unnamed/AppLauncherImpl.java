/*
 * Starts another installed app's launch activity, or asks LaunchService to start, through a
 * Context held only weakly so this object does not keep it alive. Once that Context has been
 * collected, both calls do nothing and launch returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cylarex.jabraservice.LaunchService;

import java.lang.ref.WeakReference;

public class AppLauncherImpl implements AppLauncher {
    private final WeakReference contextRef;

    public AppLauncherImpl(Context context) {
        this.contextRef = new WeakReference((Object)context);
    }

    @Override
    public boolean launch(String str) {
        Context context = (Context)this.contextRef.get();
        if (context != null) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
            if (launchIntentForPackage != null) {
                // NEW_TASK is required when starting an activity from a non-Activity Context.
                // REORDER_TO_FRONT brings an already running instance forward instead of stacking
                // a new one.
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                try {
                    if (DebugFlags.enabled) {
                        Log.d("AppLauncherImpl", "Launching:" + str);
                    }
                    context.startActivity(launchIntentForPackage);
                    return true;
                } catch (Exception e) {
                    if (DebugFlags.enabled) {
                        Log.e("AppLauncherImpl", "failed to launch: " + str + "." + ((Object)e));
                    }
                    return false;
                }
            }
            if(DebugFlags.enabled) {
                Log.w("AppLauncherImpl", "unable to launch:" + str);
            }
        }
        // Reached when the Context is gone or the package has no launch intent, for example
        // because it is not installed.
        return false;
    }

    @Override
    public void startService(String packageName, int commandType) {
        Context context = (Context)this.contextRef.get();
        if (context != null) {
            LaunchService.requestStart(context, packageName, commandType);
        }
    }
}
