/*
 * Stateless scan-completion callback that ignores its path and uri; the single INSTANCE is shared,
 * for example by the creation detail delete listener.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpMediaScanListener INSTANCE = new NoOpMediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
