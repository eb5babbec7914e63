/*
 * Receives the outcome of a channel call: either a success value, or an error code, message and
 * details.
 */
package channels;

public interface ResultSink {
    void success(Object result);

    void error(String code, String message, Object details);
}
