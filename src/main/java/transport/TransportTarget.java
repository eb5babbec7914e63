/*
 * Names the backend an event goes through; targets compare by identity.
 */
package transport;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
