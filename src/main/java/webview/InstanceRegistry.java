/*
 * Maps object instances to numeric identifiers by identity and, when encoding a message, swaps
 * registered instances for their identifiers.
 */
package webview;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class InstanceRegistry {
    /**
     * Identity keys mean an object matches only itself and not an equal copy, so a second
     * ClientProxy built on the same api is not found.
     */
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();

    public void add(Object instance, long identifier) {
        identifiers.put(instance, identifier);
    }

    public boolean contains(Object instance) {
        return identifiers.containsKey(instance);
    }

    public List<Object> encode(List<Object> message) {
        List<Object> encoded = new ArrayList<>();
        for (Object item : message) {
            // Unregistered items, including null, pass through unchanged: [proxy, view, cert] with
            // proxy registered as 7 encodes to [7, view, cert].
            encoded.add(identifiers.containsKey(item) ? identifiers.get(item) : item);
        }
        return encoded;
    }
}
