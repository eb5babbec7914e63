/*
 * Sends an intent as a broadcast through the context it was built with.
 */
package common;

import android.content.Context;
import android.content.Intent;

public final class IntentDispatcher {
    public final Context context;

    public IntentDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent) {
        // A null context makes this throw NullPointerException before anything is sent.
        context.sendBroadcast(intent);
    }
}
