/*
 * Pairs window insets with the view they were read for; wrap is a static factory that only calls
 * the constructor.
 */
package compat;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsWrapper {
    public final WindowInsets insets;
    public final View view;

    public InsetsWrapper(WindowInsets insets, View view) {
        this.insets = insets;
        this.view = view;
    }

    public static InsetsWrapper wrap(WindowInsets insets, View view) {
        return new InsetsWrapper(insets, view);
    }
}
