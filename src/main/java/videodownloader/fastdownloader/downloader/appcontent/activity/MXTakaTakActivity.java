/*
 * Hands MX TakaTak share links to the shared resolver, which saves the answered video under the
 * Mxtakatak folder with an "MX_" prefix.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** MX TakaTak links, as MainActivity.downloadMxTakaTak: the resolver answers the video. */
public class MXTakaTakActivity extends PlatformActivity {

    public MXTakaTakActivity() {
        super(R.drawable.ic_mxtakatak, R.string.mxtakatak_app_name, "com.next.innovation.takatak", "mxtaka");
    }

    @Override
    public void download(String link) {
        // The clipboard fill accepts any text containing "mxtaka", but only a trimmed link
        // containing "mxtakatak" reaches the resolver.
        if (link.trim().contains("mxtakatak")) {
            resolve(link.trim(), "/Video Downloader/Mxtakatak/", "MX_");
        } else {
            Utils.setToast(activity, "Enter Valid Url");
        }
    }
}
