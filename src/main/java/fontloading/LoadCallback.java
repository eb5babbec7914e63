/*
 * Forwards the outcome of a font load to a loader callback and then shuts down the executor the
 * load ran on.
 */
package fontloading;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import startup.LoaderCallback;

public final class LoadCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void loaded(ByteBuffer font) {
        callback.onLoaded(font);
        // Shutdown comes after the callback, so the result is delivered first; each outcome ends
        // the executor, so one executor serves one load.
        executor.shutdown();
    }

    public void failed(Throwable error) {
        callback.onFailed(error);
        executor.shutdown();
    }
}
