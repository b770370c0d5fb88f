/*
 * A non-final clock that returns the current wall time in milliseconds.
 */
package o1;

public class b_2 {
    public long b() {
        return System.currentTimeMillis();
    }
}
