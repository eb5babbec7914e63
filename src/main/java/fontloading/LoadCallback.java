package fontloading;

import android.support.v4.media.session.a_2;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    public final a_2 callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(a_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void loaded(ByteBuffer font) {
        callback.onLoaded(font);
        executor.shutdown();
    }

    public void failed(Throwable error) {
        callback.D(error);
        executor.shutdown();
    }
}
