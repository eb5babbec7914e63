/*
 * Adapts the messenger's Reply callback to a ReplyCallback by storing each reply in its result
 * field, so a later reply overwrites an earlier one.
 */
package webview;

import channels.Messenger;
import replies.ReplyCallback;

public final class ReplyAdapter implements Messenger.Reply {
    public final ReplyCallback callback;

    public ReplyAdapter(int kind, ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        callback.result = reply;
    }
}
