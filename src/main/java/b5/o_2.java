/*
 * Pairs an object with a string, both fixed at construction.
 */
package b5;

public final class o_2 {
    public final Object a;
    public final String b;

    public o_2(Object a, String b) {
        this.a = a;
        this.b = b;
    }
}
