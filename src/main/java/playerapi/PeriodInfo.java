/*
 * Mutable holder that findCurrent fills with the player's current uid.
 */
package playerapi;

public final class PeriodInfo {
    public Object uid;
}
