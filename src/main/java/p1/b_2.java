/*
 * An interface with one no-argument method b that returns an object.
 */
package p1;

public interface b_2 {
    Object b();
}
