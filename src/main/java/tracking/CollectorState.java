/*
 * Bundles the period queue tracker with the player whose current period it follows.
 */
package tracking;

import common.PeriodQueueTracker;
import playerapi.PlayerHandle;

public final class CollectorState {
    public final PeriodQueueTracker queueTracker;
    public final PlayerHandle player;

    public CollectorState(PeriodQueueTracker queueTracker, PlayerHandle player) {
        this.queueTracker = queueTracker;
        this.player = player;
    }
}
