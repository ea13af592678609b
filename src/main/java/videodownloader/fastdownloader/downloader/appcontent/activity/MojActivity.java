/*
 * Hands Moj share links to the shared resolver, which saves the answered video under the Moj
 * folder with a "moj_" prefix.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.view.View;

import app.listeners.MojPasteClickListener;
import app.listeners.MojOpenAppClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Moj links, as MainActivity.downloadMoj: the resolver answers the video. */
public class MojActivity extends PlatformActivity {

    public MojActivity() {
        super(R.drawable.ic_moj, R.string.moj_app_name, "in.mohalla.video", "moj");
    }

    /**
     * Keeps the base how-to and download handlers but gives paste and open-app clicks to the Moj
     * listeners in app.listeners.
     */
    @Override
    public void initViews() {
        infoIcon.setOnClickListener(this::onInfoClick);
        loginButton.setOnClickListener(this::onDownloadClick);
        pasteText.setOnClickListener(new MojPasteClickListener(this));
        appOpenLayout.setOnClickListener(new MojOpenAppClickListener(this));
    }

    @Override
    public void download(String link) {
        // The link is trimmed before both the "moj" check and the resolver call.
        if (link.trim().contains("moj")) {
            resolve(link.trim(), "/Video Downloader/Moj/", "moj_");
        } else {
            Utils.setToast(activity, "Enter Valid Url");
        }
    }
}
