/*
 * Plays a fixed list of period uids and reports the uid at one fixed index as the current period.
 */
package analytics;

import java.util.List;

import playerapi.PlayerHandle;

public final class PlayerImpl implements PlayerHandle {
    public final List timeline;
    public final int periodIndex;

    public PlayerImpl(List timeline, int periodIndex) {
        this.timeline = timeline;
        this.periodIndex = periodIndex;
    }

    public List currentTimeline() {
        return timeline;
    }

    @Override
    public Object currentPeriodUid() {
        // An empty timeline yields null instead of throwing; for timeline [a, b, c] and index 1
        // the uid is b.
        return timeline.isEmpty() ? null : timeline.get(periodIndex);
    }
}
