/*
 * Answers a channel call named select by reading the primary display name of each row from the
 * contacts provider and passing the list to the result sink as one success.
 */
package contacts;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

import channels.MethodInvocation;
import channels.ResultSink;

public final class ContactsHandler {
    public final Context context;
    public final Handler mainHandler;

    public ContactsHandler(Context context, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
    }

    public void handle(MethodInvocation call, ResultSink result) {
        // Any other method name throws instead of reporting through the result sink, so result is
        // not called for it.
        if (!"select".equals(call.method)) {
            throw new IllegalArgumentException("unknown method " + call.method);
        }
        List<Object> names = new ArrayList<>();
        // Only the primary display name column is projected, so index 0 reads it; the try block
        // closes the cursor even if reading fails.
        try (Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI, new String[]{Contacts.DISPLAY_NAME_PRIMARY}, null, null, null)) {
            // A null cursor from query leaves the list empty, and the call still succeeds with it.
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        result.success(names);
    }
}
