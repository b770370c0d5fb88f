/*
 * A result code and a debug message, which a.a_2.o maps by name.
 */
package c1;

public final class j_2 {
    public final int a;
    public final String b;

    public j_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
