/*
 * Holds a cache that maps integer keys to stored entries in a mutable map.
 */
package naming;

import java.util.HashMap;
import java.util.Map;

public final class EntryStore {
    public final Cache cache = new Cache();

    public static final class Cache {
        public final Map<Integer, StoredEntry> entries = new HashMap<>();
    }
}
