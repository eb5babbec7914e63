/*
 * Supplies a stored entry and the integer key to cache it under.
 */
package naming;

public interface EntrySource {
    StoredEntry entry();

    int key();
}
