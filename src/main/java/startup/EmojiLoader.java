/*
 * Holds the context from which the emoji font is looked up.
 */
package startup;

import android.content.Context;

public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context;
    }
}
