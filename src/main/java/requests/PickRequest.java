/*
 * Carries the request code for a pick started for a result.
 */
package requests;

public final class PickRequest {
    public final int requestCode;

    public PickRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
