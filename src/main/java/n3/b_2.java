/*
 * Unchecked exception used when no encoder matches a value's class.
 */
package n3;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
