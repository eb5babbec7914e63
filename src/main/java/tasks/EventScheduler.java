/*
 * Holds backends by name and the guard that event storage runs under.
 */
package tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import scheduling.WorkGuard;

public final class EventScheduler {
    public static final Logger logger = Logger.getLogger("tasks.EventScheduler");
    /**
     * Keyed by backend name, which is the name a transport target carries, such as cct.
     */
    public final Map<String, shared.Backend> backendRegistry = new HashMap<>();
    public final WorkGuard guard;

    public EventScheduler(WorkGuard guard) {
        this.guard = guard;
    }
}
