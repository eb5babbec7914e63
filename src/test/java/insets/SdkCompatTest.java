/*
 * Checks the SdkCompat helpers under Robolectric: discovery preferences, the R extension version,
 * builder insets and system bar appearance bits. It also checks that WindowInsetsProvider returns
 * the window manager's current metrics insets and refuses a null context.
 */
package insets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.view.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public final class SdkCompatTest {
    @Test
    public void discoveryStaysPassiveWithPreferredFeatures() {
        var preference = SdkCompat.newDiscoveryBuilder(List.of("a", "b")).build();
        // The features keep their order, and the preference is expected to be passive, with no
        // active scan.
        assertEquals(List.of("a", "b"), preference.getPreferredFeatures());
        assertFalse(preference.shouldPerformActiveScan());
    }

    @Test
    public void extensionVersionIsThePlatformsLevelForR() {
        // The version comes from this system property, so overriding it to 7 must give 7.
        ShadowSystemProperties.override("build.version.extensions.r", "7");
        assertEquals(7, SdkCompat.getSdkExtensionVersion());
    }

    @Test
    public void builderInsetsAreSet() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        SdkCompat.setBuilderInsets(builder, WindowInsets.Type.statusBars(), Insets.of(1, 2, 3, 4));
        assertEquals(Insets.of(1, 2, 3, 4), builder.build().getInsets(WindowInsets.Type.statusBars()));
    }

    @Test
    public void eachAppearanceCallChangesOnlyItsBit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        SdkCompat.setLightStatusBarsAppearance(controller, 8);
        // Masking with 24 keeps only bits 8 and 16, so no other appearance bit affects these
        // checks.
        assertEquals(8, controller.getSystemBarsAppearance() & 24);
        SdkCompat.setLightNavigationBarsAppearance(controller, 16);
        // Setting 16 keeps bit 8, so both bits are on, which is 24.
        assertEquals(24, controller.getSystemBarsAppearance() & 24);
        SdkCompat.setSystemBarsAppearanceFlags(controller, 8);
        // This call is expected to clear bit 8 and leave 16.
        assertEquals(16, controller.getSystemBarsAppearance() & 24);
    }

    @Test
    public void windowInsetsAreTheCurrentMetricsInsets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsets expected = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        // The wrapper's insets are compared with the metrics insets by equals.
        assertEquals(expected, WindowInsetsProvider.instance.getWindowInsets2(activity).insets);
        var refused = assertThrows(NullPointerException.class, () -> WindowInsetsProvider.instance.getWindowInsets2(null));
        // A null context must throw, with a message that names the context parameter.
        assertTrue(refused.getMessage().contains("context"));
    }
}
