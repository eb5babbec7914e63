/*
 * Hands an audio track, its handler and a release listener to one shared single-thread executor,
 * which is created when the first release finds none.
 */
package audio;

import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import audioevents.ReleaseListener;
import tasks.DispatchTask;

public final class TrackReleaser {
    public static final Object lock = new Object();
    public static int pendingCount;
    public static ExecutorService executor;

    public static void release(AudioTrack track, Handler handler, ReleaseListener listener) {
        // The lock covers executor and pendingCount together, so creating the executor, raising
        // the count and submitting the task happen as one step for any code that reads them under
        // the same lock.
        synchronized (lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            pendingCount++;
            executor.execute(new DispatchTask(track, handler, listener, 14));
        }
    }
}
