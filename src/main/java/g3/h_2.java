/*
 * Lists each distinct backend name in the events table as an h1.i_2 context. The int constructor
 * argument is ignored.
 */
package g3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class h_2 {
    public h_2(int kind) {
    }

    public Object a(SQLiteDatabase db) {
        ArrayList contexts = new ArrayList();
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT backend_name FROM events", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new h1.i_2(cursor.getString(0)));
            }
        }
        return contexts;
    }
}
