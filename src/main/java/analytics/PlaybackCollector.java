/*
 * Holds the collector state, which pairs a period queue tracker with a player, for playback tasks
 * to work on.
 */
package analytics;

import tracking.CollectorState;

public final class PlaybackCollector {
    public final CollectorState state;

    public PlaybackCollector(CollectorState state) {
        this.state = state;
    }
}
