/*
 * A callback that receives one response object.
 */
package b5;

public interface d_2 {
    void a(Object response);
}
