/*
 * Downloads Mitron videos by fetching the web video page and reading videoUrl from its Next.js
 * page data.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import org.jsoup.nodes.Document;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Mitron links, as MainActivity.downloadMitron: the video page named by the part after the last "="
 * gives videoUrl in its __NEXT_DATA__.
 */
public class MitronActivity extends PlatformActivity {

    public MitronActivity() {
        super(R.drawable.ic_mitron, R.string.mitron_app_name, "com.mitron.tv", "mitron");
    }

    @Override
    public void download(String link) {
        if (link.contains("mitron")) {
            Utils.showProgressDialog(activity);
            String[] parts = link.split("=");
            new PageTask() {
                @Override
                public void onPage(Document document) throws Exception {
                    // Runs on the main thread after the load; a missing video or videoUrl key
                    // throws into the task's catch, so nothing is saved.
                    save(pageProps(document).getJSONObject("video").getString("videoUrl"), "/Video Downloader/Mitron/", "mitron_");
                }
            }.execute("https://web.mitron.tv/video/" + parts[parts.length - 1]);
        } else {
            Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }
}
