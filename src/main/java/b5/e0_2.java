/*
 * Two product kinds. Their ordinals, INAPP 0 and SUBS 1, go on the wire through a.a_2.y.
 */
package b5;

public enum e0_2 {
    INAPP,
    SUBS
}
