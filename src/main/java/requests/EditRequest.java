/*
 * Carries the request code for an edit started for a result.
 */
package requests;

public final class EditRequest {
    public final int requestCode;

    public EditRequest(int requestCode) {
        this.requestCode = requestCode;
    }
}
