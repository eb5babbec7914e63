/*
 * Static helpers that each forward their arguments to one Android framework call: a media route
 * discovery builder, the SDK extension version, inset setting on a WindowInsets.Builder, and
 * system bar appearance flags on a WindowInsetsController.
 */
package insets;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SdkCompat {
    public static void doNothing() {
    }

    public static RouteDiscoveryPreference.Builder newDiscoveryBuilder(List preferredFeatures) {
        // The second constructor argument is the active-scan flag, so the resulting preference
        // always requests passive discovery for the given features.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static int getSdkExtensionVersion() {
        // Reports the SDK extension version for the Android R API level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    // Clears the given appearance flags.
    public static void setSystemBarsAppearanceFlags(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }

    public static void setLightNavigationBarsAppearance(WindowInsetsController windowInsetsController, int appearance) {
        // setSystemBarsAppearance only changes bits in the mask, so only the light-navigation-bar
        // bit is touched; passing that flag as appearance sets it and passing 0 clears it.
        windowInsetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController windowInsetsController, int appearance) {
        // Same pattern as the navigation-bar helper, but the mask limits the change to the
        // light-status-bar bit.
        windowInsetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
