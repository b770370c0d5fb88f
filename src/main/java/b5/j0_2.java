/*
 * Pairs two object references, both fixed at construction.
 */
package b5;

public final class j0_2 {
    public final Object a;
    public final Object b;

    public j0_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
