package android.support.v4.media.session;

import java.nio.ByteBuffer;

import results.Outcomes;

public abstract class a_2 {
    public static Object f(Throwable exception) {
        return new Outcomes.Failure(exception);
    }

    // Loading failed.
    public abstract void D(Throwable error);

    public abstract void onLoaded(ByteBuffer font);
}
