/*
 * An empty final class with no fields or methods.
 */
package a5;

public final class i_2 {
}
