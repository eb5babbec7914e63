/*
 * Wraps varargs into a fixed-size list backed by the array.
 */
package helpers;

import java.util.Arrays;
import java.util.List;

public final class ListHelper {
    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}
