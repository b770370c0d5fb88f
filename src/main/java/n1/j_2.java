/*
 * Holds an o1.f_2 event store, fixed at construction.
 */
package n1;

public final class j_2 {
    public final o1.f_2 i;

    public j_2(o1.f_2 i) {
        this.i = i;
    }
}
