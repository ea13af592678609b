/*
 * Hands TikTok links to the shared resolver, which saves the answered video in
 * Utils.RootDirectoryTikTok with a "tiktok_" prefix.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** TikTok links, as MainActivity.downloadTikTok: the resolver answers the video. */
public class TikTokActivity extends PlatformActivity {

    public TikTokActivity() {
        super(R.drawable.ic_tiktok, R.string.tiktok_app_name, "com.zhiliaoapp.musically", "tiktok");
    }

    @Override
    public void download(String link) {
        // Unlike the MX TakaTak and Moj screens, this one does not trim the link before the check
        // or the resolver call.
        if (link.contains("tiktok")) {
            resolve(link, Utils.RootDirectoryTikTok, "tiktok_");
        } else {
            Utils.setToast(activity, "Enter Valid Url");
        }
    }
}
