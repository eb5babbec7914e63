/*
 * When run, stores one event for one target through the scheduler's guard.
 */
package tasks;

import transport.EventRecord;
import transport.TransportTarget;

public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final EventRecord event;

    public ScheduleTask(EventScheduler scheduler, TransportTarget target, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
    }

    /**
     * run requires the scheduler's guard to be a GuardedStore; any other guard makes the cast
     * throw ClassCastException.
     */
    @Override
    public void run() {
        ((persistence.GuardedStore) scheduler.guard).persist(target, event);
    }
}
