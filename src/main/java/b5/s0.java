/*
 * Hands the response straight to the listener, with no checks.
 */
package b5;

public final class s0 {
    public static void a(Object response, d_2 listener) {
        listener.a(response);
    }
}
