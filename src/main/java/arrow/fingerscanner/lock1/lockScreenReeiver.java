/*
 * Handles screen-off, screen-on and boot broadcasts, but only while the preference CHK_ENABLE
 * equals 1. It starts MainActivity on screen-off and on boot, and records the screen state in a
 * static flag.
 */
package arrow.fingerscanner.lock1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class lockScreenReeiver extends BroadcastReceiver {
    /**
     * Static flag set false on screen-off and true on screen-on. It starts as true and is shared
     * with other classes in the process.
     */
    public static boolean wasScreenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {

        // With the default 0, nothing happens until CHK_ENABLE has been stored as 1.
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("CHK_ENABLE", 0) == 1) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                wasScreenOn = false;
                Intent mainIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is required because the receiver's Context is not an Activity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                wasScreenOn = true;
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }
}
