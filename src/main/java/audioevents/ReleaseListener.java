/*
 * Single-method callback that IndexedTask invokes when it runs.
 */
package audioevents;

public interface ReleaseListener {
    void onReleased();
}
