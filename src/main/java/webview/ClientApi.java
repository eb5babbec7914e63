/*
 * Gives a web view client proxy access to the bridge.
 */
package webview;

import tasks.ApiBridge;

public final class ClientApi {
    public final ApiBridge bridge;

    public ClientApi(ApiBridge bridge) {
        this.bridge = bridge;
    }
}
