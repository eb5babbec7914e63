/*
 * Receives either the loaded font bytes or the error that stopped the load.
 */
package startup;

import java.nio.ByteBuffer;

public abstract class LoaderCallback {
    public abstract void onFailed(Throwable error);

    public abstract void onLoaded(ByteBuffer font);
}
