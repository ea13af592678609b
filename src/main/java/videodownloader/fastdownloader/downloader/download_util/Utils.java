/*
 * Builds absolute folders from relative strings against one Downloads base, so createFileFolder
 * and startDownload resolve the same folders. The progress dialog is a single static reference, so
 * a show from one activity and a hide from another act on the same dialog. isNetworkAvailable is
 * the only method that needs an instance, since it reads the Context given to the constructor.
 * deleteFiles deletes nothing itself: the system asks the user, and the outcome reaches the
 * calling activity as an activity result.
 */
package videodownloader.fastdownloader.downloader.download_util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Download folders, the download request, the shared progress dialog, toasts, sharing and the
 * delete request. Every folder lies under the public Downloads directory; startDownload writes into
 * the same folder that the matching "...Show" file lists.
 */
public class Utils {
    /**
     * Relative to the Downloads directory, with leading and trailing slashes; startDownload(url,
     * RootDirectoryTikTok, ctx, "a.mp4") saves to Download/Video Downloader/TikTok/a.mp4.
     */
    public static final String RootDirectoryFacebook = "/Video Downloader/Facebook/";
    public static final String RootDirectoryInsta = "/Video Downloader/Instagram/";
    public static final String RootDirectoryRoposo = "/Video Downloader/Roposo/";
    public static final String RootDirectoryShareChat = "/Video Downloader/ShareChat/";
    public static final String RootDirectorySnackVideo = "/Video Downloader/SnackVideo/";
    public static final String RootDirectoryTikTok = "/Video Downloader/TikTok/";
    public static final String RootDirectoryTwitter = "/Video Downloader/Twitter/";

    /**
     * Read once when the class loads; every folder and download path below is resolved against it,
     * and DIRECTORY_DOWNLOADS names the folder "Download".
     */
    private static final File BASE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * File(parent, child) appends the child to the parent and drops its trailing slash, so this is
     * .../Download/Video Downloader/Facebook, the folder a RootDirectoryFacebook download lands
     * in.
     */
    public static final File RootDirectoryFacebookShow = new File(BASE, RootDirectoryFacebook);
    public static final File RootDirectoryInstaShow = new File(BASE, RootDirectoryInsta);
    public static final File RootDirectoryRoposoShow = new File(BASE, RootDirectoryRoposo);
    public static final File RootDirectoryShareChatShow = new File(BASE, RootDirectoryShareChat);
    public static final File RootDirectorySnackVideoShow = new File(BASE, RootDirectorySnackVideo);
    public static final File RootDirectoryTikTokShow = new File(BASE, RootDirectoryTikTok);
    public static final File RootDirectoryTwitterShow = new File(BASE, RootDirectoryTwitter);
    /**
     * These seven folders have no relative string constant; createFileFolder still creates them
     * with the others.
     */
    public static final File RootDirectoryLikeeShow = new File(BASE, "/Video Downloader/Likee/");
    public static final File RootDirectoryWhatsappShow = new File(BASE, "/Video Downloader/Whatsapp/");
    public static final File ROOTDIRECTORYJOSHSHOW = new File(BASE, "/Video Downloader/Josh/");
    public static final File ROOTDIRECTORYCHINGARISHOW = new File(BASE, "/Video Downloader/Chingari/");
    public static final File ROOTDIRECTORYMITRONSHOW = new File(BASE, "/Video Downloader/Mitron/");
    public static final File ROOTDIRECTORYMXSHOW = new File(BASE, "/Video Downloader/Mxtakatak/");
    public static final File ROOTDIRECTORYMOJSHOW = new File(BASE, "/Video Downloader/Moj/");

    /**
     * Static, so one dialog is tracked for the whole app, whichever activity created it.
     */
    private static ProgressDialog progressDialog;

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
     * a network that exists but is still connecting also gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void createFileFolder() {
        File[] folders = {RootDirectoryFacebookShow, RootDirectoryInstaShow, RootDirectoryRoposoShow,
                RootDirectoryShareChatShow, RootDirectorySnackVideoShow, RootDirectoryTikTokShow,
                RootDirectoryTwitterShow, RootDirectoryLikeeShow, RootDirectoryWhatsappShow, ROOTDIRECTORYJOSHSHOW,
                ROOTDIRECTORYCHINGARISHOW, ROOTDIRECTORYMITRONSHOW, ROOTDIRECTORYMXSHOW, ROOTDIRECTORYMOJSHOW};
        // mkdirs also creates missing parents such as Video Downloader and returns false for a
        // folder that already exists, so calling this again changes nothing.
        for (File folder : folders) {
            folder.mkdirs();
        }
    }

    /** Hands the download to Android's DownloadManager, which fetches it in the background. */
    public static void startDownload(String url, String folder, Context context, String fileName) {
        // The Request constructor throws IllegalArgumentException unless the url is http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // folder is resolved against BASE, so a relative constant such as RootDirectoryTwitter
        // puts the file in the matching ...Show folder.
        request.setDestinationUri(Uri.fromFile(new File(new File(BASE, folder), fileName)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void showProgressDialog(Activity activity) {
        // A second call while a dialog is up keeps the first one, so nested shows need only one
        // hide.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so Back cannot close it; only hideProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses the tracked dialog whichever activity showed it.
     */
    public static void hideProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next show always builds a new dialog.
        progressDialog = null;
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void OpenApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity; then nothing
        // happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Asks the user (Android 11+) to delete the files. The answer comes to the activity's
     * onActivityResult with requestCode; extras are put into the activity's own intent, where
     * the result handler reads them.
     */
    public static void deleteFiles(List<File> files, int requestCode, Activity activity, Intent extras) {
        // Merged into the activity's own intent before the request, so the values are still there
        // when onActivityResult runs; a viewer stores the deleted page's position here as "pos".
        activity.getIntent().putExtras(extras);
        ContentResolver resolver = activity.getContentResolver();
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Only names ending in .mp4 are looked up as videos; .jpg and names with no extension
            // go to the images collection.
            Uri collection = file.getName().endsWith(".mp4")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Matches on the DATA column, the file's absolute path; try-with-resources skips close
            // when the cursor is null.
            try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
        }
        // createDeleteRequest exists only from API 30, so this method must only run on API 30 or
        // higher.
        PendingIntent request = MediaStore.createDeleteRequest(resolver, uris);
        try {
            // The system shows its confirmation and the answer arrives as onActivityResult with
            // requestCode; the three zeros mean no flag mask, no flag values and no extra flags.
            activity.startIntentSenderForResult(request.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // If sending fails, only the stack trace is printed and no result comes back.
            e.printStackTrace();
        }
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*", "Share Video");
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*", "Share Image");
    }

    private static void share(Context context, String path, String type, String title) {
        // The authority must equal the one the app's FileProvider declares, and the path must lie
        // in the paths it exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "videodownloader.fastdownloader.downloader.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app the user picks read the content URI without holding storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser shows the title and lists the apps that accept the MIME type.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
