/*
 * Wraps a throwable as a failure result and tells failures apart from plain results.
 */
package results;

public final class Outcomes {
    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    public static Throwable failureOf(Object result) {
        // Any non-failure gives null: failureOf(Done.value) is null while failureOf(failure(e)) is
        // e, and a failure that wraps null also gives null.
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
