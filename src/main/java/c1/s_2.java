/*
 * Three final strings. The tests fill them with a product name, a kind such as subs, and a token.
 */
package c1;

public final class s_2 {
    public final String a;
    public final String b;
    public final String c;

    public s_2(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
