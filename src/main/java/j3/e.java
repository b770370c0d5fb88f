/*
 * A callback that receives one reply object, which may be null.
 */
package j3;

public interface e {
    void e(Object reply);
}
