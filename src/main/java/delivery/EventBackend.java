/*
 * Backend that maps an event to another record; with decorate as its one abstract method, a lambda
 * can implement it.
 */
package delivery;

import transport.EventRecord;

public interface EventBackend extends shared.Backend {
    EventRecord decorate(EventRecord event);
}
