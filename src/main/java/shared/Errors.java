/*
 * Logs an error code, message and details as one warning line: code E with message bad reads E:
 * bad, followed by the details.
 */
package shared;

import java.util.logging.Logger;

public final class Errors {
    public static void report(String code, String message, String details) {
        Logger.getLogger("shared.Errors").warning(code + ": " + message + " " + details);
    }
}
