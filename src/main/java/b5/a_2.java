/*
 * Logs a failed reply. A Throwable outcome goes to the CallbackApi error log, and any other
 * outcome is ignored.
 */
package b5;

import android.util.Log;

public final class a_2 {
    public a_2(int kind) {
    }

    public void a(Object outcome) {
        if (outcome instanceof Throwable) {
            Log.e("CallbackApi", "Reply failed", (Throwable) outcome);
        }
    }
}
