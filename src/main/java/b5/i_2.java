/*
 * Holds a messenger object, plus one shared m_2 that produces codecs.
 */
package b5;

public final class i_2 {
    public static final m_2 b = new m_2();
    public final Object a;

    public i_2(Object a) {
        this.a = a;
    }
}
