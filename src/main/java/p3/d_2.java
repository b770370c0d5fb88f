/*
 * Encoder settings: two class-to-function maps checked in order, a fallback function, and a flag
 * d. p3.e reads d to drop null map entries.
 */
package p3;

import java.util.HashMap;
import java.util.function.Function;

public final class d_2 {
    public final HashMap a;
    public final HashMap b;
    public final Function c;
    public final boolean d;

    public d_2(HashMap a, HashMap b, Function c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
