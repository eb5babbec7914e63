package analytics;

import immutables.ItemList;
import playerapi.PlayerHandle;

public final class PlayerImpl implements PlayerHandle {
    public final ItemList timeline;
    public final int periodIndex;

    public PlayerImpl(ItemList timeline, int periodIndex) {
        this.timeline = timeline;
        this.periodIndex = periodIndex;
    }

    public ItemList currentTimeline() {
        return timeline;
    }

    @Override
    public Object currentPeriodUid() {
        return timeline.isEmpty() ? null : timeline.get(periodIndex);
    }
}
