/*
 * Holds one shared wake lock. c releases it only for intents marked with extra b. It removes the
 * marker first, so a repeated call with the same intent does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.os.PowerManager;

public final class v0 {
    public static final String b = "app.callbacks.wakelock";
    public static PowerManager.WakeLock a;

    public static void c(Intent intent) {
        if (intent.getBooleanExtra(b, false)) {
            intent.removeExtra(b);
            a.release();
        }
    }
}
