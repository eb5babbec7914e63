/*
 * Keeps events per transport target under the store's own monitor and runs guarded work under that
 * same monitor.
 */
package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scheduling.WorkGuard;
import transport.EventRecord;
import transport.TransportTarget;

public final class GuardedStore implements WorkGuard {
    public final Map<TransportTarget, List<EventRecord>> events = new HashMap<>();

    /**
     * Runs the work while holding this store's monitor; Java monitors are reentrant, so persist
     * can be called from inside it.
     */
    @Override
    public synchronized void runCritical(Runnable critical) {
        critical.run();
    }

    public synchronized void persist(TransportTarget target, EventRecord event) {
        // The first event for a target creates its list; targets compare by identity, so two
        // TransportTarget objects with the same name get separate lists.
        events.computeIfAbsent(target, key -> new ArrayList<>()).add(event);
    }
}
