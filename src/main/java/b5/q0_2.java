/*
 * One product: two strings and its e0_2 kind, all final.
 */
package b5;

public final class q0_2 {
    public final String a;
    public final String b;
    public final e0_2 c;

    public q0_2(String a, String b, e0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
