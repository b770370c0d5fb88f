/*
 * The outcome of an upload: status code, redirect URL or null, and wait in milliseconds.
 */
package f1;

import java.net.URL;

public final class b_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b_2(int a, URL b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
