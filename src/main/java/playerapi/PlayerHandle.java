/*
 * Reports the uid of the player's current period.
 */
package playerapi;

public interface PlayerHandle {
    Object currentPeriodUid();
}
