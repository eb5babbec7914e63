/*
 * Pairs the instance registry with the messenger that web view client messages go out on; codec
 * hands back the same registry for encoding.
 */
package tasks;

import channels.Messenger;
import webview.InstanceRegistry;

public final class ApiBridge {
    public final InstanceRegistry instanceManager;
    public final Messenger messenger;

    public ApiBridge(InstanceRegistry instanceManager, Messenger messenger) {
        this.instanceManager = instanceManager;
        this.messenger = messenger;
    }

    public InstanceRegistry codec() {
        return instanceManager;
    }
}
