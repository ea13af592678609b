/*
 * Likee download screen on PlatformActivity. onCreate builds a horizontal 0 to 100 dialog that the
 * back key cannot close. download reads the page in a PageTask, pulls the window.data JSON out
 * with a regex and starts a DownloadTask on its video URL. The task streams the bytes to disk and
 * reports a percentage to the dialog; on cancel or I/O failure it deletes the partial file.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONObject;
import org.jsoup.nodes.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.LikeeCancelDownloadListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Likee links: the page's window.data gives video_url, as in MainActivity.LikeeTask, and this screen
 * writes the file itself into the Likee folder, with a horizontal progress dialog whose cancel
 * button stops the download.
 */
public class LikeeActivity extends PlatformActivity {

    public ProgressDialog progressDialog;
    public AsyncTask<String, Integer, File> downloadTask;

    /** A literal space is required between "data" and the optional whitespace. */
    public Pattern windowDataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    public LikeeActivity() {
        super(R.drawable.ic_likee, R.string.likee_app_name, "video.like", "likee");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), new LikeeCancelDownloadListener(this));
    }

    @Override
    public void download(String link) {
        // Unlike the other screens, the raw text is checked rather than a parsed host, so no URL
        // exception can arise here.
        if (link.contains("likee")) {
            Utils.showProgressDialog(activity);
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    String json = "";
                    Matcher result = windowDataPattern.matcher(document.outerHtml());
                    // The lazy group ends at the first "});", and when there are several matches
                    // only the last is kept; with none, json is left unparsable and new JSONObject
                    // throws out of onPage. replaceFirst treats "." as any character, and
                    // replace(";", "") removes every semicolon in the match, not only the closing
                    // one.
                    while (result.find()) {
                        json = result.group().replaceFirst("window.data = ", "").replace(";", "");
                    }
                    // Every "_4" is taken out of the URL: "a_4.mp4" gives "a.mp4".
                    downloadUrl = new JSONObject(json).getString("video_url").replace("_4", "");
                    if (!downloadUrl.equals("")) {
                        // downloadUrl is reset right after the task starts, and an empty video_url
                        // starts nothing.
                        downloadTask = new DownloadTask().execute(downloadUrl);
                        downloadUrl = "";
                    }
                }
            }.execute(link);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /** Writes the video to likee_<ms>.mp4 in the Likee folder; a cancelled or failed file is removed. */
    public class DownloadTask extends AsyncTask<String, Integer, File> {
        /**
         * The name is fixed when the task is constructed, just before execute.
         */
        public final File file = new File(Utils.RootDirectoryLikeeShow, "likee_" + System.currentTimeMillis() + ".mp4");

        @Override
        public void onPreExecute() {
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        public File doInBackground(String... urls) {
            try {
                URLConnection connection = new URL(urls[0]).openConnection();
                // This is -1 when the server sends no length; then no progress is published and
                // the bar stays at 0.
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    // isCancelled is checked after each read, so a cancel stops writing within one
                    // 8192-byte buffer.
                    for (int n; (n = in.read(buffer)) != -1 && !isCancelled(); ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // The long arithmetic avoids overflow on big files: 5,000,000 of
                        // 20,000,000 bytes gives 25.
                        if (length > 0) publishProgress((int) (total * 100 / length));
                    }
                }
                // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so this
                // value is then ignored.
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(File result) {
            progressDialog.dismiss();
            if (result == null) {
                // null only comes from an IOException, so the partial file is removed.
                file.delete();
            } else {
                urlInput.setText("");
            }
        }

        @Override
        public void onCancelled() {
            file.delete();
        }
    }
}
