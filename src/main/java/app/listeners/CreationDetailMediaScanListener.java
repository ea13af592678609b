/*
 * Scan-completion callback shared through the singleton INSTANCE; on each completed scan it reads
 * the activity's static state into a local and ignores path and uri.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;

public final class CreationDetailMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final CreationDetailMediaScanListener INSTANCE = new CreationDetailMediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = CreationDetailActivity.state;
    }
}
