/*
 * A view that carries an entry store and a changed flag, which the tests expect to be set once an
 * entry is cached.
 */
package naming;

import android.content.Context;
import android.view.View;

public final class StateView extends View {
    public final EntryStore store;
    public boolean changed;

    public StateView(Context context, EntryStore store) {
        super(context);
        this.store = store;
    }
}
