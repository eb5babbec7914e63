// Stand-in for the Dart side of the channels, which a host engine runs: it keeps what it is told and
// answers each send with null.
package engine;

import java.util.ArrayList;
import java.util.List;

import channels.Messenger;
import channels.ResultSink;

public final class DartSide implements Messenger, ResultSink {
    public final List<String> channels = new ArrayList<>();
    public final List<Object> messages = new ArrayList<>();
    public final List<Object> results = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();

    @Override
    public void send(String channel, Object message, Reply reply) {
        channels.add(channel);
        messages.add(message);
        reply.reply(null);
    }

    @Override
    public void success(Object result) {
        results.add(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        errors.add(code + ": " + message);
    }
}
