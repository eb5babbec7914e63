/*
 * Holds the last reply that ReplyAdapter wrote, in a volatile field so other threads see it.
 */
package replies;

public final class ReplyCallback {
    public volatile Object result;

    public ReplyCallback(int kind) {
    }
}
