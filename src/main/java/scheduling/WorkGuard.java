/*
 * Runs a piece of work inside whatever guard the implementation provides.
 */
package scheduling;

public interface WorkGuard {
    void runCritical(Runnable critical);
}
