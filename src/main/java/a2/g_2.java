/*
 * Holds one final object reference, set once by the constructor.
 */
package a2;

public final class g_2 {
    public final Object i;

    public g_2(Object i) {
        this.i = i;
    }
}
