/*
 * Supplies a queue of period ids when asked.
 */
package immutables;

import java.util.List;

public interface QueueSource {
    List queue();
}
