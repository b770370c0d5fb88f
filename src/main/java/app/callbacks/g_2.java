/*
 * Schedules an upload alarm for one backend name through AlarmManager. Field i must be a Context,
 * and j and k_3 are not read here. W marks the broadcast intent with a data URI carrying the
 * backend name. Unless forced, it stops if a matching pending intent already exists. Otherwise it
 * sets an elapsed-realtime alarm whose delay grows by 30 seconds with each attempt.
 */
package app.callbacks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

public final class g_2 {
    public final Object i;
    public final Object j;
    public final Object k_3;

    public g_2(Object i, Object j, Object k_3) {
        this.i = i;
        this.j = j;
        this.k_3 = k_3;
    }

    public void W(h1.i_2 context, int attemptNumber, boolean force) {
        Context appContext = (Context) this.i;
        Intent intent = new Intent().setData(Uri.fromParts("upload", context.a, null));
        int flags = PendingIntent.FLAG_IMMUTABLE;
        // FLAG_NO_CREATE only looks up a pending intent and never creates one. Intents match on
        // their data, not their extras, so an existing alarm for the same backend blocks a new
        // one.
        if (!force && PendingIntent.getBroadcast(appContext, 0, intent, flags | PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        intent.putExtra("attemptNumber", attemptNumber);
        AlarmManager alarms = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Attempt 1 fires 30000 ms from now and attempt 3 fires 90000 ms from now.
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 30000L * attemptNumber, PendingIntent.getBroadcast(appContext, 0, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
