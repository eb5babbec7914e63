/*
 * Builds a font config from the first content provider that answers the emoji font load action, or
 * returns null when none does.
 */
package emojiconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import fontloading.FontConfig;
import fontloading.FontLoader;

public final class EmojiConfigFactory {
    public static FontConfig create(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        return new FontConfig(new FontLoader(context, providers.get(0).providerInfo.authority));
    }
}
