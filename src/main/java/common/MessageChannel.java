/*
 * Sends a list message on one named channel, first swapping registered instances for their
 * identifiers through the registry.
 */
package common;

import java.util.List;

import channels.Messenger;
import webview.InstanceRegistry;

public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final InstanceRegistry codec;

    public MessageChannel(Messenger messenger, String name, InstanceRegistry codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(List<Object> message, Messenger.Reply reply) {
        // Encoding builds a new list, so the caller's list is unchanged; [proxy, view] with proxy
        // registered as 7 goes out as [7, view].
        messenger.send(name, codec.encode(message), reply);
    }
}
