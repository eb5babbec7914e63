/*
 * Records a result and then a done flag; because both are volatile and written in that order, a
 * reader that sees done also sees result.
 */
package signals;

public final class Completion {
    public volatile Object result;
    public volatile boolean done;

    public void complete(Object result) {
        this.result = result;
        done = true;
    }
}
