/*
 * Factory that returns a new u4.j_2 JSON codec on every call.
 */
package b5;

public final class m_2 {
    public Object a() {
        return new u4.j_2();
    }
}
