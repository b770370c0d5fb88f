/*
 * Holds an object and a string, both set once at construction.
 */
package b5;

public final class r_2 {
    public final Object a;
    public final String b;

    public r_2(Object a, String b) {
        this.a = a;
        this.b = b;
    }
}
