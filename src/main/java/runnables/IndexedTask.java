/*
 * Runnable that tells its target, as a release listener, that a release is done.
 */
package runnables;

import audioevents.ReleaseListener;

public final class IndexedTask implements Runnable {
    /**
     * Typed as Object but cast to ReleaseListener in run, so any other target throws
     * ClassCastException there.
     */
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ReleaseListener) target).onReleased();
    }
}
