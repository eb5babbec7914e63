/*
 * Carries the request code for a runtime permission request.
 */
package permissions;

public final class PermissionRequest {
    public final int requestCode;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
