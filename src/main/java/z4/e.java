/*
 * An empty final class with no fields or methods.
 */
package z4;

public final class e {
}
