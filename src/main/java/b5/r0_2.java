/*
 * Forwards each outcome to its a_2, which logs only Throwables.
 */
package b5;

public final class r0_2 {
    private final a_2 a;

    public r0_2(a_2 a) {
        this.a = a;
    }

    public void a(Object outcome) {
        this.a.a(outcome);
    }
}
