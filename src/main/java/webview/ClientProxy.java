/*
 * WebViewClient subclass that reaches the messenger through its api.
 */
package webview;

import android.webkit.WebViewClient;

public final class ClientProxy extends WebViewClient {
    public final ClientApi api;

    public ClientProxy(ClientApi api) {
        this.api = api;
    }
}
