/*
 * A pending reply that holds an int, a list and a reply callback. a answers with a three-item
 * list: the error's simple class name, its message and its stack trace text.
 */
package z4;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class g_2 {
    public final int a;
    public final ArrayList b;
    public final j3.e c;

    public g_2(int a, ArrayList b, j3.e c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void a(Throwable error) {
        this.c.e(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), Log.getStackTraceString(error)));
    }
}
