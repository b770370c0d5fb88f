/*
 * Holds one o2.h_2 task holder, fixed at construction.
 */
package app.callbacks;

public final class x0_2 {
    public final o2.h_2 b;

    public x0_2(o2.h_2 b) {
        this.b = b;
    }
}
