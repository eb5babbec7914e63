/*
 * Tracks a queue of media period ids plus a playing, a reading and a current id. findCurrent
 * matches the player's current uid against a given queue, and update rebuilds a map from every id
 * still present in a timeline to that timeline. findCurrent works only on its arguments, while
 * update reads the instance's fields.
 */
package common;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediaid.PeriodId;
import playerapi.PeriodInfo;
import playerapi.PlayerHandle;

public final class PeriodQueueTracker {
    public List queue = ImmutableList.of();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final PeriodInfo period = new PeriodInfo();
    /**
     * Keys are PeriodId objects, which compare by identity because PeriodId does not override
     * equals.
     */
    public Map<PeriodId, List> timelines = new HashMap<>();

    /**
     * Writes the player's current uid into period as a side effect, then returns the first queued
     * id that has that uid.
     */
    public static PeriodId findCurrent(PlayerHandle player, ImmutableList queue, PeriodId playingPeriod, PeriodInfo period) {
        period.uid = player.currentPeriodUid();
        for (Object queued : queue) {
            if (Objects.equals(((PeriodId) queued).periodUid, period.uid)) {
                return (PeriodId) queued;
            }
        }
        // Falls back to the playing id only when the queue is empty: with an empty queue and
        // playing uid b, a player on b gets the playing id back, while a non-empty queue with no
        // match gives null.
        return queue.isEmpty() && playingPeriod != null && Objects.equals(playingPeriod.periodUid, period.uid) ? playingPeriod : null;
    }

    public void update(List timeline) {
        // A mutable copy is needed because queue may be an immutable list and must not grow when
        // the three single ids are added.
        List<Object> periods = new ArrayList<>(queue);
        periods.addAll(Arrays.asList(playingPeriod, readingPeriod, currentPeriod));
        Map<PeriodId, List> tracked = new HashMap<>();
        for (Object id : periods) {
            // Null ids are skipped, and contains matches uids by equals, so for timeline [a, b, c]
            // an id with uid x is dropped.
            if (id != null && timeline.contains(((PeriodId) id).periodUid)) {
                tracked.put((PeriodId) id, timeline);
            }
        }
        // The map is replaced rather than merged, so ids that have left the timeline drop out.
        timelines = tracked;
    }
}
