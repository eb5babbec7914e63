/*
 * Wraps one event payload for storage.
 */
package transport;

public final class EventRecord {
    public final Object payload;

    public EventRecord(Object payload) {
        this.payload = payload;
    }
}
