/*
 * Empty type for values kept in the entry store's cache.
 */
package naming;

public final class StoredEntry {
}
