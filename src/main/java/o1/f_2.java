/*
 * SQLite helper for events.db at schema version 1. On first creation it makes three tables and
 * seeds one global state row with the injected clock's time. a opens the writable database. c runs
 * a g3.h_2 query inside a transaction on that database and returns whatever the query returns.
 */
package o1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class f_2 extends SQLiteOpenHelper {
    public final b_2 i;

    public f_2(Context context, b_2 clock) {
        super(context, "events.db", null, 1);
        this.i = clock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (backend_name TEXT)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        // The single seeded row lets later code update last_metrics_upload_ms directly instead of
        // inserting a row first.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {this.i.b()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        return getWritableDatabase();
    }

    public Object c(g3.h_2 query) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = query.a(db);
            // Only this marks the transaction to commit. If the query throws, this line is skipped
            // and endTransaction in finally rolls the transaction back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
