/*
 * Throws NullPointerException with a readable message when a required value is null.
 */
package checks;

import java.util.Objects;

public final class NullChecks {
    public static void requireParam(Object value, String name) {
        // For name viewArg the message reads Parameter viewArg must not be null.
        Objects.requireNonNull(value, "Parameter " + name + " must not be null");
    }

    public static void requireValue(Object value, String expression) {
        Objects.requireNonNull(value, expression + " must not be null");
    }
}
