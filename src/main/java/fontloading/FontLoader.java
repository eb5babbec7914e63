/*
 * Reads an emoji font file from a content provider on a background executor and reports either the
 * bytes or the error to a load callback.
 */
package fontloading;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoader {
    public final Context context;
    public final String authority;
    /**
     * Guards reads and writes of executor.
     */
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public FontLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public void load(LoadCallback callback) {
        ThreadPoolExecutor loadExecutor;
        // executor is read under the lock but used outside it, so load expects it to be assigned
        // beforehand.
        synchronized (lock) {
            loadExecutor = executor;
        }
        loadExecutor.execute(() -> {
            ByteBuffer font;
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/emoji"))) {
                font = ByteBuffer.wrap(in.readAllBytes());
            } catch (Throwable error) {
                // Any failure, including a missing provider stream, goes to failed, and the task
                // ends without calling loaded.
                callback.failed(error);
                return;
            }
            // loaded runs outside the try, so an exception it throws is not turned into a failed
            // call.
            callback.loaded(font);
        });
    }
}
