package callbacks;

/**
 * Receives the outcome of scheduling one event.
 */
public interface ScheduleCallback {
    // error is null when the event was scheduled.
    void onSchedule(Exception error);
}
