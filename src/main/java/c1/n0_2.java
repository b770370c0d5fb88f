/*
 * A callback that is told whether an event was handled.
 */
package c1;

public interface n0_2 {
    void a(boolean handled);
}
