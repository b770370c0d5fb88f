/*
 * Pairs two object references. The tests pass a JSON object and a product list.
 */
package y2;

public final class d0 {
    public final Object i;
    public final Object j;

    public d0(Object i, Object j) {
        this.i = i;
        this.j = j;
    }
}
