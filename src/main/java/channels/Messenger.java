/*
 * Sends a message on a named channel and takes the answer through a Reply callback.
 */
package channels;

public interface Messenger {
    void send(String channel, Object message, Reply reply);

    interface Reply {
        void reply(Object reply);
    }
}
