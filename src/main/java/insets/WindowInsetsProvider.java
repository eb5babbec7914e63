/*
 * Reads the insets of the given context's current window from WindowManager and wraps them in an
 * InsetsWrapper, through a single shared instance.
 */
package insets;

import compat.InsetsWrapper;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import checks.NullChecks;

public final class WindowInsetsProvider {
    public static final WindowInsetsProvider instance = new WindowInsetsProvider();

    public final InsetsWrapper getWindowInsets2(Context context) {
        NullChecks.requireParam(context, "context");
        // getCurrentWindowMetrics reports metrics for the window associated with this context, so
        // the insets depend on which context is passed.
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        NullChecks.requireValue(windowInsets, "context.getSystemService\u2026indowMetrics.windowInsets");
        return InsetsWrapper.wrap(windowInsets, null);
    }
}
