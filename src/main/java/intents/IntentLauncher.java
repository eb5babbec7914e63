/*
 * Holds a context for launching intents and answers a call by passing the result straight to the
 * result sink.
 */
package intents;

import android.content.Context;

import channels.ResultSink;

public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    public void respond(ResultSink reply, Object result) {
        reply.success(result);
    }
}
