/*
 * An empty final class that u4.c_2 takes as its argument.
 */
package app.callbacks;

public final class y_2 {
}
