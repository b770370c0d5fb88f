/*
 * Gives a size hint: the size of a Collection, otherwise 10.
 */
package h5;

import java.util.Collection;

public final class f_2 {
    public static int j0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
