/*
 * Holds two strings and a list of q0_2 products, which a.a_2.y flattens into nested lists.
 */
package b5;

import java.util.List;

public final class p0_2 {
    public final String a;
    public final String b;
    public final List c;

    public p0_2(String a, String b, List c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
